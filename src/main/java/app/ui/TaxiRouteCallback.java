/*
 * Handles the result of a directions request for DummyTaxiActivity. Either outcome first dismisses
 * and clears the shared ProgressDialogs.progressDialog. On success with at least one route, it
 * removes the previous route line and places a taxi marker at the first leg's start, turned using
 * the first overview polyline points. It then draws the first leg's path and, about two seconds
 * later, hands the full point list to TaxiMoveRunnable. A failure is only logged. The marker and
 * polyline are stored on the activity, so the next success can remove the old line.
 */
package app.ui;

import android.app.Dialog;
import android.os.Handler;
import android.util.Log;

import com.akexorcist.googledirection.model.Coordination;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Info;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;
import com.akexorcist.googledirection.model.RoutePolyline;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.quasarex.R;
import com.quasarex.view.DummyTaxiActivity;
import app.places.PlacesApi;
import app.dialog.ProgressDialogs;
import app.ui.util.UiHelper;
import p3.y.c.j;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TaxiRouteCallback implements com.akexorcist.googledirection.DirectionCallback {
    public final DummyTaxiActivity activity;

    public TaxiRouteCallback(DummyTaxiActivity dummyTaxiActivity) {
        this.activity = dummyTaxiActivity;
    }

    @Override
    public void onDirectionSuccess(Direction direction, String rawBody) {
        Marker marker;
        j.g(direction, "direction");
        j.g(rawBody, "rawBody");
        Log.d("RawBody", rawBody);
        // The static dialog is set to null even when dismiss throws, so no later code sees a stale
        // reference.
        try {
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception unused) {
            ProgressDialogs.progressDialog = null;
        }
        // A response that is not OK or has no routes leaves the map unchanged, including any
        // earlier polyline.
        if (direction.isOK() && direction.isOK() && direction.getRouteList() != null && direction.getRouteList().size() > 0) {
            Polyline polyline = this.activity.polyline;
            if (polyline != null) {
                polyline.remove();
            }
            // Only the first route and its first leg are used; a route with an empty leg list
            // would throw IndexOutOfBoundsException.
            Route route = direction.getRouteList().get(0);
            j.c(route, "route");
            Leg leg = route.getLegList().get(0);
            j.c(leg, "legList");
            Info duration = leg.getDuration();
            j.c(duration, "legList.duration");
            duration.getText();
            Coordination startLocation = leg.getStartLocation();
            j.c(startLocation, "legList.startLocation");
            double latitude = startLocation.getLatitude();
            Coordination startLocationForLongitude = leg.getStartLocation();
            j.c(startLocationForLongitude, "legList.startLocation");
            LatLng latLng = new LatLng(latitude, startLocationForLongitude.getLongitude());
            DummyTaxiActivity dummyTaxiActivity = this.activity;
            GoogleMap googleMap = dummyTaxiActivity.map;
            // With no map, activity.marker is set to null rather than kept from a previous call.
            if (googleMap == null) {
                marker = null;
            } else {
                MarkerOptions markerOptions = new MarkerOptions().position(latLng).title("Taxi_Updated");
                marker = googleMap.addMarker(markerOptions.icon(PlacesApi.nearbyVehicleIcon));
            }
            dummyTaxiActivity.marker = marker;
            RoutePolyline overviewPolyline = route.getOverviewPolyline();
            j.c(overviewPolyline, "route.overviewPolyline");
            final List<LatLng> pointList = overviewPolyline.getPointList();
            j.c(pointList, "latLngList");
            for (LatLng point : pointList) {
                Log.d("PolyLine", point.latitude + "," + point.longitude);
            }
            // take keeps at most two points, so the lookup works only when activity.index is 0;
            // index 1 would read position 2 and throw. A polyline with one point skips the
            // rotation.
            List leadingPoints = new java.util.ArrayList<>(CollectionsKt.take(pointList, 2));
            if (leadingPoints.size() >= 2) {
                LatLng firstLatLng = (LatLng) leadingPoints.get(this.activity.index);
                LatLng secondLatLng = (LatLng) leadingPoints.get(this.activity.index + 1);
                DummyTaxiActivity bearingActivity = this.activity;
                // The marker is rotated by the value that computeBearing returns for the two
                // points.
                bearingActivity.rotateMarker(bearingActivity.marker, (float) DummyTaxiActivity.computeBearing(bearingActivity, firstLatLng, secondLatLng));
            }
            Leg firstLeg = route.getLegList().get(0);
            j.c(firstLeg, "route.legList[0]");
            PolylineOptions polylineOptions = d4.v.w.a0(this.activity.getApplicationContext(), firstLeg.getDirectionPoint(), 2, androidx.core.content.ContextCompat.getColor(this.activity.getApplicationContext(), R.color.colorMainDarkGrey));
            DummyTaxiActivity routeActivity = this.activity;
            GoogleMap routeMap = routeActivity.map;
            // When the map is null, addPolyline is skipped and activity.polyline is left null for
            // the next removal check.
            routeActivity.polyline = routeMap != null ? routeMap.addPolyline(polylineOptions) : null;
            // Two delays stack: this runnable waits 1000 ms, then posts TaxiMoveRunnable with
            // another 1000 ms, so movement starts about 2000 ms after the route arrives.
            // TaxiMoveRunnable also receives the handler it was posted on.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    DummyTaxiActivity taxiActivity = TaxiRouteCallback.this.activity;
                    List list = pointList;
                    j.c(list, "latLngList");
                    if (taxiActivity != null) {
                        j.g(list, "arrayLatLng");
                        Handler handler = new Handler();
                        handler.postDelayed(new TaxiMoveRunnable(taxiActivity, list, handler), 1000);
                        return;
                    }
                    // A null activity reaches throw null, which raises NullPointerException inside
                    // the posted runnable.
                    throw null;
                }
            }, 1000);
        }
    }

    @Override
    public void onDirectionFailure(Throwable th) {
        j.g(th, "t");
        try {
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception unused) {
            ProgressDialogs.progressDialog = null;
        }
        // Only a debug log records the failure; nothing is shown to the user here.
        UiHelper.logDebugThrowable("", th, "DirectionFailure");
    }
}
