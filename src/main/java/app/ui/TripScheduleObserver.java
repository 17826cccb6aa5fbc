/*
 * Drives the step-by-step loading of bus schedule details on the trip planner screen, with one
 * emitted string after each detail request. At the activity's last route step it closes the
 * progress dialog and builds the view pager. Otherwise, while the position is below the size of
 * TripBusSchedule's route step list, it advances the position and requests the next step. Past
 * that bound it shows the string as an error with BusScheduleBackAction as the callback.
 */
package app.ui;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import com.quasarex.view.TripBusSchedule;
import com.quasarex.view.TripPlannerBusScheduleActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TripScheduleObserver<T> implements Observer<String> {
    public final TripPlannerBusScheduleActivity activity;

    public TripScheduleObserver(TripPlannerBusScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String it) {
        TripPlannerBusScheduleActivity screen = this.activity;
        // With three route steps, values arriving at positions 0 and 1 request steps 1 and 2, and
        // the value at position 2 builds the pager.
        if (screen.position == screen.routeSteps.size() - 1) {
            try {
                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ProgressDialogs.progressDialog = null;
            } catch (Exception e) {
                ProgressDialogs.progressDialog = null;
            }
            TripPlannerBusScheduleActivity.Companion.setupViewPager(this.activity);
        } else if (this.activity.position < TripBusSchedule.Companion.getRouteSteps().size()) {
            // The position is advanced before the call, so the request uses the next step.
            this.activity.position++;
            this.activity.callApiBusScheduleDetails();
        } else {
            MessageDialogs messageDialogs = MessageDialogs.instance;
            TripPlannerBusScheduleActivity tripPlannerBusScheduleActivity = this.activity;
            // The error text must not be null; a null value throws here.
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            messageDialogs.showErrorWithCallback(tripPlannerBusScheduleActivity, it, new BusScheduleBackAction(this));
        }
    }
}
