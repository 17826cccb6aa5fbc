package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.quasarex.R;
import com.quasarex.model.JourneyBusSchedule;
import com.quasarex.model.TripBusSchedulePublicTransportModel;
import com.quasarex.view.TripBusSchedule;

import org.json.JSONObject;

import app.ResourceIds;
import app.api.ApiClient;
import app.places.AppSession;

/**
 * Handles a bus schedule response (BusSchedule V2) for TripBusSchedule. Public transport (mode 0)
 * comes as TripBusSchedulePublicTransportModel, whose departures carry their route steps, and
 * fills arrayOfBusSchedulePublic; intercity fills arrayOfBusSchedule. The favourite icon follows
 * IsFavouriteRoute. Alternative routes open through AlternativeRouteBinder, which reads
 * tripBusSchedule from here.
 */
public final class TripBusScheduleObserver<T> implements Observer<JSONObject> {
    public final TripBusSchedule tripBusSchedule;

    public TripBusScheduleObserver(TripBusSchedule tripBusSchedule) {
        this.tripBusSchedule = tripBusSchedule;
    }

    @Override
    public void onChanged(JSONObject response) {
        TripBusSchedule schedule = this.tripBusSchedule;
        ProgressWheel progressWheel = (ProgressWheel) schedule.findViewById(ResourceIds.progressWheelSearchLocation);
        if (progressWheel != null) {
            progressWheel.setVisibility(View.GONE);
        }
        // A null or rejected response leaves the lists as they were.
        if (response == null || !ApiClient.INSTANCE.isStatusCode(schedule.tag, response)) {
            return;
        }
        Log.e(schedule.tag, "keepObserving: busSchedule=> " + response);
        try {
            boolean isFavourite;
            if (AppSession.journeyMode == 0) {
                TripBusSchedulePublicTransportModel model = new Gson().fromJson(response.toString(), TripBusSchedulePublicTransportModel.class);
                schedule.arrayOfBusSchedulePublic.clear();
                if (model.getResult().getMainStopModel() != null) {
                    schedule.arrayOfBusSchedulePublic.addAll(model.getResult().getMainStopModel());
                }
                isFavourite = model.getResult().getIsFavouriteRoute();
                schedule.pendingCount = model.getResult().getFavouriteId();
                schedule.setAdapterPt();
            } else {
                JourneyBusSchedule model = new Gson().fromJson(response.toString(), JourneyBusSchedule.class);
                schedule.arrayOfBusSchedule.clear();
                if (model.getResult().getMainStopModel() != null) {
                    schedule.arrayOfBusSchedule.addAll(model.getResult().getMainStopModel());
                }
                isFavourite = model.getResult().getIsFavouriteRoute();
                schedule.pendingCount = model.getResult().getFavouriteId();
                schedule.setAdapter();
            }
            // hasPendingRequest marks a route already in the favourites; the favourite control
            // deletes it on the next tap.
            schedule.hasPendingRequest = isFavourite;
            ImageView favourite = (ImageView) schedule.findViewById(ResourceIds.imgAddAddressFav);
            if (favourite != null) {
                favourite.setImageResource(isFavourite ? R.drawable.ic_favourite_fill : R.drawable.ic_favourite);
            }
        } catch (Exception e) {
            Log.e(schedule.tag, "keepObserving: exc=> " + e);
        }
    }
}
