package app.ui.screens;

import app.places.PlacesHelper;

/**
 * Runs a location-settings check. ShowDialogAction and ReloadAction2 are the two outcome
 * callbacks.
 */
public final class LoadDataAction extends p3.y.c.k implements p3.y.b.a<p3.r> {
    public final TripHomeFragment owner;

    @Override
    public Object invoke() {
        PlacesHelper.INSTANCE.checkLocationSettings(this.owner.getHostActivity(), new ShowDialogAction(this), new ReloadAction2(this));
        return p3.r.a;
    }

    public LoadDataAction(TripHomeFragment tripHomeFragment) {
        super(0);
        this.owner = tripHomeFragment;
    }
}
