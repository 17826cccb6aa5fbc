/*
 * A one-argument callable reference bound to a JourneyPlannerFragment. Invoked with an Exception
 * from place search, it forwards the exception to the fragment's static onPlaceError. The
 * reflection metadata names onMyPlaceError.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class PlaceErrorFunction extends FunctionReference implements Function1 {
    public PlaceErrorFunction(JourneyPlannerFragment journeyPlannerFragment) {
        super(1, journeyPlannerFragment);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(JourneyPlannerFragment.class);
    }

    @Override
    public final String getName() {
        return "onMyPlaceError";
    }

    @Override
    public final String getSignature() {
        return "onMyPlaceError(Ljava/lang/Exception;)V";
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Exception) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Exception exc) {
        // The exception must be non-null before it is forwarded.
        p3.y.c.j.g(exc, "p1");
        JourneyPlannerFragment.onPlaceError((JourneyPlannerFragment) this.receiver, exc);
    }
}
