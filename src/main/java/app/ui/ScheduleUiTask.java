package app.ui;

import android.view.View;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.quasarex.view.TripBusSchedule;

import app.ResourceIds;

/**
 * Runs on the UI thread when TripBusSchedule has departures to show: the search wheel goes away
 * before the list is filled.
 */
public final class ScheduleUiTask implements Runnable {
    public final TripBusSchedule schedule;

    public ScheduleUiTask(TripBusSchedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public void run() {
        ProgressWheel progressWheel = (ProgressWheel) this.schedule.findViewById(ResourceIds.progressWheelSearchLocation);
        if (progressWheel != null) {
            progressWheel.setVisibility(View.GONE);
        }
    }
}
