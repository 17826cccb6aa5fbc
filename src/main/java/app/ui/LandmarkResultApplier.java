/*
 * Stores a landmarks result on the activity's journey planner fragment and resets the planned
 * trip. It logs the stored result, deactivates the switch view, clears the source and destination
 * markers, names and last result, then calls resetTrip. Nothing happens when the activity has no
 * home fragment.
 */
package app.ui;

import android.util.Log;
import android.widget.RelativeLayout;

import com.quasarex.model.JourneyPlannerLandmarksResult;
import com.quasarex.view.TripPlannerHomeActivity;

import app.ResourceIds;
import app.ui.screens.JourneyPlannerFragment;
import p3.y.c.j;

public final class LandmarkResultApplier implements Runnable {
    public final TripPlannerHomeActivity activity;
    public final JourneyPlannerLandmarksResult landmarksResult;

    public LandmarkResultApplier(TripPlannerHomeActivity activity, JourneyPlannerLandmarksResult journeyPlannerLandmarksResult) {
        this.activity = activity;
        this.landmarksResult = journeyPlannerLandmarksResult;
    }

    @Override
    public final void run() {
        JourneyPlannerFragment homeFragment = this.activity.homeFragment;
        if (homeFragment != null) {
            JourneyPlannerLandmarksResult journeyPlannerLandmarksResult = this.landmarksResult;
            j.g(journeyPlannerLandmarksResult, "model");
            homeFragment.landmarkResult = journeyPlannerLandmarksResult;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("defineCurrentToDestLocation: ");
            stringBuilder.append(homeFragment.landmarkResult);
            // The log is written at error level under the fragment's own tag.
            Log.e(homeFragment.tag, stringBuilder.toString());
            RelativeLayout relativeLayout = (RelativeLayout) homeFragment.rootView.findViewById(ResourceIds.switchView);
            j.c(relativeLayout, "rootView.switchView");
            relativeLayout.setActivated(false);
            // Source and destination state is cleared first, so resetTrip runs with no markers,
            // empty names and no previous result.
            homeFragment.sourceMarker = null;
            homeFragment.destMarker = null;
            homeFragment.sourceName = "";
            homeFragment.destName = "";
            homeFragment.lastResult = null;
            JourneyPlannerFragment.resetTrip(homeFragment, true, false, true, true, false, true, 18);
        }
    }
}
