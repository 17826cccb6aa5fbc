/*
 * Kotlin function reference to the fragment's static onVehicleNewPermissionClicked helper, used
 * where a Function1 of Integer is needed. getName, getOwner and getSignature supply its reflection
 * data. invoke unboxes the index and calls the helper with the receiver bound at construction,
 * which must be a PermitLicenseViewInfoFragment.
 */
package app.ui.screens;

public final class VehiclePermissionRef extends TypedFunctionReference<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    public VehiclePermissionRef(PermitLicenseViewInfoFragment permitLicenseViewInfoFragment) {
        // 1 is the arity, and the fragment becomes the bound receiver that invoke uses.
        super(1, permitLicenseViewInfoFragment);
    }

    @Override
    public final String getName() {
        return "onVehicleNewPermissionClicked";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PermitLicenseViewInfoFragment.class);
    }

    @Override
    public final String getSignature() {
        return "onVehicleNewPermissionClicked(I)V";
    }

    @Override
    public kotlin.Unit invoke(Integer num) {
        int i = ((Number) num).intValue();
        PermitLicenseViewInfoFragment.onVehicleNewPermissionClicked((PermitLicenseViewInfoFragment) this.receiver, i);
        return kotlin.Unit.INSTANCE;
    }
}
