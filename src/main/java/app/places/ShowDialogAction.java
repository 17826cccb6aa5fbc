package app.places;

import unnamed.ViewModelInvoker;

/**
 * Lambda that asks {@link PlacesApi} to check the location settings,
 * passing two callbacks bound to this action.
 */
public final class ShowDialogAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final androidx.appcompat.app.AppCompatActivity $dialog;
    public final kotlin.jvm.functions.Function1 $onConfirm;
    public final kotlin.jvm.functions.Function0 $onDismiss;
    /** The same three values under the names the callbacks (ViewModelInvoker) read. */
    public final androidx.appcompat.app.AppCompatActivity dialog;
    public final kotlin.jvm.functions.Function1 onConfirm;
    public final kotlin.jvm.functions.Function0 onDismiss;

    public ShowDialogAction(androidx.appcompat.app.AppCompatActivity dialog, kotlin.jvm.functions.Function1 onConfirm, kotlin.jvm.functions.Function0 onDismiss) {
        super(0);
        this.$dialog = dialog;
        this.$onConfirm = onConfirm;
        this.$onDismiss = onDismiss;
        this.dialog = dialog;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public kotlin.Unit invoke() {
        // Both callbacks receive this action and differ only in their first argument, 0 versus 1.
        // The action always returns kotlin.Unit.INSTANCE.
        PlacesApi.INSTANCE.checkLocationSettings(this.$dialog, new ViewModelInvoker(0, this), new ViewModelInvoker(1, this));
        return kotlin.Unit.INSTANCE;
    }
}
