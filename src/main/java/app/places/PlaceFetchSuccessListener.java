/*
 * A success listener for a place fetch: it logs the fetched place's address under the tag
 * PlaceFetched, then passes the response's Place to the wrapped one-argument callback.
 */
package app.places;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

public final class PlaceFetchSuccessListener implements
        OnSuccessListener<FetchPlaceResponse> {
    public final kotlin.jvm.functions.Function1 callback;

    @Override
    public void onSuccess(FetchPlaceResponse result) {
        FetchPlaceResponse response = (FetchPlaceResponse) result;
        Place place = response != null ? response.getPlace() : null;
        // Logs the address, or the text null when there is no place or no address.
        Log.d("PlaceFetched", "" + (place != null ? place.getAddress() : null));
        callback.invoke(response.getPlace());
    }

    public PlaceFetchSuccessListener(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }
}
