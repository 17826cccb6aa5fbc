package app.ui.screens;

/**
 * Callable reference to onVehicleNewPermissionClicked(int). getName and x must match that method's
 * name and its signature "(I)V".
 */
public final class VehiclePermissionRef extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    public VehiclePermissionRef(PermitLicenseViewInfoFragment permitLicenseViewInfoFragment) {
        super(1, permitLicenseViewInfoFragment);
    }

    @Override
    public final String getName() {
        return "onVehicleNewPermissionClicked";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return p3.y.c.y.a(PermitLicenseViewInfoFragment.class);
    }

    @Override
    public final String getSignature() {
        return "onVehicleNewPermissionClicked(I)V";
    }

    @Override
    public Object invoke(Object num) {
        int i = ((Number) num).intValue();
        // Forwards the clicked index to the fragment held in g_2.
        PermitLicenseViewInfoFragment.access$onVehicleNewPermissionClicked((PermitLicenseViewInfoFragment) this.g_2, i);
        return kotlin.Unit.INSTANCE;
    }
}
