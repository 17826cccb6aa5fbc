package app.ui.screens;

/**
 * Callable reference to onVehicleNewPermissionClicked(int). getName and x must match that method's
 * name and its signature "(I)V".
 */
public final class VehiclePermissionRef extends p3.y.c.h implements p3.y.b.l<Integer, p3.r> {
    public VehiclePermissionRef(PermitLicenseViewInfoFragment permitLicenseViewInfoFragment) {
        super(1, permitLicenseViewInfoFragment);
    }

    @Override
    public final String getName() {
        return "onVehicleNewPermissionClicked";
    }

    @Override
    public final p3.a.f v() {
        return p3.y.c.y.a(PermitLicenseViewInfoFragment.class);
    }

    @Override
    public final String x() {
        return "onVehicleNewPermissionClicked(I)V";
    }

    @Override
    public Object invoke(Object num) {
        int i = ((Number) num).intValue();
        // Forwards the clicked index to the fragment held in g_2.
        PermitLicenseViewInfoFragment.access$onVehicleNewPermissionClicked((PermitLicenseViewInfoFragment) this.g_2, i);
        return p3.r.a;
    }
}
