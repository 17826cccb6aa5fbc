/*
 * Bound function reference to a JourneyPlannerFragment, passed to the place search dialog as its
 * error callback. Invoking it with an Exception forwards that exception to
 * JourneyPlannerFragment.onPlaceError on the stored receiver.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class PlaceErrorHandler extends FunctionReference implements Function1 {
  @Override
  public Object invoke(Object obj) {
    Exception exc = (Exception) obj;
    JourneyPlannerFragment.onPlaceError((JourneyPlannerFragment) this.receiver, exc);
    return Unit.INSTANCE;
  }

  public PlaceErrorHandler(JourneyPlannerFragment tripHomeFragment) {
    super(1, tripHomeFragment);
  }

  /**
   * The reported name and signature serve Kotlin reflection only and do not change which method
   * invoke calls.
   */
  @Override
  public final String getName() {
    return "onMyPlaceError";
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(JourneyPlannerFragment.class);
  }

  @Override
  public final String getSignature() {
    return "onMyPlaceError(Ljava/lang/Exception;)V";
  }
}
