/*
 * Function reference bound to a MyTripsActivity, which TripJobAdapter receives as its end-of-list
 * callback with a position and a progress wheel. Its reflective metadata reports
 * onLastItemReached, while invoke forwards the call to MyTripsActivity.onWheelProgress on the
 * bound receiver.
 */
package app.ui;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.quasarex.view.MyTripsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class LastItemReachedAdapter extends FunctionReference implements Function2 {
    public LastItemReachedAdapter(MyTripsActivity myTripsActivity) {
        // Arity 2; the activity becomes the bound receiver that invoke casts back.
        super(2, myTripsActivity);
    }

    @Override
    public final String getName() {
        return "onLastItemReached";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MyTripsActivity.class);
    }

    @Override
    public final String getSignature() {
        return "onLastItemReached(ILcom/pnikosis/materialishprogress/ProgressWheel;)V";
    }

    public final Unit invoke(Integer p1, ProgressWheel p2) {
        int position = p1.intValue();
        Intrinsics.checkParameterIsNotNull(p2, "p2");
        MyTripsActivity.onWheelProgress((MyTripsActivity) this.receiver, position, p2);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The untyped entry point casts both arguments, so wrong types fail with
        // ClassCastException.
        return invoke((Integer) p1, (ProgressWheel) p2);
    }
}
