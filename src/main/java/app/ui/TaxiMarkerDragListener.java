/*
 * A marker drag listener for the dummy taxi screen that logs each drag phase. Drag start and drag
 * end log the marker's tag and coordinates, while the drag itself logs a fixed line. When a drag
 * ends, the activity's map camera is also animated to the marker's final position.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.quasarex.view.DummyTaxiActivity;

import app.ui.util.UiHelper;

public final class TaxiMarkerDragListener implements GoogleMap.OnMarkerDragListener {
    public final DummyTaxiActivity activity;

    @Override
    public void onMarkerDrag(Marker marker) {
        Log.i("onMarkerDrag_", "onMarkerDrag...");
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {

        // Every piece checks the marker for null separately, so a null marker logs "null" in place
        // of the tag and the coordinates.
        String tag = UiHelper.newBuilder("onMarkerDragEnd_").append(marker != null ? marker.getTag() : null).toString();

        StringBuilder builder = UiHelper.newBuilder("...");
        LatLng position = marker != null ? marker.getPosition() : null;
        // Example: a marker tagged "pickup" at 12.5, 77.25 logs under tag
        // "onMarkerDragEnd_pickup". Its message is "...12.5..." with the longitude appended,
        // giving "...12.5...77.25".
        String message = builder.append(position != null ? position.latitude : null).append("...").toString();

        LatLng position2 = marker != null ? marker.getPosition() : null;
        Log.d(tag, message + (position2 != null ? position2.longitude : null));

        GoogleMap map = activity.map;
        // With no map on the activity, only the log line is written.
        if (map != null) {
            CameraUpdate update = CameraUpdateFactory.newLatLng(marker != null ? marker.getPosition() : null);
            map.animateCamera(update);
        }

    }

    @Override
    public void onMarkerDragStart(Marker marker) {

        // Builds the same tag-and-coordinates log as drag end, but moves no camera.
        String tag = UiHelper.newBuilder("onMarkerDragStart_")
                .append(marker != null ? marker.getTag() : null)
                .toString();
        StringBuilder builder = UiHelper.newBuilder("...");

        LatLng position = marker != null ? marker.getPosition() : null;


        String message = builder.append(position != null ? position.latitude : null).append("...").toString();

        LatLng position2 = marker != null ? marker.getPosition() : null;
        Log.d(tag, message + (position2 != null ? position2.longitude : null));
    }

    public TaxiMarkerDragListener(DummyTaxiActivity activity) {
        this.activity = activity;
    }
}
