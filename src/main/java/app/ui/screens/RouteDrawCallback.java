/*
 * Draws a planned trip on the map of BusScheduleMapFragment when it is called with a route. It
 * clears the map and draws the route as a black line with a start marker titled sourceTitle and a
 * walking-time marker. When the route has more than one point, it centres the camera and closes
 * the shared progress dialog. It then rebuilds the host's routePoints from the stops of every leg
 * in TripPlannerBusScheduleActivity.routeItems and draws them as a bus line with stop and
 * destination markers. Finally it stores the arrival time in currentDate and requests directions
 * from the last bus point to the chosen destination.
 */
package app.ui.screens;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.dialog.ProgressDialogs;
import app.places.PlacesApi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;
import com.quasarex.R;
import com.quasarex.model.BusRoutesNewModelItem;
import com.quasarex.model.BusScheduleDetailsResult;
import com.quasarex.view.TripPlannerBusScheduleActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RouteDrawCallback extends Lambda<Unit> implements Function2<String, List<? extends LatLng>, Unit> {
    public final BusScheduleMapFragment host;
    public final String sourceTitle;

    public RouteDrawCallback(BusScheduleMapFragment host, String sourceTitle) {
        // Arity 2 matches the two parameters of Function2.
        super(2);
        this.host = host;
        this.sourceTitle = sourceTitle;
    }

    @Override
    public Unit invoke(String s, List<? extends LatLng> route) {
        try {
            // A null route skips all drawing and still returns Unit; the String argument is never
            // read.
            if (route != null) {
                // googleMap is read again and null-checked before each use, so a map that is not
                // ready skips the drawing but not the updates to the host's fields.
                GoogleMap map = host.googleMap;
                if (map != null) {
                    // Clearing first removes lines and markers from any earlier call, so repeated
                    // callbacks do not stack drawings.
                    map.clear();
                }

                // The first route point anchors the start marker, the walking-time marker and the
                // camera.
                LatLng point = (LatLng) CollectionsKt.firstOrNull(route);
                PolylineOptions walkOptions = new PolylineOptions();
                Dot dot = new Dot();
                List pattern = d4.v.w.U1(new PatternItem[]{new Gap(5), dot});
                walkOptions.pattern(pattern);
                walkOptions.color(ContextCompat.getColor(host.getAct().getApplicationContext(), R.color.colorBlack));
                walkOptions.width(7.0F);
                walkOptions.addAll((Iterable) route);
                map = host.googleMap;
                if (map != null) {
                    map.addPolyline(walkOptions);
                }

                map = host.googleMap;
                if (map != null) {
                    MarkerOptions startOptions = new MarkerOptions().position(point).title(this.sourceTitle).snippet("");
                    map.addMarker(startOptions.icon(PlacesApi.startPointIcon).draggable(false));
                }

                Log.e(host.logTag, "getCurrentToSourceByLatLng: leaveTime=> " + host.leaveTime);
                map = host.googleMap;
                if (map != null) {
                    // The time marker is shifted by 3e-06 degrees so it sits just beside the start
                    // marker: a first point of (25.0, 55.0) puts it at (25.000003, 54.999997).
                    map.addMarker((new MarkerOptions()).position(new LatLng(point.latitude + 3e-06, point.longitude - 3e-06)).title(host.leaveTime).snippet("").icon(BitmapDescriptorFactory.fromBitmap(host.createMarkerBitmap(R.drawable.curved_shape_marker_green, host.leaveTime, R.drawable.ic_walking_small, null))).draggable(false));
                }

                // A single-point route draws only the start markers; the camera move, the dialog
                // close and the whole bus part need at least two points.
                if (route.size() > 1) {
                    // menuShown is set before any of the bus part runs, so it stays true even if a
                    // later step throws.
                    host.menuShown = true;
                    GoogleMap cameraMap = host.googleMap;
                    if (cameraMap != null) {
                        cameraMap.moveCamera(CameraUpdateFactory.newLatLng(point));
                    }

                    cameraMap = host.googleMap;
                    if (cameraMap != null) {
                        // moveCamera jumps to the start point at once, then animateCamera zooms to
                        // level 12 over the same point.
                        cameraMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 12.0F));
                    }

                    try {
                        Dialog progressDialog = ProgressDialogs.progressDialog;
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                        // The shared dialog reference is cleared whether dismiss succeeds or
                        // throws, so no later caller tries to dismiss the same dialog again.
                        ProgressDialogs.progressDialog = null;
                    } catch (Exception e) {
                        ProgressDialogs.progressDialog = null;
                    }

                    // routePoints is emptied and refilled on each call, so it holds only this
                    // trip: every stop of every non-empty leg in leg order, e.g. legs of 3 and 2
                    // stops give 5 points.
                    host.routePoints.clear();
                    for (BusRoutesNewModelItem item : TripPlannerBusScheduleActivity.routeItems) {
                        Collection<BusScheduleDetailsResult> stops = item.getResult();
                        if (stops != null && !stops.isEmpty()) {
                            ArrayList<BusScheduleDetailsResult> results = item.getResult();
                            if (results != null) {
                                int index = 0;
                                for (BusScheduleDetailsResult stop : results) {
                                    // Only the first stop of each leg gets a marker.
                                    if (index == 0) {
                                        Log.e(host.logTag, "manageRoute: bus stop created=> " + stop.getStopName() + ' ' + stop.getBusTime());
                                        Log.e(host.logTag, "manageRoute: LatLng=> " + stop.getLatitude() + ',' + stop.getLongitude());
                                        // Stop coordinates arrive as strings; a value that is not
                                        // a number throws NumberFormatException, which the catch
                                        // below does not handle, so it leaves invoke.
                                        double latitude = Double.parseDouble(stop.getLatitude());
                                        double longitude = Double.parseDouble(stop.getLongitude());
                                        LatLng stopLatLng = new LatLng(latitude, longitude);
                                        map = host.googleMap;
                                        if (map != null) {
                                            map.addMarker((new MarkerOptions()).position(new LatLng(stopLatLng.latitude + 3e-06, stopLatLng.longitude - 3e-05)).title(stop.getStopName()).snippet("").icon(BitmapDescriptorFactory.fromBitmap(host.createMarkerBitmap(R.drawable.curved_shape_marker_blue, stop.getBusTime(), R.drawable.bus_stop_small, R.drawable.ic_bus_new))));
                                        }
                                    }

                                    // Every stop, with or without a marker, is added to
                                    // routePoints, so the bus line passes through stops that show
                                    // no marker.
                                    ArrayList<LatLng> points = host.routePoints;
                                    double latitude = Double.parseDouble(stop.getLatitude());
                                    double longitude = Double.parseDouble(stop.getLongitude());
                                    points.add(new LatLng(latitude, longitude));
                                    ++index;
                                }
                            }
                        }
                    }

                    PolylineOptions busOptions = new PolylineOptions();
                    Activity activity = host.getAct();
                    busOptions.color(ContextCompat.getColor(activity.getApplicationContext(), R.color.colorBlack));
                    busOptions.width(7.0F);
                    // Unlike the walk line, the bus line sets no pattern, so it is drawn solid and
                    // joins the stops across legs in order.
                    busOptions.addAll(host.routePoints);
                    map = host.googleMap;
                    if (map != null) {
                        map.addPolyline(busOptions);
                    }

                    // The destination is the last stop of the last leg, or of the leg before it when the last one is empty.
                    Collection<BusScheduleDetailsResult> lastResult = ((BusRoutesNewModelItem) CollectionsKt.lastOrNull(TripPlannerBusScheduleActivity.routeItems)).getResult();
                    boolean lastEmpty = lastResult == null || lastResult.isEmpty();
                    ArrayList<BusScheduleDetailsResult> destResults;
                    BusScheduleDetailsResult destStop;
                    if (!lastEmpty) {
                        destResults = ((BusRoutesNewModelItem) CollectionsKt.lastOrNull(TripPlannerBusScheduleActivity.routeItems)).getResult();
                        if (destResults == null) {
                            destStop = null;
                        } else {
                            destStop = (BusScheduleDetailsResult) CollectionsKt.lastOrNull(destResults);
                        }
                    } else {
                        ArrayList<BusRoutesNewModelItem> routeItems = TripPlannerBusScheduleActivity.routeItems;
                        // With three legs and an empty last one this reads index 1; a single empty
                        // leg has no fallback, so no destination is chosen.
                        destResults = routeItems.size() > 1 ? routeItems.get(routeItems.size() - 2).getResult() : null;
                        if (destResults == null || destResults.isEmpty()) {
                            destStop = null;
                        } else {
                            destStop = (BusScheduleDetailsResult) CollectionsKt.lastOrNull(destResults);
                        }
                    }

                    map = host.googleMap;
                    // Without a destination stop there is no red marker, and currentDate is not
                    // updated below.
                    if (map != null && destStop != null) {
                        MarkerOptions destOptions = new MarkerOptions();
                        double latitude = Double.parseDouble(destStop.getLatitude()) + 3e-06;
                        double longitude = Double.parseDouble(destStop.getLongitude()) - 3e-06;
                        MarkerOptions titledOptions = destOptions.position(new LatLng(latitude, longitude)).title(destStop.getStopName()).snippet("");
                        String busTime = destStop.getBusTime();
                        if (busTime == null) {
                            // A destination stop without a bus time throws NullPointerException
                            // here, which is not caught and ends invoke before currentDate and
                            // directions.
                            throw new NullPointerException();
                        }

                        map.addMarker(titledOptions.icon(BitmapDescriptorFactory.fromBitmap(host.createMarkerBitmap(R.drawable.curved_shape_marker_red, busTime, R.drawable.human_standing_bus_stop, null))));
                    }

                    // Drops the seconds from the bus time: "07:45:30 PM" becomes "07:45 PM". The
                    // server's time is read with English AM/PM and written in the device locale,
                    // which BusScheduleMapFragment reads it in. Other input throws ParseException.
                    SimpleDateFormat withSeconds = new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH);
                    SimpleDateFormat withoutSeconds = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                    // When there is no destination stop, currentDate keeps its earlier value, and
                    // the log line shows that.
                    if (destStop != null) {
                        host.currentDate = withoutSeconds.format(withSeconds.parse(destStop.getBusTime()));
                    }
                    Log.e(host.logTag, "manageRoute: busReachTime=> " + host.currentDate);
                    // Directions run from the last bus point to the chosen destination only when
                    // one is set and bus points exist. That same point becomes destLatLng.
                    if (JourneyPlannerFragment.destinationLatLng != null && !host.routePoints.isEmpty()) {
                        host.destLatLng = (LatLng) CollectionsKt.lastOrNull(host.routePoints);
                        LatLng start = new LatLng(((LatLng) CollectionsKt.lastOrNull(host.routePoints)).latitude, ((LatLng) CollectionsKt.lastOrNull(host.routePoints)).longitude);
                        LatLng destination = JourneyPlannerFragment.destinationLatLng;
                        if (destination == null) {
                            throw new NullPointerException();
                        }

                        host.fetchDirections(start, destination, 2);
                    }
                }
            }

            return Unit.INSTANCE;
        } catch (ParseException e) {
            // Only a ParseException from the arrival-time format reaches this handler; by then
            // every marker and line is already drawn, but directions are not requested.
            throw sneakyThrow(e);
        }
    }

    // Lets the checked ParseException propagate unchanged through invoke().
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
