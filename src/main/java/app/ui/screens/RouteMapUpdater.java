/*
 * Function2 that redraws the journey planner map from a route's points. It clears the map, draws
 * the route as a grey polyline, copies the points into the fragment's routePoints, and places
 * start and end markers labelled from the from/to text views and the source and destination stops.
 * A null list means no path was found, and it posts NotFoundRunnable to the UI thread instead. In
 * both cases the reset and confirm buttons are made visible at the end. Every map call is skipped
 * while googleMap is null, but routePoints is still updated.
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

public final class RouteMapUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<String, List<? extends LatLng>, kotlin.Unit> {
   public final JourneyPlannerFragment owner;

   public RouteMapUpdater(JourneyPlannerFragment tripHomeFragment) {
      super(2);
      this.owner = tripHomeFragment;
   }

   @Override
   public kotlin.Unit invoke(String s, List<? extends LatLng> points) {
      this.redraw((String)s, (List)points);
      return kotlin.Unit.INSTANCE;
   }

   private void redraw(String s, List points) {
      p3.y.c.j.g(s, "s");
      // Null and empty lists are handled differently. Null draws nothing and leaves routePoints as
      // it was, while an empty list still clears the map and empties routePoints.
      if (points != null) {
         GoogleMap map = this.owner.googleMap;
         if (map != null) {
            // Clearing first removes the previous route and markers, so repeated calls do not
            // stack drawings.
            map.clear();
         }

         PolylineOptions polylineOptions = new PolylineOptions();
         polylineOptions.color(androidx.core.content.ContextCompat.getColor(this.owner.getHostActivity().getApplicationContext(), R.color.colorMainDarkGrey));
         polylineOptions.width(7.0F);
         polylineOptions.addAll(points);
         // routePoints is cleared and then refilled so it holds exactly the points drawn in this
         // call.
         this.owner.routePoints.clear();
         this.owner.routePoints.addAll(points);
         map = this.owner.googleMap;
         if (map != null) {
            map.addPolyline(polylineOptions);
         }

         Log.e(this.owner.tag, "placeSourceOrDestinationMarker: 988 " + points);
         MarkerOptions markerOptions;
         // With no points there is nothing to place the camera or markers on, so the map is
         // cleared again, which also removes the empty polyline just added.
         if (points.isEmpty()) {
            map = this.owner.googleMap;
            if (map != null) {
               map.clear();
            }
         } else {
            // The camera centres on the first point at zoom 15. firstOrNull returns non-null here
            // because the list is not empty.
            this.owner.moveCamera(new LatLng(((LatLng)(CollectionsKt.firstOrNull(points))).latitude, ((LatLng)(CollectionsKt.firstOrNull(points))).longitude), 15.0F);
            map = this.owner.googleMap;
            if (map != null) {
               MarkerOptions startMarker = (new MarkerOptions()).position(new LatLng(((LatLng)(CollectionsKt.firstOrNull(points))).latitude, ((LatLng)(CollectionsKt.firstOrNull(points))).longitude));
               MyTextViewRegular txtFromValue = (MyTextViewRegular)JourneyPlannerFragment.getRootView(this.owner).findViewById(ResourceIds.txtFromValue);
               p3.y.c.j.c(txtFromValue, "rootView.txtFromValue");
               startMarker = startMarker.title(txtFromValue.getText().toString());
               StringBuilder snippet = new StringBuilder();
               JourneyPlannerResult sourceStop = this.owner.sourceStop;
               String value;
               if (sourceStop != null) {
                  value = sourceStop.getStopNumber();
               } else {
                  value = null;
               }

               // If sourceStop is null, StringBuilder.append writes the text null, so the snippet
               // starts with null//.
               snippet = snippet.append(value).append("//");
               sourceStop = this.owner.sourceStop;
               if (sourceStop != null) {
                  value = sourceStop.getRouteNumber();
               } else {
                  value = null;
               }

               // UiHelper.setSnippet receives the stop-number prefix and the route number
               // separately and returns the options used for the start marker.
               markerOptions = UiHelper.setSnippet(snippet, value, startMarker);
               PlacesApi placesHelper = PlacesApi.INSTANCE;
               UiHelper.addDraggableMarker(markerOptions, PlacesApi.startPointIcon, false, map);
            }

            GoogleMap destinationMap = this.owner.googleMap;
            if (destinationMap != null) {
               // The destination marker mirrors the start marker but uses the last point,
               // txtToValue and destStop, with the drop-point icon instead of the start icon.
               MarkerOptions destinationMarker = (new MarkerOptions()).position(new LatLng(((LatLng)(CollectionsKt.lastOrNull(points))).latitude, ((LatLng)(CollectionsKt.lastOrNull(points))).longitude));
               MyTextViewRegular txtToValue = (MyTextViewRegular)JourneyPlannerFragment.getRootView(this.owner).findViewById(ResourceIds.txtToValue);
               p3.y.c.j.c(txtToValue, "rootView.txtToValue");
               destinationMarker = destinationMarker.title(txtToValue.getText().toString());
               StringBuilder destinationSnippet = new StringBuilder();
               JourneyPlannerResult destStop = this.owner.destStop;
               String destinationValue;
               if (destStop != null) {
                  destinationValue = destStop.getStopNumber();
               } else {
                  destinationValue = null;
               }

               destinationSnippet = destinationSnippet.append(destinationValue).append("//");
               destStop = this.owner.destStop;
               if (destStop != null) {
                  destinationValue = destStop.getRouteNumber();
               } else {
                  destinationValue = null;
               }

               markerOptions = UiHelper.setSnippet(destinationSnippet, destinationValue, destinationMarker);
               PlacesApi placesHelper = PlacesApi.INSTANCE;
               UiHelper.addDraggableMarker(markerOptions, PlacesApi.dropPointIcon, false, destinationMap);
            }
         }

         // Both buttons are shown after any non-null result, including an empty one.
         MyButtonRegular button = (MyButtonRegular)JourneyPlannerFragment.getRootView(this.owner).findViewById(ResourceIds.btnResetYourTrip);
         p3.y.c.j.c(button, "rootView.btnResetYourTrip");
         button.setVisibility(0);
         button = (MyButtonRegular)JourneyPlannerFragment.getRootView(this.owner).findViewById(ResourceIds.btnConfirmYourTrip);
         p3.y.c.j.c(button, "rootView.btnConfirmYourTrip");
         button.setVisibility(0);
      } else {
         Log.e(this.owner.tag, "placeSourceOrDestinationMarker 1: Path not found");
         // NotFoundRunnable receives this updater and is posted with runOnUiThread, so whatever it
         // does runs on the main thread.
         this.owner.getHostActivity().runOnUiThread((Runnable)(new NotFoundRunnable(this)));
         MyButtonRegular button = (MyButtonRegular)JourneyPlannerFragment.getRootView(this.owner).findViewById(ResourceIds.btnConfirmYourTrip);
         p3.y.c.j.c(button, "rootView.btnConfirmYourTrip");
         button.setVisibility(0);
         button = (MyButtonRegular)JourneyPlannerFragment.getRootView(this.owner).findViewById(ResourceIds.btnResetYourTrip);
         p3.y.c.j.c(button, "rootView.btnResetYourTrip");
         button.setVisibility(0);
      }

   }
}
