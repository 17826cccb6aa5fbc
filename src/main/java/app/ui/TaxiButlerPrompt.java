/*
 * Zero-argument callback that starts a location-settings check for the taxi butler screen. The
 * check receives two TaxiButlerInvoker instances, tagged 0 and 1, that both hold this prompt.
 */
package app.ui;

import app.places.PlacesApi;
import com.quasarex.view.TaxiButlerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.TaxiButlerInvoker;

public final class TaxiButlerPrompt extends Lambda<Unit> implements Function0<Unit> {
    public final TaxiButlerActivity activity;

    public TaxiButlerPrompt(TaxiButlerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        PlacesApi.INSTANCE.checkLocationSettings(this.activity, new TaxiButlerInvoker(0, this), new TaxiButlerInvoker(1, this));
        return Unit.INSTANCE;
    }
}
