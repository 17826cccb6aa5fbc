// Small replacement for google-direction-library (com.akexorcist.googledirection), written for
// this project.
package com.akexorcist.googledirection.util;

import android.content.Context;

import com.akexorcist.googledirection.model.Step;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/** Turns answer data into map points and polylines. */
public final class DirectionConverter {

    private DirectionConverter() {
    }

    /** The points of all steps, in order. */
    public static ArrayList<LatLng> getDirectionPoint(List<Step> stepList) {
        ArrayList<LatLng> points = new ArrayList<>();
        if (stepList == null) {
            return points;
        }
        for (Step step : stepList) {
            if (step.getPolyline() != null && step.getPolyline().getRawPolyline() != null) {
                points.addAll(decodePolyline(step.getPolyline().getRawPolyline()));
            } else {
                if (step.getStartLocation() != null) {
                    points.add(step.getStartLocation().getCoordination());
                }
                if (step.getEndLocation() != null) {
                    points.add(step.getEndLocation().getCoordination());
                }
            }
        }
        return points;
    }

    /** A polyline through the points, [width] in dp, in [color]. */
    public static PolylineOptions createPolyline(Context context, ArrayList<LatLng> locationList, int width, int color) {
        float density = context.getResources().getDisplayMetrics().density;
        PolylineOptions options = new PolylineOptions().width(width * density).color(color);
        if (locationList != null) {
            options.addAll(locationList);
        }
        return options;
    }

    /**
     * Decodes Google's encoded polyline format: per point, latitude then longitude as deltas of
     * 1e-5 degrees, zig-zag signed, in 5-bit chunks offset by 63 (0x20 marks a following chunk).
     */
    public static List<LatLng> decodePolyline(String encoded) {
        List<LatLng> points = new ArrayList<>();
        if (encoded == null) {
            return points;
        }
        int index = 0;
        int length = encoded.length();
        int lat = 0;
        int lng = 0;
        while (index < length) {
            int[] result = new int[2];
            for (int k = 0; k < 2; k++) {
                int shift = 0;
                int value = 0;
                int chunk;
                do {
                    if (index >= length) {
                        return points;
                    }
                    chunk = encoded.charAt(index++) - 63;
                    value |= (chunk & 0x1f) << shift;
                    shift += 5;
                } while (chunk >= 0x20);
                result[k] = (value & 1) != 0 ? ~(value >> 1) : (value >> 1);
            }
            lat += result[0];
            lng += result[1];
            points.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return points;
    }
}
