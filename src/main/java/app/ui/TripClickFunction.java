/*
 * A Kotlin function reference bound to a MyTripsActivity. It turns a tapped trip position into
 * that trip's job number and opens the trip details. getName, getOwner and getSignature describe
 * it as the activity's onClickTrip taking an int, for Kotlin reflection.
 */
package app.ui;

import android.util.Log;

import com.quasarex.model.JobModel;
import com.quasarex.view.MyTripsActivity;

import java.util.List;

import app.viewmodel.TaxiBookingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class TripClickFunction extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object o) {
        int position = ((Number) o).intValue();
        MyTripsActivity activity = (MyTripsActivity) getBoundReceiver();
        TaxiBookingViewModel model = activity.viewModel;
        // viewModel is late-initialised; reading it before it is set throws.
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        List<JobModel> trips = model.myTripsLiveData.getValue();
        JobModel job;
        String jobNo;
        // The job number falls back to "" when the list, the entry or its job number is null. A
        // position past the end of the list throws from get.
        if (trips == null || (job = trips.get(position)) == null || (jobNo = job.getJobNo()) == null) {
            jobNo = "";
        }
        Log.d("JobNoClicked", "" + jobNo);

        activity.showTripDetails(jobNo);

        return Unit.INSTANCE;
    }

    public TripClickFunction(MyTripsActivity activity) {
        super(1, activity);
    }

    @Override
    public final String getName() {
        return "onClickTrip";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MyTripsActivity.class);
    }

    @Override
    public final String getSignature() {
        return "onClickTrip(I)V";
    }
}
