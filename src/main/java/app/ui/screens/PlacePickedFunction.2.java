package app.ui.screens;

import com.google.android.libraries.places.api.model.Place;

/**
 * Function object for NocInputFragment.onPlacePicked(Place).
 */
public final class PlacePickedFunction extends p3.y.c.h implements p3.y.b.l<Place, p3.r> {
    public PlacePickedFunction(NocInputFragment receiver) {
        super(1, receiver);
    }

    @Override
    public final String getName() {
        return "onPlacePicked";
    }

    @Override
    public final p3.a.f v() {
        return p3.y.c.y.a(NocInputFragment.class);
    }

    @Override
    public final String x() {
        // Name and signature describe that method: it takes one Place and returns void.
        return "onPlacePicked(Lcom/google/android/libraries/places/api/model/Place;)V";
    }

    @Override
    public Object invoke(Object p1) {
        Place place = (Place) p1;
        ((NocInputFragment) g_2).onPlacePicked(place);
        return p3.r.a;
    }
}
