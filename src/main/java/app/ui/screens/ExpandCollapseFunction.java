/*
 * A three-argument callable reference bound to a ComplaintInstructionsFragment. Invoking it with a
 * position, a list of TitleDescriptionModel items and a RecyclerView forwards all three to the
 * fragment's static scrollToExpandedItem. The getOwner, getName and getSignature methods report
 * reflection metadata naming onLayoutExpandCollapseOthers.
 */
package app.ui.screens;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.model.TitleDescriptionModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ExpandCollapseFunction extends FunctionReference implements Function3 {
    public ExpandCollapseFunction(ComplaintInstructionsFragment complaintInstructionsFragment) {
        // Arity 3; the fragment becomes the receiver that invoke later casts back.
        super(3, complaintInstructionsFragment);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ComplaintInstructionsFragment.class);
    }

    @Override
    public final String getName() {
        return "onLayoutExpandCollapseOthers";
    }

    @Override
    public final String getSignature() {
        return "onLayoutExpandCollapseOthers(ILjava/util/ArrayList;Landroidx/recyclerview/widget/RecyclerView;)V";
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The boxed first argument is unwrapped through Number.intValue, so any numeric box is
        // accepted.
        invoke(((Number) obj).intValue(), (ArrayList) obj2, (RecyclerView) obj3);
        return Unit.INSTANCE;
    }

    public final void invoke(int i, ArrayList<TitleDescriptionModel> arrayList, RecyclerView recyclerView) {
        p3.y.c.j.g(arrayList, "p2");
        // The list must be non-null; the RecyclerView is passed through unchecked.
        ComplaintInstructionsFragment.scrollToExpandedItem((ComplaintInstructionsFragment) this.receiver, i, arrayList, recyclerView);
    }
}
