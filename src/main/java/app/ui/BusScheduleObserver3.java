package app.ui;

import com.quasarex.view.BusScheduleActivity;

import d4.q.u;

/**
 * Any emitted value, null included, only hides the loading shimmer on the schedule screen.
 */
public final class BusScheduleObserver3<T> implements u {
    public final BusScheduleActivity activity;

    public BusScheduleObserver3(BusScheduleActivity busScheduleActivity) {
        this.activity = busScheduleActivity;
    }

    @Override
    public void onChanged(Object o) {
        BusScheduleActivity.hideShimmer(this.activity);
    }
}
