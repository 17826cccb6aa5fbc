// Small replacement for google-direction-library (com.akexorcist.googledirection), written for
// this project.
package com.akexorcist.googledirection.model;

import com.google.gson.annotations.SerializedName;

/** The box around a route. */
public class Bound {

    @SerializedName("northeast")
    private Coordination northeastCoordination;
    @SerializedName("southwest")
    private Coordination southwestCoordination;

    public Coordination getNortheastCoordination() {
        return northeastCoordination;
    }

    public Coordination getSouthwestCoordination() {
        return southwestCoordination;
    }
}
