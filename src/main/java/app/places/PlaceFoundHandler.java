/*
 * Adapts a PlacesApi.PlaceIdObserver into a one-argument Kotlin function over Place, so any code
 * that takes such a function can report a looked-up place to that observer.
 */
package app.places;

import com.google.android.libraries.places.api.model.Place;

/**
 * Forwards each found place to the parent observer's handler and returns kotlin.Unit.INSTANCE.
 */
public final class PlaceFoundHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Place, kotlin.Unit> {
        public final PlacesApi.PlaceIdObserver parent;

        @Override
        public kotlin.Unit invoke(Place value) {
            Place placeFound = (Place) value;
            p3.y.c.j.g(placeFound, "placeFound");
            parent.getOnSuccess().invoke(placeFound);
            return kotlin.Unit.INSTANCE;
        }

        public PlaceFoundHandler(PlacesApi.PlaceIdObserver observer) {
            super(1);
            parent = observer;
        }
}
