/*
 * Starts the journey planner's location-settings check. It hands PlacesApi the host activity and
 * two callbacks built from this action: a DialogShowAction and a DialogRetryAction, which shows an
 * enable-location toast.
 */
package app.ui.screens;

import app.places.PlacesApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExecuteAction extends Lambda<kotlin.Unit> implements Function0<Unit> {
    public final JourneyPlannerFragment viewModel;

    @Override
    public Unit invoke() {
        PlacesApi placesHelper = PlacesApi.INSTANCE;
        DialogShowAction showAction = new DialogShowAction(this);
        DialogRetryAction retryAction = new DialogRetryAction(this);
        placesHelper.checkLocationSettings(viewModel.getHostActivity(), showAction, retryAction);
        return Unit.INSTANCE;
    }

    /** The same fragment, under the name PlaceSelectionHandler reads it by. */
    public final JourneyPlannerFragment fragment;

    public ExecuteAction(JourneyPlannerFragment fragment) {
        super(0);
        // Both fields hold the same fragment; DialogRetryAction reaches it through viewModel.
        this.viewModel = fragment;
        this.fragment = fragment;
    }
}
