/*
 * Handles each bus location JSON response for the journey tracking screen. It dismisses the shared
 * progress dialog, parses the response with Gson into a BusLocationModel, moves the single bus
 * marker and the camera to the vehicle's current position, and on the first response that carries
 * a path draws start and end markers plus a black route polyline. The state lives on the activity:
 * busLatLng, selectedMarker, routePoints and map are read and written here. routePoints also
 * decides whether the route still has to be drawn. After a successful update it posts a
 * BusTrackingRefreshTask on the main looper, and that post happens only when the response had both
 * coordinates and they parsed.
 */
package app.ui;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.quasarex.R;
import com.quasarex.model.BusLocationModel;
import com.quasarex.model.BusLocationResult;
import com.quasarex.model.PathLine;
import com.quasarex.model.VehicleCurrentLocation;
import com.quasarex.view.JourneyPlannerBusTrackingActivity;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

import app.places.PlacesApi;
import app.dialog.ProgressDialogs;
import app.ui.util.UiHelper;

/**
 * Generic only to fit the Observer interface; every value is cast to JSONObject, so the observed
 * LiveData has to emit JSONObject or null.
 */
public final class BusLocationObserver<T> implements androidx.lifecycle.Observer<T> {
    /**
     * Screen whose map, markers, route list and log tag this observer reads and updates; the
     * observer keeps no state of its own.
     */
    public final JourneyPlannerBusTrackingActivity activity;

    public BusLocationObserver(JourneyPlannerBusTrackingActivity journeyPlannerBusTrackingActivity) {
        this.activity = journeyPlannerBusTrackingActivity;
    }

    @Override
    public void onChanged(T t) {
        JSONObject jSONObject = (JSONObject) t;
        // Dismisses the dialog held in the static ProgressDialogs.progressDialog, which other
        // observers use as well, and clears that reference even when dismiss throws, so the static
        // field stops pointing at this dialog.
        try {
            Dialog progressDialog = ProgressDialogs.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception e2) {
            ProgressDialogs.progressDialog = null;
        }
        JSONObject jSONObject2 = jSONObject;
        // A null response only dismisses the dialog; nothing is drawn and no refresh is posted.
        if (jSONObject2 != null) {
            String logTag = this.activity.logTag;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("keepObserving: response=> ");
            stringBuilder.append(jSONObject2);
            // Logs the whole response at error level under the activity's log tag.
            Log.e(logTag, stringBuilder.toString());
            // Gson maps the response's string form onto BusLocationModel; absent fields come back
            // as null, which is why every getter below is null-checked.
            BusLocationModel busLocationModel = (BusLocationModel) new Gson().fromJson(jSONObject.toString(), BusLocationModel.class);
            BusLocationResult result = busLocationModel.getResult();
            // Safe-call chain: a null result yields a null location, and a null location yields a
            // null latitude.
            VehicleCurrentLocation vehicleCurrentLocation = result != null ? result.getVehicleCurrentLocation() : null;
            String latitude = vehicleCurrentLocation != null ? vehicleCurrentLocation.getLatitude() : null;
            // Both coordinates must be present as strings; if either is absent the whole update is
            // skipped, including the next refresh.
            if (latitude != null && vehicleCurrentLocation.getLongitude() != null) {
                JourneyPlannerBusTrackingActivity journeyPlannerBusTrackingActivity = this.activity;
                // Every coordinate parse runs inside this try, so a non-numeric value such as
                // "abc" raises NumberFormatException, abandons the rest of the drawing and also
                // skips posting the refresh.
                try {
                double toDouble = Double.parseDouble(vehicleCurrentLocation.getLatitude());
                double longitudeValue = Double.parseDouble(vehicleCurrentLocation.getLongitude());
                // The parsed position is kept on the activity as busLatLng, which the bus marker
                // below takes as its position.
                journeyPlannerBusTrackingActivity.busLatLng = new LatLng(toDouble, longitudeValue);
                // Removing the previous bus marker first leaves a single bus marker on the map; on
                // the first response there is none and this step does nothing.
                Marker selectedMarker = this.activity.selectedMarker;
                if (selectedMarker != null) {
                    selectedMarker.remove();
                }
                JourneyPlannerBusTrackingActivity journeyPlannerBusTrackingActivity3 = this.activity;
                GoogleMap map = journeyPlannerBusTrackingActivity3.map;
                Marker busMarker;
                // With no map yet, no marker is created and selectedMarker becomes null, so the
                // next response has nothing to remove.
                if (map != null) {
                    MarkerOptions busMarkerOptions = new MarkerOptions().position(this.activity.busLatLng);
                    PlacesApi placesHelper = PlacesApi.INSTANCE;
                    JourneyPlannerBusTrackingActivity markerActivity = this.activity;
                    double toDouble2 = Double.parseDouble(vehicleCurrentLocation.getLatitude());
                    double markerLongitude = Double.parseDouble(vehicleCurrentLocation.getLongitude());
                    // The title is the locality PlacesApi.getLocality returns for the parsed
                    // coordinates, with an empty snippet and the small bus drawable turned into a
                    // bitmap icon.
                    busMarker = map.addMarker(busMarkerOptions.title(placesHelper.getLocality(markerActivity, toDouble2, markerLongitude))
                            .snippet("")
                            .icon(BitmapDescriptorFactory.fromBitmap(PlacesApi.INSTANCE.getBitmapFromDrawable(this.activity,
                                    R.drawable.ic_complaint_bus_small))));
                } else {
                    busMarker = null;
                }
                journeyPlannerBusTrackingActivity3.selectedMarker = busMarker;
                JourneyPlannerBusTrackingActivity journeyPlannerBusTrackingActivity2 = this.activity;
                // The camera target is built from a fresh parse of the same two strings, so it
                // equals busLatLng.
                double toDouble3 = Double.parseDouble(vehicleCurrentLocation.getLatitude());
                double cameraLongitude = Double.parseDouble(vehicleCurrentLocation.getLongitude());
                LatLng latLng = new LatLng(toDouble3, cameraLongitude);
                GoogleMap cameraMap = journeyPlannerBusTrackingActivity2.map;
                if (cameraMap != null) {
                    // moveCamera jumps to the bus at the current zoom, then animateCamera zooms to
                    // level 15 on the same point; the map field is read again before each call.
                    cameraMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                }
                cameraMap = journeyPlannerBusTrackingActivity2.map;
                if (cameraMap != null) {
                    cameraMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
                }
                // The result is read again to check for a path; a response without one only
                // updates the bus marker and camera.
                result = busLocationModel.getResult();
                if ((result != null ? result.getPathLine() : null) != null) {
                    // The route is drawn only once, while no route points are stored yet
                    Collection routePoints = this.activity.routePoints;
                    // routePoints is filled further below, so once a route has been stored later
                    // responses skip markers and polyline. Example: a first response with three
                    // path points adds start and end markers, three route points and a polyline;
                    // the next response finds three stored points and draws none of them.
                    if (routePoints == null || routePoints.isEmpty()) {
                        GoogleMap startMap = this.activity.map;
                        if (startMap != null) {
                            // Start marker: its position and title come from the path entry
                            // returned by CollectionsKt.firstOrNull, and it uses PlacesApi.startPointIcon.
                            MarkerOptions markerOptions = new MarkerOptions();
                            BusLocationResult latitudeResult = busLocationModel.getResult();
                            ArrayList<PathLine> latitudePath;
                            PathLine latitudePoint;
                            String pointLatitude;
                            Double startLatitude;
                            // Each link of this chain can be null: no result, no path, an empty
                            // path (firstOrNull gives null) or a missing latitude all leave
                            // startLatitude null, and then no start marker is added.
                            if (latitudeResult != null && (latitudePath = latitudeResult.getPathLine()) != null
                                    && (latitudePoint = CollectionsKt.firstOrNull(latitudePath)) != null
                                    && (pointLatitude = latitudePoint.getLatitude()) != null) {
                                startLatitude = Double.parseDouble(pointLatitude);
                            } else {
                                startLatitude = null;
                            }
                            Double doubleValue = startLatitude;
                            BusLocationResult longitudeResult = busLocationModel.getResult();
                            ArrayList<PathLine> longitudePath;
                            PathLine longitudePoint;
                            String pointLongitude;
                            Double startLongitude;
                            if (longitudeResult != null && (longitudePath = longitudeResult.getPathLine()) != null
                                    && (longitudePoint = CollectionsKt.firstOrNull(longitudePath)) != null
                                    && (pointLongitude = longitudePoint.getLongitude()) != null) {
                                startLongitude = Double.parseDouble(pointLongitude);
                            } else {
                                startLongitude = null;
                            }
                            Double doubleValue2 = startLongitude;
                            // The start marker gets a position and is added only when both
                            // first-entry coordinates are non-null.
                            if (doubleValue != null && doubleValue2 != null) {
                            MarkerOptions positionedOptions = markerOptions.position(new LatLng(doubleValue, doubleValue2));
                            BusLocationResult stopResult = busLocationModel.getResult();
                            ArrayList<PathLine> stopPath;
                            PathLine stopPoint;
                            String stopName;
                            if (stopResult != null && (stopPath = stopResult.getPathLine()) != null
                                    && (stopPoint = CollectionsKt.firstOrNull(stopPath)) != null) {
                                // The first entry's stop name becomes the marker title and is
                                // passed as null when the entry has none.
                                stopName = stopPoint.getStopName();
                            } else {
                                stopName = null;
                            }
                            MarkerOptions startOptions = positionedOptions.title(stopName).snippet("");
                            // UiHelper.addMarkerWithIcon receives the finished options, the start
                            // point icon, false and the map read above.
                            UiHelper.addMarkerWithIcon(startOptions, PlacesApi.startPointIcon, false, startMap);
                            }
                        }
                        GoogleMap endMap = this.activity.map;
                        if (endMap != null) {
                            // End marker: built the same way from the entry returned by CollectionsKt.lastOrNull,
                            // with PlacesApi.dropPointIcon.
                            MarkerOptions markerOptions2 = new MarkerOptions();
                            BusLocationResult latitudeResult = busLocationModel.getResult();
                            ArrayList<PathLine> latitudePath;
                            PathLine latitudePoint;
                            String pointLatitude;
                            Double endLatitude;
                            // Same null handling as the start marker; with a one-entry path
                            // firstOrNull and lastOrNull return the same entry, so start and end
                            // markers sit on the same point.
                            if (latitudeResult != null && (latitudePath = latitudeResult.getPathLine()) != null
                                    && (latitudePoint = CollectionsKt.lastOrNull(latitudePath)) != null
                                    && (pointLatitude = latitudePoint.getLatitude()) != null) {
                                endLatitude = Double.parseDouble(pointLatitude);
                            } else {
                                endLatitude = null;
                            }
                            Double doubleValue = endLatitude;
                            BusLocationResult longitudeResult = busLocationModel.getResult();
                            ArrayList<PathLine> longitudePath;
                            PathLine longitudePoint;
                            String pointLongitude;
                            Double endLongitude;
                            if (longitudeResult != null && (longitudePath = longitudeResult.getPathLine()) != null
                                    && (longitudePoint = CollectionsKt.lastOrNull(longitudePath)) != null
                                    && (pointLongitude = longitudePoint.getLongitude()) != null) {
                                endLongitude = Double.parseDouble(pointLongitude);
                            } else {
                                endLongitude = null;
                            }
                            Double doubleValue2 = endLongitude;
                            // The end marker is added only when both last-entry coordinates are
                            // present.
                            if (doubleValue != null && doubleValue2 != null) {
                            MarkerOptions positionedOptions = markerOptions2.position(new LatLng(doubleValue, doubleValue2));
                            BusLocationResult stopResult = busLocationModel.getResult();
                            ArrayList<PathLine> stopPath;
                            PathLine stopPoint;
                            String stopName;
                            if (stopResult != null && (stopPath = stopResult.getPathLine()) != null
                                    && (stopPoint = CollectionsKt.lastOrNull(stopPath)) != null) {
                                // The title is the last entry's stop name, or null when that entry
                                // has none.
                                stopName = stopPoint.getStopName();
                            } else {
                                stopName = null;
                            }
                            MarkerOptions endOptions = positionedOptions.title(stopName).snippet("");
                            // Added through the same helper as the start marker, but with the drop
                            // point icon.
                            UiHelper.addMarkerWithIcon(endOptions, PlacesApi.dropPointIcon, false, endMap);
                            }
                        }
                        BusLocationResult result3 = busLocationModel.getResult();
                        if (result3 != null) {
                            ArrayList<PathLine> pathLine = result3.getPathLine();
                            if (pathLine != null) {
                                // Every path entry is parsed and appended in path order to the
                                // activity's routePoints, which fixes the order the polyline
                                // follows and makes the list non-empty for later responses.
                                for (PathLine next : pathLine) {
                                    ArrayList<LatLng> points = this.activity.routePoints;
                                    double pointLatitude = Double.parseDouble(next.getLatitude());
                                    double pointLongitude = Double.parseDouble(next.getLongitude());
                                    points.add(new LatLng(pointLatitude, pointLongitude));
                                }
                            }
                        }
                        JourneyPlannerBusTrackingActivity journeyPlannerBusTrackingActivity4 = this.activity;
                        PolylineOptions polylineOptions = new PolylineOptions();
                        // The line colour is the colorBlack resource, resolved through the
                        // application context.
                        polylineOptions.color(androidx.core.content.ContextCompat.getColor(journeyPlannerBusTrackingActivity4.getApplicationContext(), R.color.colorBlack));
                        polylineOptions.width(7.0f);
                        // The polyline takes every point stored in routePoints, not only this
                        // response's path.
                        polylineOptions.addAll(journeyPlannerBusTrackingActivity4.routePoints);
                        GoogleMap routeMap = journeyPlannerBusTrackingActivity4.map;
                        if (routeMap != null) {
                            // The polyline is added only when the map exists.
                            routeMap.addPolyline(polylineOptions);
                        }
                    }
                }
                // Ask for the bus location again in 15 seconds
                new Handler(Looper.getMainLooper()).postDelayed(new BusTrackingRefreshTask(this), 15000L);
                } catch (NumberFormatException e) {
                    // A coordinate that fails to parse is logged with its exception; because the
                    // refresh post sits inside the try, no further request is scheduled from this
                    // response.
                    Log.e(this.activity.logTag, "keepObserving: invalid coordinate", e);
                }
            }
        }
    }
}
