/*
 * Turns a DirectionParams into an asynchronous Google Directions call and reports the outcome to a
 * DirectionCallback. execute first makes sure DirectionServiceHolder has a Retrofit
 * DirectionService. It builds that service once, over an OkHttp client whose logging follows
 * DirectionsConfig at that moment. It then formats the origin, destination and optional waypoints
 * as text and enqueues the call.
 */
package app.directions.model;

import app.directions.DirectionCallback;
import app.directions.config.DirectionsConfig;
import app.directions.service.DirectionServiceHolder;

import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.network.DirectionService;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.List;

import p3.y.c.j;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DirectionRequest {

    public DirectionParams params;

    /**
     * Only tag, origin and destination come from the arguments; the other options keep the
     * DirectionParams defaults of null strings and false flags.
     */
    public DirectionRequest(String name, LatLng origin, LatLng dest, List<LatLng> waypoints) {
        DirectionParams direction = new DirectionParams();
        direction.tag = name;
        direction.origin = origin;
        direction.destination = dest;
        direction.waypoints = null;
        this.params = direction;
    }

    public DirectionHandle execute(final DirectionCallback callback) {
        if (DirectionServiceHolder.instance == null) {
            DirectionServiceHolder.instance = new DirectionServiceHolder();
        }
        DirectionServiceHolder holder = DirectionServiceHolder.instance;
        String waypoints = null;
        // The service is built only on the first call and reused afterwards, so changing
        // DirectionsConfig.instance.enabled later does not change logging.
        if (holder.service == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            if (DirectionsConfig.instance == null) {
                DirectionsConfig.instance = new DirectionsConfig();
            }
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            if (DirectionsConfig.instance == null) {
                DirectionsConfig.instance = new DirectionsConfig();
            }
            // When on, the interceptor logs the full request and response bodies.
            if (DirectionsConfig.instance.enabled) {
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                j.f(interceptor, "interceptor");
                clientBuilder.addInterceptor(interceptor);
            }
            // Retrofit requires the base URL to end in a slash, and the Gson converter turns JSON
            // replies into Direction objects.
            holder.service = retrofitBuilder.client(clientBuilder.build())
                    .baseUrl("https://maps.googleapis.com/maps/api/")
                    .addConverterFactory(GsonConverterFactory.create()).build()
                    .create(DirectionService.class);
        }
        DirectionService service = holder.service;
        // Each point becomes "lat,lng" through Double.toString; for example 25.2 and 55.3 give
        // "25.2,55.3". Origin and destination must be non-null here.
        String origin = this.params.origin.latitude + "," + this.params.origin.longitude;
        String destination = this.params.destination.latitude + "," + this.params.destination.longitude;
        List<LatLng> points = this.params.waypoints;
        // A null or empty list leaves waypoints null. For example, with optimizeWaypoints set and
        // points (1.5,2.5) and (3.0,4.0), the text is "optimize:true|1.5,2.5|3.0,4.0".
        if (points != null && !points.isEmpty()) {
            StringBuilder builder = new StringBuilder(
                    this.params.optimizeWaypoints ? "optimize:true|" : "");
            builder.append(points.get(0).latitude);
            builder.append(",");
            builder.append(points.get(0).longitude);
            for (int i = 1; i < points.size(); i++) {
                builder.append("|");
                builder.append(points.get(i).latitude);
                builder.append(",");
                builder.append(points.get(i).longitude);
            }
            waypoints = builder.toString();
        }
        DirectionParams params = this.params;
        // Arguments are positional, so their order must match getDirection's parameter list, with
        // tag last.
        Call<Direction> execute = service.getDirection(origin, destination, waypoints, params.mode, params.language, params.units, params.region, params.avoid, params.transitMode, params.alternatives, params.tag);
        // enqueue returns at once, and the result arrives later through the methods below.
        execute.enqueue(new Callback<Direction>() {
            @Override
            public void onResponse(Call<Direction> call, Response<Direction> response) {
                // Retrofit calls onResponse for any HTTP reply, error statuses included, and for
                // those body() is null. The callback then gets null and the text "null" from Gson.
                if (callback != null) {
                    callback.onSuccess(response.body(), new Gson().toJson(response.body()));
                }
            }

            @Override
            public void onFailure(Call<Direction> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
        return new DirectionHandle(execute);
    }
}
