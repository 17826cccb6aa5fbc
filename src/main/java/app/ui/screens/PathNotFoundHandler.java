/*
 * Handles a missing path in JourneyPlannerFragment. It logs an error under the fragment's tag and
 * makes btnConfirmYourTrip and btnResetYourTrip visible. This is the same button state
 * RouteDrawnHandler reaches on a null path, but without its error dialog.
 */
package app.ui.screens;

import android.util.Log;

import app.ResourceIds;
import com.quasarex.view.customViews.MyButtonRegular;

public final class PathNotFoundHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final JourneyPlannerFragment fragment;

    public PathNotFoundHandler(JourneyPlannerFragment journeyPlannerFragment) {
        super(0);
        this.fragment = journeyPlannerFragment;
    }

    @Override
    public kotlin.Unit invoke() {
        Log.e(this.fragment.tag, "placeSourceOrDestinationMarke 2r: Path not found");
        MyButtonRegular myButtonRegular = (MyButtonRegular) JourneyPlannerFragment.getRootView(this.fragment).findViewById(ResourceIds.btnConfirmYourTrip);
        p3.y.c.j.c(myButtonRegular, "rootView.btnConfirmYourTrip");
        // 0 is View.VISIBLE; the reset button below is set the same way.
        myButtonRegular.setVisibility(0);
        MyButtonRegular myButtonRegular2 = (MyButtonRegular) JourneyPlannerFragment.getRootView(this.fragment).findViewById(ResourceIds.btnResetYourTrip);
        p3.y.c.j.c(myButtonRegular2, "rootView.btnResetYourTrip");
        myButtonRegular2.setVisibility(0);
        return kotlin.Unit.INSTANCE;
    }
}
