/*
 * Runnable that BusScheduleObserver2 posts with a one-second delay. When it runs, it requests the
 * public-transport origin locations, but only if the view model does not hold them yet.
 */
package app.ui;

import android.content.Context;

import app.viewmodel.BusScheduleActivityViewModel;
import com.quasarex.view.BusScheduleActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BusScheduleDelayedLoader implements Runnable {
    public final BusScheduleObserver2 observer;

    public BusScheduleDelayedLoader(BusScheduleObserver2 busScheduleObserver2) {
        this.observer = busScheduleObserver2;
    }

    @Override
    public final void run() {
        // The null check stops a later run, such as one after another connectivity change, from
        // refetching a list that is already loaded.
        if (BusScheduleActivity.getViewModel(this.observer.activity).getFromLocationsPublicTransport().getValue() == null) {
            BusScheduleActivityViewModel viewModel = BusScheduleActivity.getViewModel(this.observer.activity);
            BusScheduleActivity busScheduleActivity = this.observer.activity;
            io.reactivex.disposables.CompositeDisposable disposables = busScheduleActivity.disposables;
            Context applicationContext = busScheduleActivity.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
            // Passes 0 here, where BusScheduleObserver2 passes 1 alongside the intercity list.
            viewModel.fetchFromLocations(disposables, applicationContext, 0);
        }
    }
}
