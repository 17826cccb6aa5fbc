/*
 * Bound function reference to a JourneyPlannerFragment, given to the place search dialog as its
 * success callback. Invoking it with the chosen Place forwards it to
 * JourneyPlannerFragment.onPlaceSelected on the stored receiver.
 */
package app.ui.screens;

import com.google.android.libraries.places.api.model.Place;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class PlacePickedHandler extends FunctionReference implements Function1 {
  @Override
  public Object invoke(Object obj) {
    Place place = (Place) obj;
    JourneyPlannerFragment.onPlaceSelected((JourneyPlannerFragment) this.receiver, place);
    return Unit.INSTANCE;
  }

  public PlacePickedHandler(JourneyPlannerFragment tripHomeFragment) {
    super(1, tripHomeFragment);
  }

  /**
   * The reported name and signature serve Kotlin reflection only; invoke always calls
   * onPlaceSelected regardless of them.
   */
  @Override
  public final String getName() {
    return "onPlacePicked";
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(JourneyPlannerFragment.class);
  }

  @Override
  public final String getSignature() {
    return "onPlacePicked(Lcom/google/android/libraries/places/api/model/Place;)V";
  }
}
