/*
 * Redraws bus shelter pins on the Taxi Butler map whenever a non-empty shelter list arrives: it
 * clears the map, then adds one marker per shelter with the activity's pin icon and the station
 * name as title.
 */
package app.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quasarex.model.TaxiButlerBusShelterModel;
import com.quasarex.view.TaxiButlerActivity;

import java.util.List;

public final class TaxiButlerMarkersObserver<T> implements androidx.lifecycle.Observer<T> {
    public final TaxiButlerActivity activity;

    public TaxiButlerMarkersObserver(TaxiButlerActivity taxiButlerActivity) {
        this.activity = taxiButlerActivity;
    }

    @Override
    public void onChanged(T t) {
        List<TaxiButlerBusShelterModel> list = (List) t;
        // A null or empty list leaves the existing markers in place.
        if (list != null && !list.isEmpty()) {
            GoogleMap googleMap = this.activity.getGoogleMap();
            if (googleMap != null) {
                // clear removes every marker and shape from the map, so pins from the previous
                // list do not pile up.
                googleMap.clear();
            }
            for (TaxiButlerBusShelterModel taxiButlerBusShelterModel : list) {
                // The map is fetched again for each shelter; while it is null no pins are added.
                GoogleMap googleMap2 = this.activity.getGoogleMap();
                if (googleMap2 != null) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    Double latitude = taxiButlerBusShelterModel.getLatitude();
                    // A missing coordinate falls back to 0.0; example: latitude null and longitude
                    // 55.3 put the pin at (0.0, 55.3).
                    double latitudeValue = latitude != null ? latitude.doubleValue() : 0.0d;
                    Double longitude = taxiButlerBusShelterModel.getLongitude();
                    LatLng latLng = new LatLng(latitudeValue, longitude != null ? longitude.doubleValue() : 0.0d);
                    googleMap2.addMarker(markerOptions.position(latLng).icon(this.activity.getPinIcon()).title(taxiButlerBusShelterModel.getStationName()));
                }
            }
        }
    }
}
