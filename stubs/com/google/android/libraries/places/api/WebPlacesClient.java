// Small stand-in for the Places SDK for Android (com.google.android.libraries.places), written
// for this project.
package com.google.android.libraries.places.api;

import android.content.Context;
import android.location.Location;

import com.androidnetworking.internal.InternalNetworking;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * PlacesClient that asks the Places web service (maps/api/place/...) through OkHttp, on the
 * client set with AndroidNetworking.initialize. Task listeners run on the main thread.
 */
final class WebPlacesClient implements PlacesClient {

    static final String BASE_URL = "https://maps.googleapis.com/maps/api/place/";

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "places-client");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    private final String apiKey;
    private final Locale locale;

    WebPlacesClient(Context context, String apiKey, Locale locale) {
        this.context = context;
        this.apiKey = apiKey;
        this.locale = locale;
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return run(() -> {
            HttpUrl url = HttpUrl.get(BASE_URL + "details/json").newBuilder()
                    .addQueryParameter("place_id", request.getPlaceId())
                    .addQueryParameter("fields", webFields(request.getPlaceFields()))
                    .addQueryParameter("language", locale.getLanguage())
                    .addQueryParameter("key", apiKey)
                    .build();
            JSONObject answer = get(url);
            JSONObject result = answer.optJSONObject("result");
            if (result == null) {
                throw new ApiException(new Status(CommonStatusCodes.ERROR, "No place in answer"));
            }
            return FetchPlaceResponse.newInstance(toPlace(result, request.getPlaceFields()));
        });
    }

    @Override
    public Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request) {
        return run(() -> {
            // This takes the device's last known location, which can be old, and checks no
            // location permission, although the Places SDK requires that permission for
            // findCurrentPlace. With no known location the task fails with an ApiException.
            Location location = com.google.android.gms.maps.MapRenderer.lastKnownLocation(context);
            if (location == null) {
                throw new ApiException(new Status(CommonStatusCodes.ERROR, "Current location unknown"));
            }
            HttpUrl url = HttpUrl.get(BASE_URL + "nearbysearch/json").newBuilder()
                    .addQueryParameter("location", location.getLatitude() + "," + location.getLongitude())
                    .addQueryParameter("rankby", "distance")
                    .addQueryParameter("language", locale.getLanguage())
                    .addQueryParameter("key", apiKey)
                    .build();
            JSONArray results = get(url).optJSONArray("results");
            int count = results != null ? results.length() : 0;
            // Nearer places are likelier: weights count, count-1, ..., 1, normalized to sum 1.
            double total = count * (count + 1) / 2.0;
            List<PlaceLikelihood> likelihoods = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                Place place = toPlace(results.getJSONObject(i), request.getPlaceFields());
                // The likelihood comes only from the result's rank by distance, not from the
                // estimate that the Places SDK reports.
                likelihoods.add(PlaceLikelihood.newInstance(place, (count - i) / total));
            }
            return FindCurrentPlaceResponse.newInstance(likelihoods);
        });
    }

    private <T> Task<T> run(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        EXECUTOR.execute(() -> {
            try {
                source.setResult(work.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private JSONObject get(HttpUrl url) throws Exception {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = InternalNetworking.getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            String text = body != null ? body.string() : "";
            if (!response.isSuccessful()) {
                throw new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, "HTTP " + response.code()));
            }
            JSONObject answer = new JSONObject(text);
            String status = answer.optString("status", "OK");
            if (!"OK".equals(status) && !"ZERO_RESULTS".equals(status)) {
                throw new ApiException(new Status(CommonStatusCodes.ERROR,
                        status + " " + answer.optString("error_message", "")));
            }
            return answer;
        } catch (IOException e) {
            throw new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, String.valueOf(e.getMessage())));
        }
    }

    private static String webFields(List<Place.Field> fields) {
        StringBuilder text = new StringBuilder();
        for (Place.Field field : fields) {
            if (text.length() > 0) {
                text.append(',');
            }
            text.append(field.webName);
        }
        return text.toString();
    }

    private static Place toPlace(JSONObject json, List<Place.Field> fields) {
        Place.Builder builder = Place.builder();
        if (fields.contains(Place.Field.ID)) {
            builder.setId(json.optString("place_id", null));
        }
        if (fields.contains(Place.Field.NAME)) {
            builder.setName(json.optString("name", null));
        }
        if (fields.contains(Place.Field.ADDRESS)) {
            String address = json.optString("formatted_address", null);
            builder.setAddress(address != null ? address : json.optString("vicinity", null));
        }
        JSONObject geometry = json.optJSONObject("geometry");
        JSONObject location = geometry != null ? geometry.optJSONObject("location") : null;
        if (fields.contains(Place.Field.LAT_LNG) && location != null) {
            builder.setLatLng(new LatLng(location.optDouble("lat"), location.optDouble("lng")));
        }
        return builder.build();
    }
}
