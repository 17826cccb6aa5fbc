/*
 * Kotlin function reference of arity 2 bound to a MyComlaintsActivity, which super stores as the
 * receiver. getName, getOwner and getSignature describe onLastItemReached(int, ProgressWheel) for
 * Kotlin reflection. invoke unboxes its first argument to an int and casts the second to
 * ProgressWheel. It passes both, with the receiver, to
 * MyComlaintsActivity.Companion.loadMoreRequests and returns Unit.
 */
package app.ui;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.quasarex.view.MyComlaintsActivity;

public final class LastItemReachedFunction extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function2 {
    public LastItemReachedFunction(MyComlaintsActivity myComlaintsActivity) {
        super(2, myComlaintsActivity);
    }

    @Override
    public final String getName() {
        return "onLastItemReached";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MyComlaintsActivity.class);
    }

    @Override
    public final String getSignature() {
        return "onLastItemReached(ILcom/pnikosis/materialishprogress/ProgressWheel;)V";
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // A first argument that isn't a Number, or a second that isn't a ProgressWheel, throws
        // ClassCastException before loadMoreRequests runs.
        int right = ((Number)obj).intValue();
        ProgressWheel progressWheel = (ProgressWheel)obj2;

        p3.y.c.j.g(progressWheel, "p2");
        MyComlaintsActivity.Companion.loadMoreRequests((MyComlaintsActivity)this.receiver, right, progressWheel);
        return kotlin.Unit.INSTANCE;
    }
}
