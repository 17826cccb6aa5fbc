// Small replacement for google-direction-library (com.akexorcist.googledirection), written for
// this project.
package com.akexorcist.googledirection.model;

import com.akexorcist.googledirection.constant.RequestResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A Directions answer (fields named as in the JSON, read by Gson). */
public class Direction {

    @SerializedName("status")
    private String status;
    @SerializedName("error_message")
    private String errorMessage;
    @SerializedName("routes")
    private List<Route> routeList;

    public List<Route> getRouteList() {
        return routeList;
    }

    public boolean isOK() {
        return RequestResult.OK.equals(status);
    }

    @Override
    public String toString() {
        return "Direction{status=" + status + ", routes=" + (routeList == null ? 0 : routeList.size())
                + (errorMessage != null ? ", error=" + errorMessage : "") + "}";
    }
}
