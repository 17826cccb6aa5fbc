package unnamed;

import app.places.PlacesHelper;
import app.places.ShowDialogAction;

/**
 * No-argument callback for ShowDialogAction. Type 0 looks up the current place, passing its dialog
 * and its onConfirm as the callback. Type 1 runs onDismiss. Other types throw.
 */
public final class ViewModelInvoker extends p3.y.c.k implements p3.y.b.a<p3.r> {
    public final int type;
    public final Object target;

    public ViewModelInvoker(int i, Object obj) {
        super(0);
        this.type = i;
        this.target = obj;
    }

    @Override // p3.y.b.a
    public final p3.r invoke() {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                ShowDialogAction showDialogAction = (ShowDialogAction) this.target;
                showDialogAction.onDismiss.invoke();
                return p3.r.a;
            }
            throw null;
        }
        PlacesHelper placesHelper = PlacesHelper.INSTANCE;
        ShowDialogAction showDialogAction2 = (ShowDialogAction) this.target;
        placesHelper.findCurrentPlace(showDialogAction2.dialog, showDialogAction2.onConfirm);
        return p3.r.a;
    }
}
