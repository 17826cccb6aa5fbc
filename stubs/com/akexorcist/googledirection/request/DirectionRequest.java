// Small replacement for google-direction-library (com.akexorcist.googledirection), written for
// this project.
package com.akexorcist.googledirection.request;

import android.os.Handler;
import android.os.Looper;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.config.GoogleDirectionConfiguration;
import com.akexorcist.googledirection.model.Direction;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One call of the Directions web service (maps/api/directions/json) through OkHttp; the JSON
 * answer is parsed into a Direction and handed to the callback on the main thread.
 */
public class DirectionRequest {

    public static final String DIRECTIONS_URL = "https://maps.googleapis.com/maps/api/directions/json";

    private final String apiKey;
    private final LatLng origin;
    private final LatLng destination;
    private final List<LatLng> waypoints;
    private String transportMode;

    public DirectionRequest(String apiKey, LatLng origin, LatLng destination, List<LatLng> waypoints) {
        this.apiKey = apiKey;
        this.origin = origin;
        this.destination = destination;
        this.waypoints = waypoints;
    }

    /** "driving", "walking", "bicycling" or "transit". */
    public DirectionRequest transportMode(String transportMode) {
        this.transportMode = transportMode;
        return this;
    }

    /**
     * Only origin, destination, waypoints, mode and key reach the query; the library's request
     * also offers language, unit, avoid and alternative routes, which this stub has no setters
     * for.
     */
    HttpUrl url() {
        HttpUrl.Builder url = HttpUrl.get(DIRECTIONS_URL).newBuilder()
                .addQueryParameter("origin", origin.latitude + "," + origin.longitude)
                .addQueryParameter("destination", destination.latitude + "," + destination.longitude);
        if (waypoints != null && !waypoints.isEmpty()) {
            StringBuilder points = new StringBuilder();
            for (LatLng point : waypoints) {
                if (points.length() > 0) {
                    points.append('|');
                }
                points.append(point.latitude).append(',').append(point.longitude);
            }
            url.addQueryParameter("waypoints", points.toString());
        }
        if (transportMode != null) {
            url.addQueryParameter("mode", transportMode);
        }
        return url.addQueryParameter("key", apiKey).build();
    }

    /** Sends the request; the answer, or the failure, goes to the callback on the main thread. */
    public void execute(final DirectionCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url()).get().build();
        GoogleDirectionConfiguration.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onDirectionFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody body = response.body();
                    final String rawBody = body != null ? body.string() : "";
                    if (!response.isSuccessful()) {
                        throw new IOException("Directions HTTP " + response.code() + ": " + rawBody);
                    }
                    final Direction direction = new Gson().fromJson(rawBody, Direction.class);
                    if (direction == null) {
                        throw new IOException("Empty directions response");
                    }
                    mainHandler.post(() -> {
                        if (callback != null) {
                            callback.onDirectionSuccess(direction, rawBody);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(() -> {
                        if (callback != null) {
                            callback.onDirectionFailure(e);
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }
}
