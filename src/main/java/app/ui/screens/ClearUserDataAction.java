package app.ui.screens;

import app.places.PlacesHelper;

/**
 * Reloads through PlacesHelper using the activity of the ReloadAction's owner.
 */
public final class ClearUserDataAction extends p3.y.c.k implements p3.y.b.a<p3.r> {
    public final ReloadAction reloadAction;

    public ClearUserDataAction(ReloadAction reloadAction) {
        super(0);
        this.reloadAction = reloadAction;
    }

    @Override
    public Object invoke() {
        PlacesHelper.handleReload(BusScheduleListFragment.activityOf(this.reloadAction.owner));
        return p3.r.a;
    }
}
