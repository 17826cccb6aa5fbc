package app.places;

import android.app.Dialog;

import app.dialog.ProgressDialogs;

import com.google.android.libraries.places.api.model.Place;

/**
 * Closes the progress dialog and passes the fetched place to the search's success callback.
 */
public final class PlaceSelectedCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Place, kotlin.Unit> {

    public final PlaceIndexSelectedCallback owner;

    public PlaceSelectedCallback(PlaceIndexSelectedCallback placeIndexSelectedCallback) {
        super(1);
        this.owner = placeIndexSelectedCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public kotlin.Unit invoke(Place obj) {
        Place placeModel = (Place) obj;
        p3.y.c.j.g(placeModel, "place");
        // Any exception while dismissing is swallowed, so the success handler below still runs.
        // The shared field is cleared either way.
        try {
            Dialog progressDialog = ProgressDialogs.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception ignored) {
            ProgressDialogs.progressDialog = null;
        }
        // Reaches the search's onSuccess through three owner links.
        this.owner.owner.owner.onSuccess.invoke(placeModel);
        return kotlin.Unit.INSTANCE;
    }
}
