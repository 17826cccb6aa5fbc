package app.ui;

import android.util.Log;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.quasarex.R;
import com.quasarex.view.TripBusSchedule;

import app.ResourceIds;
import app.dialog.MessageDialogs;

/**
 * A failed favourite removal on TripBusSchedule: the route is still a favourite, so the flag and
 * the filled icon come back, and the message is shown when there is one.
 */
public final class DeleteFavouriteErrorObserver implements Observer<String> {
    public final TripBusSchedule schedule;

    public DeleteFavouriteErrorObserver(TripBusSchedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public void onChanged(String message) {
        Log.e(this.schedule.tag, "keepObserving: deleteFav msg=> " + message);
        this.schedule.hasPendingRequest = true;
        ImageView favourite = (ImageView) this.schedule.findViewById(ResourceIds.imgAddAddressFav);
        if (favourite != null) {
            favourite.setImageResource(R.drawable.ic_favourite_fill);
        }
        if (message != null && message.trim().length() > 0) {
            MessageDialogs.instance.showGeneralError(this.schedule, message);
        }
    }
}
