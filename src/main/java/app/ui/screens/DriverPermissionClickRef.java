package app.ui.screens;

/**
 * Bound reference that forwards a position to dispatchDriverPermissionListClicked on the fragment.
 * "(I)V" means it takes an int and returns void.
 */
public final class DriverPermissionClickRef extends p3.y.c.h implements p3.y.b.l<Integer, p3.r> {
    @Override
    public p3.r invoke(Integer p1) {
        // Unboxing means a null position throws a NullPointerException here.
        PermitLicenseViewInfoFragment.dispatchDriverPermissionListClicked((PermitLicenseViewInfoFragment) this.g_2, p1.intValue());
        return p3.r.a;
    }

    public DriverPermissionClickRef(PermitLicenseViewInfoFragment fragment) {
        super(1, fragment);
    }

    @Override
    public final String getName() {
        return "onDriverPermissionListClicked";
    }

    @Override
    public final p3.a.f v() {
        return p3.y.c.y.a(PermitLicenseViewInfoFragment.class);
    }

    @Override
    public final String x() {
        return "onDriverPermissionListClicked(I)V";
    }
}
