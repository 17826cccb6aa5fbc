/*
 * Wraps a no-argument Kotlin function that shows the PlacesApi enable-location toast on the
 * activity of the fragment held by the given ReloadAction.
 */
package app.ui.screens;

import app.places.PlacesApi;

/**
 * Reloads through PlacesApi using the activity of the ReloadAction's owner.
 */
public final class ClearUserDataAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final ReloadAction reloadAction;

    public ClearUserDataAction(ReloadAction reloadAction) {
        super(0);
        this.reloadAction = reloadAction;
    }

    @Override
    public kotlin.Unit invoke() {
        // The activity is resolved when the function runs, not when it is built, so it is whatever
        // activity the fragment has at that moment.
        PlacesApi.INSTANCE.showEnableLocationToast(BusScheduleDetailFragment.getActivity(this.reloadAction.fragment));
        return kotlin.Unit.INSTANCE;
    }
}
