/*
 * Wraps a NocInputFragment as a one-argument Kotlin function whose name, owner and signature
 * describe a method on that fragment. Invoking it passes a Place to the fragment's onPlaceSelected
 * and returns Unit.
 */
package app.ui.screens;

import com.google.android.libraries.places.api.model.Place;

/**
 * Function object for NocInputFragment.onPlacePicked(Place).
 */
public final class NocPlacePickedFunction extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public NocPlacePickedFunction(NocInputFragment receiver) {
        // Arity 1, bound to the given fragment.
        super(1, receiver);
    }

    @Override
    public final String getName() {
        return "onPlacePicked";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NocInputFragment.class);
    }

    @Override
    public final String getSignature() {
        // Name and signature describe that method: it takes one Place and returns void.
        return "onPlacePicked(Lcom/google/android/libraries/places/api/model/Place;)V";
    }

    @Override
    public Object invoke(Object p1) {
        // A non-Place argument throws ClassCastException.
        Place place = (Place) p1;
        ((NocInputFragment) this.receiver).onPlaceSelected(place);
        return kotlin.Unit.INSTANCE;
    }
}
