/*
 * A bound three-argument callback that forwards a position, the TitleDescriptionModel rows and a
 * RecyclerView to ComplaintInstructionsFragment.scrollToExpandedItem, on the fragment given to the
 * constructor. getName and getSignature report it as onLayoutExpandCollapseOthers, taking an int,
 * an ArrayList and a RecyclerView and returning nothing.
 */
package app.ui.screens;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.model.TitleDescriptionModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ExpandCollapseRef extends TypedFunctionReference<Unit> implements Function3<Integer, ArrayList<TitleDescriptionModel>, RecyclerView, Unit> {
    @Override
    public Unit invoke(Integer position, ArrayList<TitleDescriptionModel> value, RecyclerView layout) {
        int pos = position.intValue();
        // Only the list is null-checked here. A null RecyclerView is passed on unchanged, while a
        // null position has already failed on unboxing.
        Intrinsics.checkParameterIsNotNull(value, "p2");
        ComplaintInstructionsFragment.scrollToExpandedItem((ComplaintInstructionsFragment) this.receiver, pos, value, layout);
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "onLayoutExpandCollapseOthers";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ComplaintInstructionsFragment.class);
    }

    @Override
    public final String getSignature() {
        return "onLayoutExpandCollapseOthers(ILjava/util/ArrayList;Landroidx/recyclerview/widget/RecyclerView;)V";
    }

    public ExpandCollapseRef(ComplaintInstructionsFragment fragment) {
        // The arity 3 matches the three parameters of invoke.
        super(3, (Object) fragment);
    }
}
