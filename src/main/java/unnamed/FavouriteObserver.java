/*
 * Observes favourite add and remove responses for the trip bus schedule screen. Kind 0 marks the
 * trip as a favourite with the filled icon; kind 1 clears it with the outline icon. Both log the
 * JSON response under the screen's tag, set hasPendingRequest, and reload the schedule through
 * callApiBusSchedule. Any other kind throws a NullPointerException.
 */
package unnamed;

import android.util.Log;
import android.widget.ImageView;

import app.ResourceIds;
import com.quasarex.R;
import com.quasarex.view.TripBusSchedule;

import org.json.JSONObject;

public final class FavouriteObserver<T> implements androidx.lifecycle.Observer {
    // 0: favourite added, 1: favourite removed
    public final int kind;
    public final Object screen;

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0:
                // The value must be a JSONObject; a null value throws a NullPointerException at
                // toString before any state changes.
                JSONObject jSONObject = (JSONObject) o;
                // The flag and icon are updated before callApiBusSchedule, so the reload runs with
                // hasPendingRequest already true after an add, and already false after a remove.
                Log.e(((TripBusSchedule) this.screen).tag, "keepObserving: getFav response=> " + jSONObject.toString());
                ((TripBusSchedule) this.screen).hasPendingRequest = true;
                ((ImageView) ((TripBusSchedule) this.screen).getCachedView(ResourceIds.imgAddAddressFav)).setImageResource(R.drawable.ic_favourite_fill);
                ((TripBusSchedule) this.screen).callApiBusSchedule();
                return;
            case 1:
                JSONObject jSONObject2 = (JSONObject) o;
                Log.e(((TripBusSchedule) this.screen).tag, "keepObserving: msg=> " + jSONObject2.toString());
                ((TripBusSchedule) this.screen).hasPendingRequest = false;
                ((ImageView) ((TripBusSchedule) this.screen).getCachedView(ResourceIds.imgAddAddressFav)).setImageResource(R.drawable.ic_favourite);
                ((TripBusSchedule) this.screen).callApiBusSchedule();
                return;
            default:
                throw null;
        }
    }

    public FavouriteObserver(int kind, Object screen) {
        this.kind = kind;
        this.screen = screen;
    }
}
