/*
 * A one-argument callable reference bound to a JourneyPlannerFragment. Invoked with a picked
 * Place, it forwards the place to the fragment's static onPlaceSelected, while the reflection
 * metadata names onPlacePicked.
 */
package app.ui.screens;

import com.google.android.libraries.places.api.model.Place;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class PlacePickedFunction extends FunctionReference implements Function1 {
    public PlacePickedFunction(JourneyPlannerFragment journeyPlannerFragment) {
        super(1, journeyPlannerFragment);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(JourneyPlannerFragment.class);
    }

    @Override
    public final String getName() {
        return "onPlacePicked";
    }

    @Override
    public final String getSignature() {
        return "onPlacePicked(Lcom/google/android/libraries/places/api/model/Place;)V";
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Place) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Place place) {
        // Unlike the error reference, the place is forwarded without a null check.
        JourneyPlannerFragment.onPlaceSelected((JourneyPlannerFragment) this.receiver, place);
    }
}
