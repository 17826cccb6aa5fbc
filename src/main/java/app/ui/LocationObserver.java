/*
 * Shows a location on the request detail screen whenever its LiveData changes. For a non-null
 * model it writes the trimmed place name to the value text and builds a LatLng. It clears the
 * activity's map, adds one marker titled with the trimmed name, and moves and then animates the
 * camera to zoom 15 on that point. It then sets the title and value text visibility from the
 * model's showLocationBox flag. Each map step is skipped while googleMap is null, and a null model
 * changes nothing.
 */
package app.ui;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quasarex.R;
import com.quasarex.model.MyLocationModel;
import com.quasarex.view.MyRequestDetailActivity;
import com.quasarex.view.customViews.MyTextViewRegular;

import app.places.PlacesApi;
import app.ui.util.UiHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LocationObserver<T> implements Observer<MyLocationModel> {

    public final MyRequestDetailActivity activity;

    public LocationObserver(MyRequestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(MyLocationModel locationModel) {
        if (locationModel != null) {
            Log.d("LocationModel", "" + locationModel);
            boolean titleVisible = false;
            MyTextViewRegular txtLocationValue = (MyTextViewRegular) activity.findViewById(R.id.txtLocationValue);
            Intrinsics.checkExpressionValueIsNotNull(txtLocationValue, "txtLocationValue");
            String placeName = locationModel.getPlaceName();
            // str stays null when the place name is null, which leaves the marker without a title.
            String str = null;
            // Kotlin trim drops leading and trailing whitespace; e.g. "  Main St " shows as "Main
            // St".
            txtLocationValue.setText(placeName != null ? StringsKt.trim(placeName).toString() : null);
            MyRequestDetailActivity activity = this.activity;
            if (activity == null) {
                throw null;
            }
            // Each missing coordinate becomes 0.0, so a model with only a place name still places
            // its marker and camera at (0.0, 0.0).
            LatLng latLng = new LatLng(locationModel.getLatitude() != null ? locationModel.getLatitude().doubleValue() : 0.0, locationModel.getLongitude() != null ? locationModel.getLongitude().doubleValue() : 0.0);
            Log.d("LatLng__", latLng.latitude + "," + latLng.longitude);
            GoogleMap googleMap = activity.googleMap;
            if (googleMap != null) {
                // Clearing first removes earlier markers, so after each update only the marker
                // added below is on the map.
                googleMap.clear();
            }
            GoogleMap googleMap2 = activity.googleMap;
            if (googleMap2 != null) {
                PlacesApi placesHelper = PlacesApi.INSTANCE;
                MarkerOptions markerOptions = UiHelper.markerAt(latLng);
                String placeName2 = locationModel.getPlaceName();
                if (placeName2 != null) {
                    str = StringsKt.trim(placeName2).toString();
                }
                MarkerOptions title = markerOptions.title(str);
                // The marker uses PlacesApi's default icon; false is passed through as given.
                UiHelper.addDraggableMarker(title, PlacesApi.INSTANCE.getDefaultMarkerIcon(), false, googleMap2);
            }
            GoogleMap googleMap3 = activity.googleMap;
            if (googleMap3 != null) {
                // moveCamera jumps straight to the point; animateCamera then zooms to level 15
                // centred on the same point.
                googleMap3.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            }
            GoogleMap googleMap4 = activity.googleMap;
            if (googleMap4 != null) {
                googleMap4.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
            }
            MyTextViewRegular txtLocationTitle = (MyTextViewRegular) activity.findViewById(R.id.txtLocationTitle);
            Intrinsics.checkExpressionValueIsNotNull(txtLocationTitle, "txtLocationTitle");
            // 0 and 8 are View.VISIBLE and View.GONE.
            txtLocationTitle.setVisibility(locationModel.getShowLocationBox() ? 0 : 8);
            MyTextViewRegular txtLocationValue2 = (MyTextViewRegular) activity.findViewById(R.id.txtLocationValue);
            Intrinsics.checkExpressionValueIsNotNull(txtLocationValue2, "txtLocationValue");
            MyTextViewRegular myTextViewRegular = (MyTextViewRegular) activity.findViewById(R.id.txtLocationTitle);
            Intrinsics.checkExpressionValueIsNotNull(myTextViewRegular, "txtLocationTitle");
            // The value text copies the title's just-set visibility, so both are shown or both
            // hidden together.
            if (myTextViewRegular.getVisibility() == 0) {
                titleVisible = true;
            }
            txtLocationValue2.setVisibility(titleVisible ? 0 : 8);
        }
    }

}
