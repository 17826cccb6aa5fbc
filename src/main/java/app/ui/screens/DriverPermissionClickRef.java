/*
 * Function reference that forwards a clicked list position to dispatchDriverPermissionListClicked
 * on the PermitLicenseViewInfoFragment passed at construction.
 */
package app.ui.screens;

public final class DriverPermissionClickRef extends TypedFunctionReference<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    /**
     * Unboxes the position first, so a null Integer fails here before it reaches the fragment.
     */
    @Override
    public kotlin.Unit invoke(Integer p1) {
        PermitLicenseViewInfoFragment.dispatchDriverPermissionListClicked((PermitLicenseViewInfoFragment) this.receiver, p1.intValue());
        return kotlin.Unit.INSTANCE;
    }

    public DriverPermissionClickRef(PermitLicenseViewInfoFragment fragment) {
        super(1, fragment);
    }

    /**
     * getName, getOwner and getSignature together give the reference's reflective description.
     */
    @Override
    public final String getName() {
        return "onDriverPermissionListClicked";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PermitLicenseViewInfoFragment.class);
    }

    /**
     * JVM descriptor: one int parameter and a void return.
     */
    @Override
    public final String getSignature() {
        return "onDriverPermissionListClicked(I)V";
    }
}
