/*
 * Handles a place pick on the bus schedule screen by asking for a walking route from the picked
 * place to the schedule's sourcePicked result. The place's coordinates are first written to the
 * schedule's previousLatLng, so that field keeps the last pick. The request uses the maps key
 * string resource and sets the walking mode, and its result goes to a DirectionResultHandler bound
 * to the same schedule. A null place only logs.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.quasarex.R;
import com.quasarex.model.JourneyPlannerResult;
import com.quasarex.view.TripBusSchedule;

import app.directions.model.DirectionRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaceSelectedHandler extends Lambda<Unit> implements Function1<Place, Unit> {

    public final TripBusSchedule schedule;

    public PlaceSelectedHandler(TripBusSchedule schedule) {
        super(1);
        this.schedule = schedule;
    }

    @Override
    public Unit invoke(Place place) {
        if (place != null) {
            // previousLatLng is overwritten even with a null value, and the check below then skips
            // the route request.
            schedule.previousLatLng = place.getLatLng();
            Log.e(schedule.tag, "getCurrentLocationWithWalkingPath: cLatLngMain=> " + schedule.previousLatLng);
            TripBusSchedule schedule = this.schedule;
            LatLng previousLatLng = schedule.previousLatLng;
            if (previousLatLng != null) {
                Log.e(schedule.tag, "debug getWalkingPathAndDistance: " + previousLatLng);
                String apiKey = schedule.getString(R.string.google_maps_key);
                JourneyPlannerResult destination = schedule.sourcePicked;
                // With no sourcePicked result, the destination falls back to (0.0, 0.0) and a
                // request is still sent.
                LatLng destinationLatLng = new LatLng(destination != null ? destination.getLatitude() : 0.0, destination != null ? destination.getLongitude() : 0.0);
                DirectionRequest request = new DirectionRequest(apiKey, previousLatLng, destinationLatLng, null);
                request.params.mode = "walking";
                request.execute(new DirectionResultHandler(schedule));
            }
        } else {
            Log.e(schedule.tag, "getCurrentLocationWithWalkingPath: cLatLngMain=> null");
        }
        return Unit.INSTANCE;
    }

}
