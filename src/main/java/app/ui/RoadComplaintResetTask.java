/*
 * Clears the activity's isProgrammaticMove flag when run. Any exception from the assignment is
 * caught and ignored, so running this task never throws.
 */
package app.ui;

import com.quasarex.view.RoadComplaintActivity;

public final class RoadComplaintResetTask implements Runnable {
    public final RoadComplaintActivity activity;

    public RoadComplaintResetTask(RoadComplaintActivity roadComplaintActivity) {
        this.activity = roadComplaintActivity;
    }

    @Override
    public final void run() {
        try {
            this.activity.isProgrammaticMove = false;
        } catch (Exception unused) {
        }
    }
}
