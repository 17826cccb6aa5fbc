/*
 * Starts a directions query from a tag name and an origin; withDestination turns it into a
 * DirectionRequest with no waypoints.
 */
package app.directions.model;

import com.google.android.gms.maps.model.LatLng;

public class DirectionBuilder {

    public String name;
    public LatLng origin;

    public DirectionBuilder(String str, LatLng latLng) {
        this.name = str;
        this.origin = latLng;
    }

    public DirectionRequest withDestination(LatLng latLng) {
        return new DirectionRequest(name, origin, latLng, null);
    }
}
