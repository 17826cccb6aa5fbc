// Small replacement for google-direction-library (com.akexorcist.googledirection), written for
// this project.
package com.akexorcist.googledirection.model;

import com.google.gson.annotations.SerializedName;

/** One step of a leg. */
public class Step {

    @SerializedName("start_location")
    private Coordination startLocation;
    @SerializedName("end_location")
    private Coordination endLocation;
    @SerializedName("polyline")
    private RoutePolyline polyline;

    public Coordination getStartLocation() {
        return startLocation;
    }

    public Coordination getEndLocation() {
        return endLocation;
    }

    public RoutePolyline getPolyline() {
        return polyline;
    }
}
