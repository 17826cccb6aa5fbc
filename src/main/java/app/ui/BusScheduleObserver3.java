/*
 * Hides the bus schedule screen's loading shimmer on every emission of the observed data, and
 * never reads the emitted value, so a null emission also hides it.
 */
package app.ui;

import com.quasarex.view.BusScheduleActivity;

import androidx.lifecycle.Observer;

public final class BusScheduleObserver3 implements Observer<Object> {
    public final BusScheduleActivity activity;

    public BusScheduleObserver3(BusScheduleActivity busScheduleActivity) {
        this.activity = busScheduleActivity;
    }

    @Override
    public void onChanged(Object o) {
        BusScheduleActivity.hideShimmer(this.activity);
    }
}
