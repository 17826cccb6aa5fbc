/*
 * Wraps a fragment's vehicle list click as a one-argument Kotlin function reference. invoke
 * unboxes the position and passes it, together with the fragment held as receiver, to
 * PermitLicenseViewInfoFragment.openVehicleInfo.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;

public final class VehicleListClickRef
        extends TypedFunctionReference<kotlin.Unit> implements Function1<Integer, Unit> {
    public VehicleListClickRef(PermitLicenseViewInfoFragment permitLicenseViewInfoFragment) {
        super(1, permitLicenseViewInfoFragment);
    }

    @Override
    public final Unit invoke(Integer p1) {
        int p = ((Number) p1).intValue();
        PermitLicenseViewInfoFragment.openVehicleInfo((PermitLicenseViewInfoFragment) this.receiver, p);
        return Unit.INSTANCE;
    }

    @Override
    public final String getSignature() {
        // JVM descriptor for a method taking one int and returning void, matching the single
        // Integer argument of invoke.
        return "onVehiclePermissionListClicked(I)V";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PermitLicenseViewInfoFragment.class);
    }

    @Override
    public final String getName() {
        return "onVehiclePermissionListClicked";
    }
}
