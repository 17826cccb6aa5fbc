package app.ui.screens;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.pnikosis.materialishprogress.ProgressWheel;

import app.ResourceIds;

/**
 * Observes the stop-list errors of a JourneyPlannerSearchFragment: kind 0 for the departure
 * stops, kind 1 for the destination stops. The search wheel is hidden and the message logged;
 * the lists keep what they held, as the response observers do when a response is rejected.
 */
public final class ErrorObserver implements Observer<String> {
    public final int kind;
    public final Object owner;

    public ErrorObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(String message) {
        JourneyPlannerSearchFragment fragment = (JourneyPlannerSearchFragment) this.owner;
        ProgressWheel progressWheel = (ProgressWheel) JourneyPlannerSearchFragment.getRootView(fragment).findViewById(ResourceIds.progressWheelSearchLocation);
        if (progressWheel != null) {
            progressWheel.setVisibility(View.GONE);
        }
        Log.e(fragment.logTag, (this.kind == 0 ? "BusStopFrom" : "BusStopTo") + " error: " + message);
    }
}
