package app.ui.screens;

import app.places.PlacesHelper;

/**
 * Reloads through PlacesHelper using the activity of the ReloadAction's owner.
 */
public final class ClearUserDataAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final ReloadAction reloadAction;

    public ClearUserDataAction(ReloadAction reloadAction) {
        super(0);
        this.reloadAction = reloadAction;
    }

    @Override
    public Object invoke() {
        PlacesHelper.handleReload(BusScheduleListFragment.activityOf(this.reloadAction.owner));
        return kotlin.Unit.INSTANCE;
    }
}
