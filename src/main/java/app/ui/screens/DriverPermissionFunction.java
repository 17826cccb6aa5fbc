/*
 * Kotlin-style bound function reference that forwards an int to
 * PermitLicenseViewInfoFragment.openDriverDetail on the fragment given to the constructor. getName
 * and getSignature describe it as onDriverNewPermissionClicked, taking an int and returning void,
 * and getOwner names the fragment class.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class DriverPermissionFunction extends TypedFunctionReference<kotlin.Unit> implements Function1<Integer, Unit> {
    public DriverPermissionFunction(PermitLicenseViewInfoFragment permitLicenseViewInfoFragment) {
        // Arity is 1, and the fragment is kept as the receiver that invoke reads back.
        super(1, permitLicenseViewInfoFragment);
    }

    @Override
    public Unit invoke(Integer obj) {
        PermitLicenseViewInfoFragment.openDriverDetail((PermitLicenseViewInfoFragment) this.receiver, ((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PermitLicenseViewInfoFragment.class);
    }

    @Override
    public final String getName() {
        return "onDriverNewPermissionClicked";
    }

    @Override
    public final String getSignature() {
        return "onDriverNewPermissionClicked(I)V";
    }
}
