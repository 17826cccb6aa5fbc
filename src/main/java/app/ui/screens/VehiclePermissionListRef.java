/*
 * A bound one-argument callback that forwards a position to
 * PermitLicenseViewInfoFragment.onVehiclePermissionListClicked, on the fragment given to the
 * constructor. The reflection getters report that name, that owner class and the descriptor (I)V,
 * which means an int in and no result.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class VehiclePermissionListRef extends TypedFunctionReference<kotlin.Unit> implements Function1<Integer, Unit> {
    @Override
    public Unit invoke(Integer position) {
        // A null position throws NullPointerException on unboxing, before the fragment is called.
        int p = position.intValue();
        PermitLicenseViewInfoFragment.onVehiclePermissionListClicked((PermitLicenseViewInfoFragment) this.receiver, p);
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "onVehiclePermissionListClicked";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PermitLicenseViewInfoFragment.class);
    }

    @Override
    public final String getSignature() {
        return "onVehiclePermissionListClicked(I)V";
    }

    public VehiclePermissionListRef(PermitLicenseViewInfoFragment fragment) {
        // The arity 1 matches the single parameter of invoke.
        super(1, (Object) fragment);
    }
}
