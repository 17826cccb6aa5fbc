// Small replacement for google-direction-library (com.akexorcist.googledirection), written for
// this project.
package com.akexorcist.googledirection.model;

import com.akexorcist.googledirection.util.DirectionConverter;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** One leg of a route, between two consecutive points of the request. */
public class Leg {

    @SerializedName("distance")
    private Info distance;
    @SerializedName("duration")
    private Info duration;
    @SerializedName("start_location")
    private Coordination startLocation;
    @SerializedName("end_location")
    private Coordination endLocation;
    @SerializedName("steps")
    private List<Step> stepList;

    public Info getDistance() {
        return distance;
    }

    public Info getDuration() {
        return duration;
    }

    public Coordination getStartLocation() {
        return startLocation;
    }

    /** Every point of the leg's path: the steps' decoded polylines one after the other. */
    public ArrayList<LatLng> getDirectionPoint() {
        if (stepList == null || stepList.isEmpty()) {
            ArrayList<LatLng> ends = new ArrayList<>();
            if (startLocation != null) {
                ends.add(startLocation.getCoordination());
            }
            if (endLocation != null) {
                ends.add(endLocation.getCoordination());
            }
            return ends;
        }
        return DirectionConverter.getDirectionPoint(stepList);
    }
}
