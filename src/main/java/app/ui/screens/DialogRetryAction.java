/*
 * Retry callback for the journey planner's location-settings check: it shows the enable-location
 * toast over the activity of the fragment held by the given ExecuteAction.
 */
package app.ui.screens;

import app.places.PlacesApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogRetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final ExecuteAction action;

    @Override
    public Unit invoke() {
        PlacesApi.INSTANCE.showEnableLocationToast(action.viewModel.getHostActivity());
        return Unit.INSTANCE;
    }

    public DialogRetryAction(ExecuteAction action) {
        super(0);
        this.action = action;
    }
}
