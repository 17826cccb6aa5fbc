/*
 * Zero-argument Kotlin function object tied to a ShowDialogAction. Type 0 passes the action's
 * dialog and onConfirm callback to PlacesApi.findCurrentPlace; type 1 just runs onDismiss. Both
 * return Unit, and other type codes throw a NullPointerException.
 */
package unnamed;

import app.places.PlacesApi;
import app.places.ShowDialogAction;

public final class ViewModelInvoker extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int type;
    public final Object target;

    public ViewModelInvoker(int i, Object obj) {
        super(0);
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final kotlin.Unit invoke() {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                ShowDialogAction showDialogAction = (ShowDialogAction) this.target;
                showDialogAction.onDismiss.invoke();
                return kotlin.Unit.INSTANCE;
            }
            throw null;
        }
        PlacesApi placesHelper = PlacesApi.INSTANCE;
        ShowDialogAction showDialogAction2 = (ShowDialogAction) this.target;
        // onConfirm is not run here; it is handed over as the callback for the place lookup.
        placesHelper.findCurrentPlace(showDialogAction2.dialog, showDialogAction2.onConfirm);
        return kotlin.Unit.INSTANCE;
    }
}
