/*
 * Places the start marker on the taxi booking map and moves the camera to it. It uses the
 * activity's source position, or PlacesApi.defaultLatLng when none is set. Any exception skips the
 * remaining steps without being reported.
 */
package app.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quasarex.view.TaxiBookingActivity;

import app.places.PlacesApi;

public final class TaxiDefaultMarkerRunnable implements Runnable {
    public final TaxiBookingActivity activity;

    @Override
    public final void run() {
        try {
            LatLng latLng = activity.sourceLatLng;
            if (latLng == null) {
                latLng = PlacesApi.defaultLatLng;
            }

            GoogleMap tempMap = activity.googleMap;
            // A null map skips the marker, but the camera move below is still attempted.
            if (tempMap != null) {
                MarkerOptions markerOp = new MarkerOptions()
                        .position(latLng)
                        .title("")
                        .snippet("");
                // The marker carries the start-point icon, an empty title and snippet, and cannot
                // be dragged.
                tempMap.addMarker(markerOp.icon(PlacesApi.startPointIcon).draggable(false));
            }

            TaxiBookingActivity.moveCamera(activity, latLng, 0.0F, 2);
        } catch (Exception e) {
        }

    }

    public TaxiDefaultMarkerRunnable(TaxiBookingActivity activity) {
        this.activity = activity;
    }
}
