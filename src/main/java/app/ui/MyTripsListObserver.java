/*
 * Shows the user's trips on the my-trips screen. A null or empty list shows a localized
 * empty-trips error. Otherwise it hides the shimmer and the empty layout, builds a new
 * TripJobAdapter over the list with TripClickFunction for item taps and LastItemReachedAdapter for
 * the end-of-list callback, attaches it to the recycler view and starts its layout animation.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.ResourceIds;
import app.places.LocaleUtils;
import app.places.ScreenHelper;
import app.ui.adapter.TripJobAdapter;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.quasarex.R;
import com.quasarex.model.JobModel;
import com.quasarex.view.MyTripsActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MyTripsListObserver<T> implements Observer<List<? extends JobModel>> {
    public final MyTripsActivity activity;

    public MyTripsListObserver(MyTripsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<? extends JobModel> tripList) {
        if (tripList == null || tripList.isEmpty()) {
            MyTripsActivity myTripsActivity = this.activity;
            // The message text is resolved for the device locale through the application context.
            LocaleUtils localeUtils = LocaleUtils.INSTANCE;
            Context applicationContext = myTripsActivity.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
            MyTripsActivity.showErrorMessage(myTripsActivity, localeUtils.getStringForDeviceLocale(applicationContext, R.string.err_msg_empty_trips));
            // Returning here leaves any adapter already set on the list in place.
            return;
        }
        MyTripsActivity.hideShimmerFromActivity(this.activity);
        ScreenHelper.hideEmptyLayout(this.activity, null);
        // A new adapter replaces the previous one on every change. The list is cast to ArrayList,
        // so another List implementation fails here.
        TripJobAdapter tripJobAdapter = new TripJobAdapter(this.activity, (ArrayList) tripList, new TripClickFunction(this.activity), new LastItemReachedAdapter(this.activity));
        AnimatedRecyclerView animatedRecyclerView = (AnimatedRecyclerView) this.activity.findViewById(ResourceIds.rvMyTrips);
        Intrinsics.checkExpressionValueIsNotNull(animatedRecyclerView, "rvMyTrips");
        animatedRecyclerView.setAdapter(tripJobAdapter);
        ((AnimatedRecyclerView) this.activity.findViewById(ResourceIds.rvMyTrips)).scheduleLayoutAnimation();
    }
}
