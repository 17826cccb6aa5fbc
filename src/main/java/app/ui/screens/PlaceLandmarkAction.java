/*
 * Handles a place picked on the landmark trip screen. For each of the fragment's landmarks it
 * builds a destination from the landmark's text coordinates. When the network is up, it shows the
 * progress dialog and requests a driving route from the picked place. Each request gets a
 * DirectionCallback3 carrying the fragment, a fresh result holder and that landmark's index. When
 * offline it shows a connection error instead. A null place, or a place without coordinates, does
 * nothing.
 */
package app.ui.screens;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import app.directions.model.DirectionRequest;
import app.places.ConnectivityLiveData;
import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.quasarex.model.JourneyPlannerLandmarksResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class PlaceLandmarkAction extends Lambda<kotlin.Unit> implements Function1<Place, Unit> {
    public final TripLandmarkFragment owner;

    @Override
    public Unit invoke(Place place) {
        if (place != null) {
            LatLng latLng = place.getLatLng();
            if (latLng != null) {
                List landmarks = this.owner.landmarks;
                // With an empty list lastIndex is -1 and the loop never runs; with three landmarks
                // index takes 0, 1 and 2, and the loop breaks after 2.
                int lastIndex = landmarks.size() - 1;
                int index = 0;
                if (lastIndex >= 0) {
                    // Request a driving route from the picked place to every landmark
                    while (true) {
                        JourneyPlannerLandmarksResult landmark = (JourneyPlannerLandmarksResult) landmarks.get(index);
                        TripLandmarkFragment fragment = this.owner;
                        // Coordinates are stored as text. A value that is not a number makes
                        // parseDouble throw NumberFormatException, and the remaining landmarks are
                        // not processed.
                        double latitude = Double.parseDouble(landmark.getLatitude());
                        double longitude = Double.parseDouble(landmark.getLongitude());
                        LatLng destination = new LatLng(latitude, longitude);
                        // Each landmark gets its own holder, starting empty, so the callbacks do
                        // not share result text.
                        Ref.ObjectRef resultText = new Ref.ObjectRef<>();
                        resultText.element = "";

                        // Connectivity is checked for every landmark, so with no network the
                        // connection error is shown once per landmark, for example three times for
                        // three landmarks.
                        if (ConnectivityLiveData.isNetworkConnected()) {
                            AppCompatActivity activity = fragment.act;
                            if (activity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("act");
                                throw null;
                            }
                            // showProgress is called once for each request.
                            ProgressDialogs.showProgress(activity);
                            Activity hostActivity = fragment.act;
                            if (hostActivity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("act");
                                throw null;
                            }
                            String apiKey = hostActivity.getString(com.quasarex.R.string.google_maps_key);
                            DirectionRequest request = new DirectionRequest(apiKey, latLng, destination, null);
                            // The mode is set after construction and before execute, so the
                            // request goes out as a driving route.
                            request.params.mode = "driving";
                            request.execute(new DirectionCallback3(fragment, resultText, index));
                        } else {
                            MessageDialogs messageDialogs = MessageDialogs.instance;
                            AppCompatActivity activity = fragment.act;
                            if (activity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("act");
                                throw null;
                            }
                            messageDialogs.showConnectionError(activity, null);
                        }

                        if (index == lastIndex) {
                            break;
                        }
                        index++;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public PlaceLandmarkAction(TripLandmarkFragment owner) {
        super(1);
        this.owner = owner;
    }
}
