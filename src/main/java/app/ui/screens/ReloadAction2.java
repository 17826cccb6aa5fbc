/*
 * Callback that LoadDataAction passes to the location-settings check. It reaches the trip home
 * fragment through LoadDataAction.owner and shows the enable-location toast on that fragment's
 * host activity.
 */
package app.ui.screens;

import app.places.PlacesHelper;

public final class ReloadAction2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final LoadDataAction owner;

    @Override
    public Object invoke() {
        PlacesHelper.INSTANCE.showEnableLocationToast(this.owner.owner.getHostActivity());
        return kotlin.Unit.INSTANCE;
    }

    public ReloadAction2(LoadDataAction loadDataAction) {
        super(0);
        this.owner = loadDataAction;
    }
}
