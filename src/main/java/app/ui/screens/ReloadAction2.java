package app.ui.screens;

import app.places.PlacesHelper;

/**
 * Only shows the enable-location toast on the host activity; nothing is reloaded.
 */
public final class ReloadAction2 extends p3.y.c.k implements p3.y.b.a<p3.r> {
    public final LoadDataAction owner;

    @Override
    public Object invoke() {
        PlacesHelper.INSTANCE.showEnableLocationToast(this.owner.owner.getHostActivity());
        return p3.r.a;
    }

    public ReloadAction2(LoadDataAction loadDataAction) {
        super(0);
        this.owner = loadDataAction;
    }
}
