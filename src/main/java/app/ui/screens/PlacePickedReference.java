/*
 * Kotlin function reference bound to a NocInputFragment, letting a Place callback reach the
 * fragment. getOwner, getName and getSignature supply reflective metadata: the name onPlacePicked
 * and a JVM descriptor that takes a Place and returns void. invoke forwards the Place to the
 * fragment's onPlaceSelected.
 */
package app.ui.screens;

import com.google.android.libraries.places.api.model.Place;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class PlacePickedReference extends TypedFunctionReference<Unit> implements Function1<Place, Unit> {
    public PlacePickedReference(NocInputFragment nocInputFragment) {
        // invoke casts receiver to NocInputFragment, so the fragment given here must be that
        // receiver.
        super(1, nocInputFragment);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(NocInputFragment.class);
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
    public Unit invoke(Place place) {
        ((NocInputFragment) this.receiver).onPlaceSelected(place);
        return Unit.INSTANCE;
    }
}
