/*
 * Route result callback for the trip detail screen. invoke gets a time-and-distance string and an
 * optional list of route points. The string always goes into the txtBookingDistanceTime view. When
 * points are present, the map is cleared and redrawn with a 5 px dark grey polyline. With two or
 * more points, it also places source and destination markers on the first and last points and
 * centres the camera on the start.
 */
package app.ui.screens;

import androidx.core.content.ContextCompat;

import app.ResourceIds;
import app.places.PlacesApi;
import app.ui.util.UiHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.quasarex.R;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RouteDistanceCallback extends Lambda<kotlin.Unit> implements Function2<String, List<? extends LatLng>, Unit> {
    public RouteDistanceCallback(TripDetailFragment tripDetailFragment, String str, String str2) {
        super(2);
        this.owner = tripDetailFragment;
        this.sourceTitle = str;
        this.destinationTitle = str2;
    }

    @Override
    public Unit invoke(String str, List<? extends LatLng> list) {
        Intrinsics.checkParameterIsNotNull(str, "strTimeAndDistance");
        MyTextViewRegular myTextViewRegular = (MyTextViewRegular) TripDetailFragment.getRootViewOf(this.owner).findViewById(ResourceIds.txtBookingDistanceTime);
        Intrinsics.checkExpressionValueIsNotNull(myTextViewRegular, "vi.txtBookingDistanceTime");
        myTextViewRegular.setText(str);
        // A null list means no route: only the text changes, and the map keeps what it showed.
        if (list != null) {
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.color(ContextCompat.getColor(TripDetailFragment.getActivityOf(this.owner).getApplicationContext(), R.color.colorMainDarkGrey));
            polylineOptions.width(5.0f);
            polylineOptions.addAll((List) list);
            GoogleMap googleMap = this.owner.map;
            if (googleMap != null) {
                // Clearing before adding the new line removes any earlier route and markers. Each
                // map step is skipped on its own when map is null.
                googleMap.clear();
            }
            GoogleMap googleMap2 = this.owner.map;
            if (googleMap2 != null) {
                googleMap2.addPolyline(polylineOptions);
            }
            // Markers and camera need two or more points. A one-point or empty list still gets a
            // polyline, but no markers and no camera move.
            if (list.size() > 1) {
                LatLng latLng = (LatLng) CollectionsKt.first(list);
                GoogleMap googleMap3 = this.owner.map;
                if (googleMap3 != null) {
                    // The source marker uses sourceTitle, an empty snippet and startPointIcon. The
                    // destination below uses destinationTitle and dropPointIcon.
                    MarkerOptions title = UiHelper.markerAt(latLng).title(this.sourceTitle).snippet("");
                    PlacesApi placesHelper = PlacesApi.INSTANCE;
                    googleMap3.addMarker(title.icon(PlacesApi.startPointIcon));
                }
                LatLng latLng2 = (LatLng) CollectionsKt.last(list);
                GoogleMap googleMap4 = this.owner.map;
                if (googleMap4 != null) {
                    MarkerOptions title2 = UiHelper.markerAt(latLng2).title(this.destinationTitle).snippet("");
                    PlacesApi placesHelper2 = PlacesApi.INSTANCE;
                    googleMap4.addMarker(title2.icon(PlacesApi.dropPointIcon));
                }
                TripDetailFragment tripDetailFragment = this.owner;
                GoogleMap googleMap5 = tripDetailFragment.map;
                if (googleMap5 != null) {
                    // The camera jumps to the start and then animates to zoom 11 at the same
                    // point, so the view ends centred on the start, not fitted to the whole route.
                    googleMap5.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                }
                GoogleMap googleMap6 = tripDetailFragment.map;
                if (googleMap6 != null) {
                    googleMap6.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11.0f));
                }
            }
        }
        return Unit.INSTANCE;
    }

    public final TripDetailFragment owner;
    public final String sourceTitle;
    public final String destinationTitle;
}
