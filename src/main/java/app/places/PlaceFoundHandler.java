package app.places;

import com.google.android.libraries.places.api.model.Place;

/**
 * Forwards each found place to the parent observer's handler and returns p3.r.a.
 */
public final class PlaceFoundHandler extends p3.y.c.k implements p3.y.b.l<Place, p3.r> {
        public final PlaceIdObserver parent;

        @Override
        public Object invoke(Object value) {
            Place placeFound = (Place) value;
            p3.y.c.j.g(placeFound, "placeFound");
            parent.handler.invoke(placeFound);
            return p3.r.a;
        }

        public PlaceFoundHandler(PlaceIdObserver observer) {
            super(1);
            parent = observer;
        }
}
