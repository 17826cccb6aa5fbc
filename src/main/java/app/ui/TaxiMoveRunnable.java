/*
 * Steps a taxi marker along points on a one-second timer, sharing index, marker, map and
 * lastBearing with the DummyTaxiActivity. Each run moves index by 2 and replaces the marker with a
 * new one at points[index], then sets its rotation to lastBearing. It then rotates the marker
 * toward the bearing from points[index] to points[index+1] and reposts itself to the handler. If
 * index is 0 at the first run, that run uses points 2 and 3.
 */
package app.ui;

import android.os.Handler;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quasarex.view.DummyTaxiActivity;

import java.util.List;

import app.places.PlacesApi;

public final class TaxiMoveRunnable implements Runnable {
    public final DummyTaxiActivity activity;
    public final Handler handler;
    public final List points;

    public TaxiMoveRunnable(DummyTaxiActivity dummyTaxiActivity, List list, Handler handler) {
        this.activity = dummyTaxiActivity;
        this.points = list;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The index advances before the bounds check, so each tick reads points index and index+1.
        // With 10 points, the highest index used is 9, which reads point 10.
        this.activity.index += 2;
        // When this check fails nothing is reposted and the animation ends. index only grows, so
        // running this again without resetting it ends at once.
        if (this.activity.index < this.points.size() - 1) {
            LatLng startPosition = (LatLng)this.points.get(this.activity.index);
            LatLng endPosition = (LatLng)this.points.get(this.activity.index + 1);
            Marker marker = this.activity.marker;
            if (marker != null) {
                marker.remove();
            }

            DummyTaxiActivity taxiActivity = this.activity;
            GoogleMap map = taxiActivity.map;
            Marker newMarker;
            if (map != null) {
                // With no map the marker becomes null, and the rotation steps below receive that
                // null.
                newMarker = map.addMarker( new MarkerOptions().position(startPosition).title("Taxi_Updated").icon(PlacesApi.nearbyVehicleIcon)) ;
            } else {
                newMarker = null;
            }
            taxiActivity.marker = newMarker;

            Marker currentMarker = this.activity.marker;
            if (currentMarker != null) {
                currentMarker.setRotation(this.activity.lastBearing);
            }

            DummyTaxiActivity rotatingActivity = this.activity;

            rotatingActivity.rotateMarker(rotatingActivity.marker, (float) DummyTaxiActivity.computeBearing(rotatingActivity, startPosition, endPosition));
            this.handler.postDelayed(this, 1000L);
        }

    }
}
