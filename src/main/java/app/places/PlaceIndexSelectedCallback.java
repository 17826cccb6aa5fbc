/*
 * Row-tap handler built for each loaded result list. It maps the tapped index back to the list it
 * was created with and closes the list dialog before showing progress. It then starts fetchPlace
 * with a success callback and an error callback that both point back to it.
 */
package app.places;

import com.quasarex.model.MyPlaceModel;

import java.util.ArrayList;

import app.dialog.ProgressDialogs;

/**
 * Handles a tap on a place in the list: closes the list dialog, shows progress
 * and fetches the selected place.
 */
public final class PlaceIndexSelectedCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    public final PlacesLoadedCallback owner;
    public final ArrayList<MyPlaceModel> places;

    public PlaceIndexSelectedCallback(PlacesLoadedCallback placesLoadedCallback, ArrayList<MyPlaceModel> arrayList) {
        super(1);
        this.owner = placesLoadedCallback;
        this.places = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public kotlin.Unit invoke(Integer o) {
        int index = ((Number) o).intValue();
        this.owner.owner.dialog.dismiss();
        ProgressDialogs.showProgress(this.owner.owner.activity);
        PlacesApi placesApi = PlacesApi.INSTANCE;
        // An index outside places throws from get. A place without an id is fetched with an empty
        // string instead of null.
        String placeId = this.places.get(index).getPlaceId();
        if (placeId == null) {
            placeId = "";
        }
        placesApi.fetchPlace(placeId, new PlaceSelectedCallback(this), new PlaceErrorCallback(this));
        return kotlin.Unit.INSTANCE;
    }
}
