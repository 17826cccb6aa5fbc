/*
 * Runnable that, each time it runs, makes the bus tracking activity held by its
 * BusLocationObserver call its bus location API again.
 */
package app.ui;

import com.quasarex.view.JourneyPlannerBusTrackingActivity;

public final class BusTrackingRefreshTask implements Runnable {
    public final BusLocationObserver owner;

    public BusTrackingRefreshTask(BusLocationObserver busLocationObserver) {
        this.owner = busLocationObserver;
    }

    @Override
    public final void run() {
        // Calls with the method's default argument
        JourneyPlannerBusTrackingActivity.callApiBusLocation$default(this.owner.activity, false, 1);
    }
}
