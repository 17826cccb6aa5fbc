/*
 * Bound Kotlin function reference that forwards a clicked position to
 * PermitLicenseViewInfoFragment.openRepDetail. The target is the fragment given to the
 * constructor, which super stores and invoke reads back as receiver.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class RepresentativeNewPermissionHandler extends TypedFunctionReference<kotlin.Unit> implements Function1<Integer, Unit> {
    @Override
    public Unit invoke(Integer p1) {
        int position = p1.intValue();
        PermitLicenseViewInfoFragment.openRepDetail((PermitLicenseViewInfoFragment) receiver, position);
        return Unit.INSTANCE;
    }

    public RepresentativeNewPermissionHandler(PermitLicenseViewInfoFragment fragment) {
        super(1, fragment);
    }

    @Override
    public final String getName() {
        // These three values describe the referenced member for Kotlin reflection; the descriptor
        // (I)V means it takes one int and returns void.
        return "onRepresentativeNewPermissionClicked";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PermitLicenseViewInfoFragment.class);
    }

    @Override
    public final String getSignature() {
        return "onRepresentativeNewPermissionClicked(I)V";
    }
}
