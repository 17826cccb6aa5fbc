/*
 * Kotlin function reference bound to a MyComlaintsActivity that reports its name, owner and JVM
 * signature for reflection. When invoked, it forwards a position and a request list to the
 * companion's scrollToRequest, with that activity as the receiver.
 */
package app.ui;

import com.quasarex.model.MyRequestModel;
import com.quasarex.view.MyComlaintsActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ComplaintsExpandCollapseReference extends FunctionReference implements Function2 {

    public ComplaintsExpandCollapseReference(MyComlaintsActivity activity) {
        // Arity 2; the activity becomes the receiver that invoke casts back.
        super(2, activity);
    }

    public final String getName() {
        return "onLayoutExpandCollapseOthers";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MyComlaintsActivity.class);
    }

    @Override
    public final String getSignature() {
        return "onLayoutExpandCollapseOthers(ILjava/util/ArrayList;)V";
    }

    public Object invoke(Object obj, Object obj2) {
        // Unboxes the position and casts the list; an argument that is not an ArrayList throws
        // ClassCastException.
        invoke(((Number) obj).intValue(), (ArrayList<MyRequestModel>) (ArrayList) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(int i, ArrayList<MyRequestModel> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "p2");
        MyComlaintsActivity.Companion.scrollToRequest((MyComlaintsActivity) this.receiver, i, arrayList);
    }
}
