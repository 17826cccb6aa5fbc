/*
 * Draws a route on JourneyPlannerFragment's map when called with a string and a list of points. A
 * non-null list clears the map, adds a dark grey polyline 7 pixels wide and copies the points into
 * the fragment's routePoints. It then places a start marker on the first point, adds an end marker
 * on the last point when there are at least two, and centres the camera on the start at zoom 15. A
 * null list shows a search_not_found dialog through SearchNotFoundRunnable. Both paths end by
 * making the reset and confirm buttons visible.
 */
package app.ui.screens;

import android.util.Log;

import app.ResourceIds;
import app.places.PlacesApi;
import app.ui.util.UiHelper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.quasarex.R;
import com.quasarex.model.JourneyPlannerResult;
import com.quasarex.view.customViews.MyButtonRegular;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class RouteDrawnHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<String, List<? extends LatLng>, kotlin.Unit> {
    public final JourneyPlannerFragment fragment;

    public RouteDrawnHandler(JourneyPlannerFragment journeyPlannerFragment) {
        super(2);
        this.fragment = journeyPlannerFragment;
    }

    @Override
    public kotlin.Unit invoke(String obj, List<? extends LatLng> obj2) {
        String str = (String) obj;
        List list = (List) obj2;
        p3.y.c.j.g(str, "s");
        if (list != null) {
            // googleMap may be null, and each map step checks it on its own, while routePoints and
            // the buttons are updated regardless.
            GoogleMap googleMap = this.fragment.googleMap;
            if (googleMap != null) {
                // Clearing first removes the earlier route and markers, so the map shows only this
                // call's route.
                googleMap.clear();
            }
            PolylineOptions polylineOptions = new PolylineOptions();
            // The colour is resolved with ContextCompat from the application context of the host
            // activity.
            polylineOptions.color(androidx.core.content.ContextCompat.getColor(this.fragment.getHostActivity().getApplicationContext(), R.color.colorMainDarkGrey));
            polylineOptions.width(7.0f);
            polylineOptions.addAll(list);
            // routePoints is replaced rather than appended to, so after this call it holds exactly
            // this route's points.
            this.fragment.routePoints.clear();
            this.fragment.routePoints.addAll(list);
            GoogleMap googleMap2 = this.fragment.googleMap;
            if (googleMap2 != null) {
                googleMap2.addPolyline(polylineOptions);
            }
            Log.e(this.fragment.tag, "placeSourceOrDestinationMarker: 1349 " + list);
            // An empty list clears the map again, which removes the polyline just added; no marker
            // or camera move follows.
            if (list.isEmpty()) {
                GoogleMap googleMap3 = this.fragment.googleMap;
                if (googleMap3 != null) {
                    googleMap3.clear();
                }
            }
            GoogleMap googleMap4 = this.fragment.googleMap;
            if (googleMap4 != null && !list.isEmpty()) {
                // The start marker is titled with the txtFromValue text. Its snippet is built from
                // the source stop number, "//" and the route number, and a null sourceStop puts
                // "null" in the stop part.
                LatLng latLng = (LatLng) CollectionsKt.firstOrNull(list);
                MarkerOptions position = new MarkerOptions().position(new LatLng(latLng.latitude, latLng.longitude));
                MyTextViewRegular myTextViewRegular = (MyTextViewRegular) JourneyPlannerFragment.getRootView(this.fragment).findViewById(ResourceIds.txtFromValue);
                p3.y.c.j.c(myTextViewRegular, "rootView.txtFromValue");
                MarkerOptions title = position.title(myTextViewRegular.getText().toString());
                StringBuilder sb = new StringBuilder();
                JourneyPlannerResult journeyPlannerResult = this.fragment.sourceStop;
                sb.append(journeyPlannerResult != null ? journeyPlannerResult.getStopNumber() : null);
                sb.append("//");
                JourneyPlannerResult journeyPlannerResult2 = this.fragment.sourceStop;
                UiHelper.addDraggableMarker(UiHelper.setSnippet(sb, journeyPlannerResult2 != null ? journeyPlannerResult2.getRouteNumber() : null, title), PlacesApi.startPointIcon, false, googleMap4);
            }
            // A single point gets only the start marker; two or more points give one marker at
            // each end.
            if (list.size() > 1) {
                GoogleMap googleMap5 = this.fragment.googleMap;
                if (googleMap5 != null) {
                    LatLng latLng2 = (LatLng) CollectionsKt.lastOrNull(list);
                    MarkerOptions position2 = new MarkerOptions().position(new LatLng(latLng2.latitude, latLng2.longitude));
                    MyTextViewRegular myTextViewRegular2 = (MyTextViewRegular) JourneyPlannerFragment.getRootView(this.fragment).findViewById(ResourceIds.txtToValue);
                    p3.y.c.j.c(myTextViewRegular2, "rootView.txtToValue");
                    MarkerOptions title2 = position2.title(myTextViewRegular2.getText().toString());
                    StringBuilder sb2 = new StringBuilder();
                    JourneyPlannerResult journeyPlannerResult3 = this.fragment.destStop;
                    sb2.append(journeyPlannerResult3 != null ? journeyPlannerResult3.getStopNumber() : null);
                    sb2.append("//");
                    JourneyPlannerResult journeyPlannerResult4 = this.fragment.destStop;
                    UiHelper.addDraggableMarker(UiHelper.setSnippet(sb2, journeyPlannerResult4 != null ? journeyPlannerResult4.getRouteNumber() : null, title2), PlacesApi.dropPointIcon, false, googleMap5);
                }
            }
            JourneyPlannerFragment journeyPlannerFragment = this.fragment;
            if (!list.isEmpty()) {
                // The camera centres on the first point, the start of the route, rather than on
                // its middle.
                LatLng latLng3 = (LatLng) CollectionsKt.firstOrNull(list);
                journeyPlannerFragment.moveCamera(new LatLng(latLng3.latitude, latLng3.longitude), 15.0f);
            }
            MyButtonRegular myButtonRegular = (MyButtonRegular) JourneyPlannerFragment.getRootView(this.fragment).findViewById(ResourceIds.btnResetYourTrip);
            p3.y.c.j.c(myButtonRegular, "rootView.btnResetYourTrip");
            myButtonRegular.setVisibility(0);
            MyButtonRegular myButtonRegular2 = (MyButtonRegular) JourneyPlannerFragment.getRootView(this.fragment).findViewById(ResourceIds.btnConfirmYourTrip);
            p3.y.c.j.c(myButtonRegular2, "rootView.btnConfirmYourTrip");
            myButtonRegular2.setVisibility(0);
            return kotlin.Unit.INSTANCE;
        }
        Log.e(this.fragment.tag, "placeSourceOrDestinationMarker 1: Path not found");
        // runOnUiThread runs the dialog at once if already on the UI thread; otherwise it queues
        // it there.
        this.fragment.getHostActivity().runOnUiThread(new SearchNotFoundRunnable(this));
        MyButtonRegular myButtonRegular3 = (MyButtonRegular) JourneyPlannerFragment.getRootView(this.fragment).findViewById(ResourceIds.btnConfirmYourTrip);
        p3.y.c.j.c(myButtonRegular3, "rootView.btnConfirmYourTrip");
        myButtonRegular3.setVisibility(0);
        MyButtonRegular myButtonRegular4 = (MyButtonRegular) JourneyPlannerFragment.getRootView(this.fragment).findViewById(ResourceIds.btnResetYourTrip);
        p3.y.c.j.c(myButtonRegular4, "rootView.btnResetYourTrip");
        myButtonRegular4.setVisibility(0);
        return kotlin.Unit.INSTANCE;
    }
}
