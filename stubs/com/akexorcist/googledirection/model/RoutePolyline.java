// Small replacement for google-direction-library (com.akexorcist.googledirection), written for
// this project.
package com.akexorcist.googledirection.model;

import com.akexorcist.googledirection.util.DirectionConverter;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** An encoded polyline of the answer. */
public class RoutePolyline {

    @SerializedName("points")
    private String rawPolyline;

    public String getRawPolyline() {
        return rawPolyline;
    }

    /** The decoded points. */
    public List<LatLng> getPointList() {
        return DirectionConverter.decodePolyline(rawPolyline);
    }
}
