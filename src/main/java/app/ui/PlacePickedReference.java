/*
 * Kotlin function reference bound to a RoadComplaintActivity that reports the name, owner and JVM
 * signature of onPlacePicked. When invoked, it passes the Place on to that method of the bound
 * activity.
 */
package app.ui;

import com.google.android.libraries.places.api.model.Place;
import com.quasarex.view.RoadComplaintActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class PlacePickedReference extends FunctionReference implements Function1 {

    public PlacePickedReference(RoadComplaintActivity activity) {
        super(1, activity);
    }

    public final String getName() {
        return "onPlacePicked";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(RoadComplaintActivity.class);
    }

    @Override
    public final String getSignature() {
        return "onPlacePicked(Lcom/google/android/libraries/places/api/model/Place;)V";
    }

    public Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-Place argument, while a null passes
        // straight through to onPlacePicked.
        invoke((Place) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Place place) {
        ((RoadComplaintActivity) this.receiver).onPlacePicked(place);
    }
}
