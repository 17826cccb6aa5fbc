// Small replacement for google-direction-library (com.akexorcist.googledirection), written for
// this project.
package com.akexorcist.googledirection.request;

import com.google.android.gms.maps.model.LatLng;

public class DirectionDestinationRequest {

    private final String apiKey;
    private final LatLng origin;

    public DirectionDestinationRequest(String apiKey, LatLng origin) {
        this.apiKey = apiKey;
        this.origin = origin;
    }

    /**
     * Unlike the library, where waypoints can be added before to, this stub always passes null
     * waypoints.
     */
    public DirectionRequest to(LatLng destination) {
        return new DirectionRequest(apiKey, origin, destination, null);
    }
}
