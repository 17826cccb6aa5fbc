/*
 * Function2 that adds a walking leg to the bus schedule map from the leg's points. It draws a
 * black dotted polyline through the points, a marker showing the fragment's reachTime as a bitmap
 * built by createMarkerBitmap, and a destination marker titled with destPlaceName. Each drawing
 * step reads owner.googleMap again and is skipped while it is null.
 */
package app.ui.screens;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;
import com.quasarex.R;

import app.places.PlacesApi;
import app.ui.util.UiHelper;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class RoutePolylineDrawer extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<String, List<? extends LatLng>, kotlin.Unit> {
   public final BusScheduleMapFragment owner;

   public RoutePolylineDrawer(BusScheduleMapFragment busScheduleMapFragment) {
      super(2);
      this.owner = busScheduleMapFragment;
   }

   @Override
   public kotlin.Unit invoke(String s, List<? extends LatLng> points) {
      this.drawRoute((String)s, (List)points);
      return kotlin.Unit.INSTANCE;
   }

   /**
    * Draws a dotted route and two markers at endLatLng. The map is never cleared here, so these
    * are added to what is already drawn. Null or empty points draw nothing.
    */
   private void drawRoute(String s, List points) {
      p3.y.c.j.g(s, "s");
      if (points != null && !points.isEmpty()) {
         // The last point is the end of the leg. lastOrNull returns non-null here because the list
         // was checked to be non-empty.
         LatLng endLatLng = (LatLng)CollectionsKt.lastOrNull(points);
         Dot dot = new Dot();
         // The pattern alternates a gap of 5 with a dot, which gives the dotted line.
         List pattern = d4.v.w.U1(new PatternItem[]{(PatternItem)(new Gap(5)), (PatternItem)dot});
         PolylineOptions polylineOptions = new PolylineOptions();
         polylineOptions.pattern(pattern);
         polylineOptions.color(androidx.core.content.ContextCompat.getColor(this.owner.getHostActivity().getApplicationContext(), R.color.colorBlack));
         polylineOptions.width(7.0F);
         polylineOptions.addAll(points);
         GoogleMap map = this.owner.googleMap;
         if (map != null) {
            map.addPolyline(polylineOptions);
         }

         map = this.owner.googleMap;
         if (map != null) {
            // Offset slightly so the time marker does not cover the destination marker
            MarkerOptions timeMarker = (new MarkerOptions()).position(new LatLng(endLatLng.latitude + 0.000003, endLatLng.longitude - 0.000003D)).title(this.owner.reachTime).snippet("");
            BusScheduleMapFragment fragment = this.owner;
            // The bitmap combines the red curved marker shape, the reachTime text and the small
            // walking icon. The last argument is passed as null.
            map.addMarker(timeMarker.icon(BitmapDescriptorFactory.fromBitmap(fragment.createMarkerBitmap(R.drawable.curved_shape_marker_red, fragment.reachTime, R.drawable.ic_walking_small, null))));
         }

         map = this.owner.googleMap;
         if (map != null) {
            // The destination marker uses PlacesApi.dropPointIcon, the same icon the journey
            // planner uses for its end marker.
            MarkerOptions destinationMarker = UiHelper.markerAt(endLatLng).title(this.owner.destPlaceName).snippet("");
            PlacesApi placesHelper = PlacesApi.INSTANCE;
            UiHelper.addDraggableMarker(destinationMarker, PlacesApi.dropPointIcon, false, map);
         }
      }

   }
}
