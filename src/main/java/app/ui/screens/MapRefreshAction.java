package app.ui.screens;

import app.places.PlacesHelper;

import p3.r;
import p3.y.b.a;
import p3.y.c.k;

/**
 * Invoking this action only shows the permission-denied dialog on the fragment's host activity.
 */
public final class MapRefreshAction extends k implements a<r> {
    public final JourneyPlannerFragment target;

    public MapRefreshAction(JourneyPlannerFragment journeyPlannerFragment) {
        super(0);
        target = journeyPlannerFragment;
    }

    @Override
    public Object invoke() {
        PlacesHelper.INSTANCE.showPermissionDeniedDialog(target.getHostActivity());
        return r.a;
    }
}
