/*
 * Zero-argument callback that, when invoked, shows PlacesApi's permission-denied dialog for the
 * host activity of the JourneyPlannerFragment it was built with, then returns Unit.
 */
package app.ui.screens;

import app.places.PlacesApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final JourneyPlannerFragment target;

    public MapRefreshAction(JourneyPlannerFragment journeyPlannerFragment) {
        super(0);
        target = journeyPlannerFragment;
    }

    @Override
    public Unit invoke() {
        PlacesApi.INSTANCE.showPermissionDeniedDialog(target.getHostActivity());
        return Unit.INSTANCE;
    }
}
