package app.ui;

import com.quasarex.view.TaxiButlerActivity;

import app.places.PlacesHelper;
import p3.r;
import p3.y.b.a;
import p3.y.c.k;

/**
 * Shows the permission denied dialog on the held screen each time it is invoked.
 */
public final class TaxiButlerCallback extends k implements a<r> {
    public final TaxiButlerActivity activity;

    public TaxiButlerCallback(TaxiButlerActivity taxiButlerActivity) {
        super(0);
        this.activity = taxiButlerActivity;
    }

    @Override
    public Object invoke() {
        PlacesHelper.showPermissionDeniedDialog(this.activity);
        return r.a;
    }
}
