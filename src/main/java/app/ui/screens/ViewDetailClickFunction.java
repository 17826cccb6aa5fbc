/*
 * A one-argument callable reference bound to a MyRequestsFragment. It unboxes an int from any
 * Number and forwards it to the fragment's static openRequestDetail. The reflection metadata names
 * onViewDetailClick, taking an int and returning nothing.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ViewDetailClickFunction extends FunctionReference implements Function1 {
    public ViewDetailClickFunction(MyRequestsFragment myRequestsFragment) {
        super(1, myRequestsFragment);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MyRequestsFragment.class);
    }

    @Override
    public final String getName() {
        return "onViewDetailClick";
    }

    @Override
    public final String getSignature() {
        return "onViewDetailClick(I)V";
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int i) {
        MyRequestsFragment.openRequestDetail((MyRequestsFragment) this.receiver, i);
    }
}
