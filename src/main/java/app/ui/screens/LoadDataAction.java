/*
 * Starts the trip home screen's location-settings check through PlacesHelper, passing the host
 * activity and two callbacks, ShowDialogAction and ReloadAction2. Each callback wraps this action
 * so it can reach the same fragment.
 */
package app.ui.screens;

import app.places.PlacesHelper;

public final class LoadDataAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final TripHomeFragment owner;

    @Override
    public Object invoke() {
        PlacesHelper.INSTANCE.checkLocationSettings(this.owner.getHostActivity(), new ShowDialogAction(this), new ReloadAction2(this));
        return kotlin.Unit.INSTANCE;
    }

    public LoadDataAction(TripHomeFragment tripHomeFragment) {
        super(0);
        this.owner = tripHomeFragment;
    }
}
