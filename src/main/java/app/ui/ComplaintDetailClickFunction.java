/*
 * Wraps a MyComlaintsActivity as a one-argument Kotlin function, so a caller passing a boxed Int
 * position reaches the activity's request-detail opener.
 */
package app.ui;

import com.quasarex.view.MyComlaintsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Callable reference to onViewDetailClick(int) on MyComlaintsActivity, handed to MyRequestAdapter
 * by ComplaintsListObserver; it forwards the clicked position to openRequestDetail.
 */
public final class ComplaintDetailClickFunction extends FunctionReference implements Function1 {
    /**
     * Arity 1, and the activity becomes the bound receiver that invoke(int) reads back.
     */
    public ComplaintDetailClickFunction(MyComlaintsActivity myComlaintsActivity) {
        super(1, myComlaintsActivity);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MyComlaintsActivity.class);
    }

    @Override
    public final String getName() {
        return "onViewDetailClick";
    }

    /**
     * JVM descriptor for one int parameter and a void return; with getOwner and getName it
     * describes the referenced member to Kotlin reflection.
     */
    @Override
    public final String getSignature() {
        return "onViewDetailClick(I)V";
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Number argument fails the cast; Integer 3 becomes position 3.
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int i) {
        // The receiver is cast back to the activity given to the constructor.
        MyComlaintsActivity.Companion.openRequestDetail((MyComlaintsActivity) this.receiver, i);
    }
}
