package app.ui.screens;

import p3.a.f;
import p3.r;
import p3.y.b.l;
import p3.y.c.h;
import p3.y.c.y;

/**
 * Function reference to the fragment's onVehiclePermissionListClicked with one int argument. The
 * boxed Number is unboxed and forwarded to openVehicleInfo.
 */
public final class VehicleListClickRef
        extends h implements l<Integer, r> {
    public VehicleListClickRef(PermitLicenseViewInfoFragment permitLicenseViewInfoFragment) {
        super(1, permitLicenseViewInfoFragment);
    }

    @Override
    public final Object invoke(Object p1) {
        int p = ((Number) p1).intValue();
        PermitLicenseViewInfoFragment.openVehicleInfo((PermitLicenseViewInfoFragment) this.g_2, p);
        return r.a;
    }

    @Override
    public final String x() {
        // The JVM signature "(I)V" means one int parameter and a void return. Keep it in step with
        // getName.
        return "onVehiclePermissionListClicked(I)V";
    }

    @Override
    public final f v() {
        return y.a(PermitLicenseViewInfoFragment.class);
    }

    @Override
    public final String getName() {
        return "onVehiclePermissionListClicked";
    }
}
