/*
 * A no-argument Kotlin function object that shows the permission-denied dialog from PlacesApi on
 * the taxi butler activity and returns Unit; super(0) records that arity.
 */
package app.ui;

import com.quasarex.view.TaxiButlerActivity;

import app.places.PlacesApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaxiButlerCallback extends Lambda<Unit> implements Function0<Unit> {
    public final TaxiButlerActivity activity;

    public TaxiButlerCallback(TaxiButlerActivity taxiButlerActivity) {
        super(0);
        this.activity = taxiButlerActivity;
    }

    @Override
    public Unit invoke() {
        PlacesApi.INSTANCE.showPermissionDeniedDialog(this.activity);
        return Unit.INSTANCE;
    }
}
