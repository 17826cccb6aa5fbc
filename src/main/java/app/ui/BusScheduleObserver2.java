/*
 * Reacts to a Boolean stream on the bus schedule screen. False or null hides the shimmer and shows
 * a connection error. True loads the intercity origin locations if they are missing, then
 * schedules BusScheduleDelayedLoader to load the public-transport ones one second later. Each true
 * value posts a new delayed loader, and that loader skips its fetch once the data is present.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.Observer;

import app.dialog.MessageDialogs;
import app.viewmodel.BusScheduleActivityViewModel;
import com.quasarex.view.BusScheduleActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BusScheduleObserver2 implements Observer<Boolean> {
    public final BusScheduleActivity activity;

    public BusScheduleObserver2(BusScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean it) {
        // Null is handled the same as false, so a missing value also ends the loading state with
        // an error.
        if (it == null || !it.booleanValue()) {
            BusScheduleActivity.hideShimmer(this.activity);
            MessageDialogs.INSTANCE.showConnectionError(this.activity, null);
            return;
        }
        if (BusScheduleActivity.getViewModel(this.activity).getFromLocationsIntercity().getValue() == null) {
            BusScheduleActivityViewModel viewModel = BusScheduleActivity.getViewModel(this.activity);
            BusScheduleActivity busScheduleActivity = this.activity;
            io.reactivex.disposables.CompositeDisposable disposables = busScheduleActivity.disposables;
            Context applicationContext = busScheduleActivity.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
            viewModel.fetchFromLocations(disposables, applicationContext, 1);
        }
        // A Handler built with no looper argument binds to the calling thread's looper, so this
        // needs a looper thread, such as the main thread on which LiveData delivers values.
        new Handler().postDelayed(new BusScheduleDelayedLoader(this), 1000L);
    }
}
