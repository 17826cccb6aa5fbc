package app.places;

import unnamed.LocationSettingsCallback;

/**
 * Lambda that asks {@link PlacesApi} to check the location settings,
 * passing two callbacks bound to this action.
 */
public final class ShowDialogAction extends p3.y.c.k implements p3.y.b.a<p3.r> {
    public final d4.b.k.m $dialog;
    public final p3.y.b.l $onConfirm;
    public final p3.y.b.a $onDismiss;

    public ShowDialogAction(d4.b.k.m dialog, p3.y.b.l onConfirm, p3.y.b.a onDismiss) {
        super(0);
        this.$dialog = dialog;
        this.$onConfirm = onConfirm;
        this.$onDismiss = onDismiss;
    }

    @Override
    public Object invoke() {
        // Both callbacks receive this action and differ only in their first argument, 0 versus 1.
        // The action always returns p3.r.a.
        PlacesApi.INSTANCE.checkLocationSettings(this.$dialog, new LocationSettingsCallback(0, this), new LocationSettingsCallback(1, this));
        return p3.r.a;
    }
}
