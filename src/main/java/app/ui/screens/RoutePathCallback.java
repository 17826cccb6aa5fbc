/*
 * Route result callback for the journey planner that draws the route and keeps the fragment's
 * route state in step. A non-null point list clears the map, draws a 7 px dark grey polyline and
 * copies the points into owner.routePoints. When the list has points, it also replaces
 * sourceMarker and destMarker with markers on the first and last points. A null list counts as no
 * path and posts SearchNotFoundRunnable2 to the UI thread. Either way, the reset and confirm
 * buttons end up visible.
 */
package app.ui.screens;

import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ResourceIds;
import app.places.PlacesApi;
import app.ui.util.UiHelper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.quasarex.R;
import com.quasarex.model.JourneyPlannerResult;
import com.quasarex.view.customViews.MyButtonRegular;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class RoutePathCallback extends Lambda<kotlin.Unit> implements Function2<String, List<? extends LatLng>, Unit> {
    /**
     * Titles are held in Ref.ObjectRef boxes, so a caller sharing the boxes can change element
     * before the callback runs. invoke reads the value current at that time.
     */
    public RoutePathCallback(JourneyPlannerFragment journeyPlannerFragment, Ref.ObjectRef sourceTitle, Ref.ObjectRef destinationTitle) {
        super(2);
        this.owner = journeyPlannerFragment;
        this.sourceTitle = sourceTitle;
        this.destinationTitle = destinationTitle;
    }

    /** The titles as plain strings, the way JourneyPlannerFragment.showPathByLatLng passes them. */
    public RoutePathCallback(JourneyPlannerFragment journeyPlannerFragment, String sourceTitle, String destinationTitle) {
        // This constructor creates and fills its own boxes, so no caller shares them.
        this(journeyPlannerFragment, new Ref.ObjectRef(), new Ref.ObjectRef());
        this.sourceTitle.element = sourceTitle;
        this.destinationTitle.element = destinationTitle;
    }

    @Override
    public Unit invoke(String str, List<? extends LatLng> list) {
        // The string argument is only required to be non-null; it is not shown anywhere here.
        Intrinsics.checkParameterIsNotNull(str, "s");
        if (list != null) {
            GoogleMap googleMap = this.owner.googleMap;
            if (googleMap != null) {
                // Clearing first removes the old polyline and markers before the new route is
                // drawn.
                googleMap.clear();
            }
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.color(ContextCompat.getColor(this.owner.getHostActivity().getApplicationContext(), R.color.colorMainDarkGrey));
            polylineOptions.width(7.0f);
            polylineOptions.addAll((List) list);
            // routePoints is replaced, not appended to, so it holds exactly the latest route, even
            // an empty one.
            this.owner.routePoints.clear();
            this.owner.routePoints.addAll(list);
            GoogleMap googleMap2 = this.owner.googleMap;
            if (googleMap2 != null) {
                googleMap2.addPolyline(polylineOptions);
            }
            Log.e(this.owner.logTag, "placeSourceOrDestinationMarker: 1034 " + list);
            // For an empty list the map is cleared again and no markers are made, so sourceMarker
            // and destMarker keep their earlier references.
            if (list.isEmpty()) {
                GoogleMap googleMap3 = this.owner.googleMap;
                if (googleMap3 != null) {
                    googleMap3.clear();
                }
            } else {
                // Previous markers are removed, then both fields are overwritten with the new
                // ones.
                Marker marker = this.owner.sourceMarker;
                if (marker != null) {
                    marker.remove();
                }
                Marker marker2 = this.owner.destMarker;
                if (marker2 != null) {
                    marker2.remove();
                }
                JourneyPlannerFragment journeyPlannerFragment = this.owner;
                GoogleMap googleMap4 = journeyPlannerFragment.googleMap;
                Marker marker3 = null;
                String str2 = "";
                if (googleMap4 != null) {
                    MarkerOptions title = new MarkerOptions().position(new LatLng(((LatLng) CollectionsKt.first(list)).latitude, ((LatLng) CollectionsKt.first(list)).longitude)).title((String) this.sourceTitle.element);
                    StringBuilder sb = new StringBuilder();
                    JourneyPlannerResult journeyPlannerResult = this.owner.sourceStop;
                    String stopNumber;
                    // The snippet starts with the source stop number and "//", and
                    // UiHelper.setSnippet gets that builder plus the route number. For example,
                    // stop 12 and route 7 pass "12//" and "7". Missing stop data gives empty
                    // parts.
                    if (journeyPlannerResult == null || (stopNumber = journeyPlannerResult.getStopNumber()) == null) {
                        stopNumber = "";
                    }
                    sb.append(stopNumber);
                    sb.append("//");
                    JourneyPlannerResult journeyPlannerResult2 = this.owner.sourceStop;
                    String routeNumber;
                    if (journeyPlannerResult2 == null || (routeNumber = journeyPlannerResult2.getRouteNumber()) == null) {
                        routeNumber = "";
                    }
                    MarkerOptions snippet = UiHelper.setSnippet(sb, routeNumber, title);
                    PlacesApi placesHelper = PlacesApi.INSTANCE;
                    marker3 = UiHelper.addMarkerAndReturn(snippet, PlacesApi.startPointIcon, false, googleMap4);
                }
                // If googleMap is null the field becomes null rather than keeping the old marker.
                journeyPlannerFragment.sourceMarker = marker3;
                JourneyPlannerFragment journeyPlannerFragment2 = this.owner;
                GoogleMap googleMap5 = journeyPlannerFragment2.googleMap;
                Marker marker4 = null;
                if (googleMap5 != null) {
                    // The destination marker mirrors the source one on the last point, using
                    // destStop and destinationTitle. For a one-point route, both markers share a
                    // position.
                    MarkerOptions title2 = new MarkerOptions().position(new LatLng(((LatLng) CollectionsKt.last(list)).latitude, ((LatLng) CollectionsKt.last(list)).longitude)).title((String) this.destinationTitle.element);
                    StringBuilder sb2 = new StringBuilder();
                    JourneyPlannerResult journeyPlannerResult3 = this.owner.destStop;
                    String stopNumber2;
                    if (journeyPlannerResult3 == null || (stopNumber2 = journeyPlannerResult3.getStopNumber()) == null) {
                        stopNumber2 = "";
                    }
                    sb2.append(stopNumber2);
                    sb2.append("//");
                    JourneyPlannerResult journeyPlannerResult4 = this.owner.destStop;
                    if (journeyPlannerResult4 != null) {
                        String routeNumber2 = journeyPlannerResult4.getRouteNumber();
                        if (routeNumber2 != null) {
                            str2 = routeNumber2;
                        }
                    }
                    MarkerOptions snippet2 = UiHelper.setSnippet(sb2, str2, title2);
                    PlacesApi placesHelper2 = PlacesApi.INSTANCE;
                    marker4 = UiHelper.addMarkerAndReturn(snippet2, PlacesApi.dropPointIcon, false, googleMap5);
                }
                journeyPlannerFragment2.destMarker = marker4;
            }
            View findViewById = (MyButtonRegular) JourneyPlannerFragment.getRootView(this.owner).findViewById(ResourceIds.btnResetYourTrip);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "rootView.btnResetYourTrip");
            // 0 is View.VISIBLE; both buttons appear after any non-null result, empty or not.
            findViewById.setVisibility(0);
            View findViewById2 = (MyButtonRegular) JourneyPlannerFragment.getRootView(this.owner).findViewById(ResourceIds.btnConfirmYourTrip);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "rootView.btnConfirmYourTrip");
            findViewById2.setVisibility(0);
        } else {
            Log.e(this.owner.logTag, "placeSourceOrDestinationMarker 1: Path not found");
            // With no path, SearchNotFoundRunnable2 is posted to the UI thread with this callback,
            // and the map and routePoints stay as they were.
            this.owner.getHostActivity().runOnUiThread(new SearchNotFoundRunnable2(this));
            // The buttons are shown here too, so the user can still reset or confirm without a
            // path.
            View findViewById = (MyButtonRegular) JourneyPlannerFragment.getRootView(this.owner).findViewById(ResourceIds.btnConfirmYourTrip);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "rootView.btnConfirmYourTrip");
            findViewById.setVisibility(0);
            View findViewById2 = (MyButtonRegular) JourneyPlannerFragment.getRootView(this.owner).findViewById(ResourceIds.btnResetYourTrip);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "rootView.btnResetYourTrip");
            findViewById2.setVisibility(0);
        }
        return Unit.INSTANCE;
    }

    public final JourneyPlannerFragment owner;
    public final Ref.ObjectRef sourceTitle;
    public final Ref.ObjectRef destinationTitle;
}
