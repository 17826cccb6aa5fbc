/*
 * A bound two-argument callback that forwards an item position and the list of MyRequestModel rows
 * to MyRequestsFragment.scrollToExpanded, on the fragment given to the constructor. The reflection
 * getters report it as onLayoutExpandCollapseOthers, taking an int and an ArrayList and returning
 * nothing.
 */
package app.ui.screens;

import com.quasarex.model.MyRequestModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ExpandCollapseListRef extends TypedFunctionReference<Unit> implements Function2<Integer, ArrayList<MyRequestModel>, Unit> {
    @Override
    public Unit invoke(Integer pos, ArrayList<MyRequestModel> list) {
        int index = pos.intValue();
        // A null list fails here with an exception naming p2, and a null position fails on
        // unboxing, in both cases before the fragment is called.
        Intrinsics.checkParameterIsNotNull(list, "p2");
        MyRequestsFragment.scrollToExpanded((MyRequestsFragment) this.receiver, index, list);
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "onLayoutExpandCollapseOthers";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MyRequestsFragment.class);
    }

    @Override
    public final String getSignature() {
        return "onLayoutExpandCollapseOthers(ILjava/util/ArrayList;)V";
    }

    public ExpandCollapseListRef(MyRequestsFragment fragment) {
        // The arity 2 matches the two parameters of invoke.
        super(2, (Object) fragment);
    }
}
