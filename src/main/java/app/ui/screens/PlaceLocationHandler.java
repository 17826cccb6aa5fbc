/*
 * Callback for a picked Place on the journey planner that acts only while
 * JourneyPlannerFragment.sourceLatLng is null and the place has coordinates. Without a
 * landmarkResult it moves the map camera to the place. With one, it switches the fragment into
 * source mode, shows a progress dialog and requests bus stops near the place.
 */
package app.ui.screens;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import app.dialog.ProgressDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaceLocationHandler extends Lambda<kotlin.Unit> implements Function1<Place, Unit> {
    public PlaceLocationHandler(PlaceLocationHost placeLocationHost) {
        super(1);
        this.owner = placeLocationHost;
    }

    @Override
    public Unit invoke(Place place) {
        // A null place, a set sourceLatLng or missing coordinates make the call do nothing beyond
        // returning Unit.
        if (place != null && JourneyPlannerFragment.sourceLatLng == null && place.getLatLng() != null) {
            LatLng latLng = place.getLatLng();
            if (latLng != null) {
                double latitude = latLng.latitude;
                LatLng latLng2 = place.getLatLng();
                if (latLng2 != null) {
                    double longitude = latLng2.longitude;
                    // A new LatLng is built from the latitude and longitude of two separate
                    // getLatLng reads.
                    LatLng latLng3 = new LatLng(latitude, longitude);
                    JourneyPlannerFragment journeyPlannerFragment = this.owner.callback.fragment;
                    if (journeyPlannerFragment.landmarkResult == null) {
                        JourneyPlannerFragment.animateCameraTo$default(journeyPlannerFragment, latLng3, 0.0f, 2);
                    } else {
                        // Source mode and the progress dialog are set up before the bus stop fetch
                        // is started.
                        journeyPlannerFragment.isSourceMode = true;
                        ProgressDialogs.showProgress(journeyPlannerFragment.getHostActivity());
                        this.owner.callback.fragment.fetchBusStopsByLatLng(latLng3.latitude, latLng3.longitude);
                    }
                } else {
                    // Reached only if a later getLatLng call returns null after the check above
                    // passed.
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public final PlaceLocationHost owner;
}
