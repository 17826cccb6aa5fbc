/*
 * Zero-argument Kotlin function object acting on a TaxiButlerPrompt's activity. Type 0 calls
 * TaxiButlerActivity.refreshMyLocation on it and type 1 shows the enable-location toast through
 * PlacesApi; both return Unit, and other type codes throw a NullPointerException.
 */
package unnamed;

import com.quasarex.view.TaxiButlerActivity;

import app.places.PlacesApi;
import app.ui.TaxiButlerPrompt;

public final class TaxiButlerInvoker extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int type;
    public final Object target;

    public TaxiButlerInvoker(int i, Object obj) {
        // super(0) gives the lambda an arity of zero, matching Function0.
        super(0);
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final kotlin.Unit invoke() {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                PlacesApi.INSTANCE.showEnableLocationToast(((TaxiButlerPrompt) this.target).activity);
                return kotlin.Unit.INSTANCE;
            }
            throw null;
        }
        TaxiButlerActivity.refreshMyLocation(((TaxiButlerPrompt) this.target).activity);
        return kotlin.Unit.INSTANCE;
    }
}
