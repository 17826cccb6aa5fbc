/*
 * Kotlin no-argument callback for a NocInputFragment: mode 0 asks PlacesApi for the current place,
 * passing a PlacePickedReference built on the same fragment, and mode 1 shows the enable-location
 * toast. Any other mode throws a NullPointerException.
 */
package unnamed;

import app.ui.screens.NocInputFragment;
import app.ui.screens.PlacePickedReference;
import app.places.PlacesApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowDialogAction extends Lambda<Unit> implements Function0<Unit> {
    // Selects which of the merged actions this instance runs
    public final int mode;
    public final Object owner;

    public ShowDialogAction(int mode, Object owner) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                PlacesApi.INSTANCE.showEnableLocationToast(NocInputFragment.activityFrom((NocInputFragment) this.owner));
                return Unit.INSTANCE;
            }
            throw null;
        }
        PlacesApi.INSTANCE.findCurrentPlace(NocInputFragment.activityFrom((NocInputFragment) this.owner),
                new PlacePickedReference((NocInputFragment) this.owner));
        return Unit.INSTANCE;
    }
}
