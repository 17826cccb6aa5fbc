/*
 * Runnable that fills the route labels on the taxi screen: the source label gets the locality
 * PlacesApi returns for the activity's current user location, and the destination label gets the
 * name passed in. The activity is reached through the TaxiButlerStationNameLookup it holds.
 */
package app.ui;

import android.content.Context;

import app.ResourceIds;
import app.places.PlacesApi;

import com.google.android.gms.maps.model.LatLng;
import com.quasarex.view.customViews.MyTextViewRegular;

public final class RouteLabelUpdater implements Runnable {
    public final TaxiButlerStationNameLookup lookup;
    public final String destinationName;

    public RouteLabelUpdater(final TaxiButlerStationNameLookup taxiButlerStationNameLookup, String destination) {
        this.lookup = taxiButlerStationNameLookup;
        this.destinationName = destination;
    }

    @Override
    public final void run() {
        MyTextViewRegular txtSource = (MyTextViewRegular) this.lookup.activity.findViewById(ResourceIds.txtSource);
        p3.y.c.j.c(txtSource, "txtSource");
        PlacesApi placesHelper = PlacesApi.INSTANCE;
        Context context = this.lookup.activity.getApplicationContext();
        p3.y.c.j.c(context, "applicationContext");
        LatLng location = this.lookup.activity.userLocation;
        // With no user location, latitude and longitude both fall back to 0.0, so the locality
        // lookup runs for the point 0,0 rather than being skipped.
        double latitude;
        if (location != null) {
            latitude = location.latitude;
        } else {
            latitude = 0.0D;
        }

        double longitude = 0.0D;
        LatLng currentLocation = this.lookup.activity.userLocation;
        if (currentLocation != null) {
            longitude = currentLocation.longitude;
        }

        txtSource.setText(placesHelper.getLocality(context, latitude, longitude));
        MyTextViewRegular txtDestination = (MyTextViewRegular) this.lookup.activity.findViewById(ResourceIds.txtDestination);
        p3.y.c.j.c(txtDestination, "txtDestination");
        txtDestination.setText(this.destinationName);
    }
}
