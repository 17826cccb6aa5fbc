/*
 * Handles a click on a bus schedule row in one of two ways, chosen by kind. Kind 0 passes the
 * row's stop to the adapter's onClick callback. Kind 1 opens the bus tracking screen for that
 * stop's vehicle. The holder and stop are stored as Object and cast on every click, so they must
 * be a BusScheduleAdapter2.BusScheduleHolder and a MainStopModel. Any other kind throws a
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import com.quasarex.model.MainStopModel;
import com.quasarex.view.JourneyPlannerBusTrackingActivity;

import app.ui.adapter.BusScheduleAdapter2;

public final class BusStopClickListener implements View.OnClickListener {
    // 0: item click callback, 1: open bus tracking
    public final int kind;
    public final Object holder;
    public final Object stop;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((BusScheduleAdapter2.BusScheduleHolder) this.holder).adapter.onClick.invoke((MainStopModel) this.stop);
                return;
            case 1:
                // Tracking opens only when the stop has a non-empty vehicle id; with an empty id
                // the click does nothing.
                if (((MainStopModel) this.stop).getVehicleId().length() > 0) {
                    BusScheduleAdapter2.BusScheduleHolder busScheduleHolder = (BusScheduleAdapter2.BusScheduleHolder) this.holder;
                    // Anko starts the activity with three extras: the stop's vehicle id, and the
                    // adapter's source and dest values under the SOURCE_NAME and DESTINATION_NAME
                    // keys.
                    org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(busScheduleHolder.adapter.activity, JourneyPlannerBusTrackingActivity.class, new kotlin.Pair[]{new kotlin.Pair<>("VEHICLE_ID", ((MainStopModel) this.stop).getVehicleId()), new kotlin.Pair<>("SOURCE_NAME", busScheduleHolder.adapter.source), new kotlin.Pair<>("DESTINATION_NAME", busScheduleHolder.adapter.dest)});
                    return;
                }
                return;
            default:
                throw null;
        }
    }

    public BusStopClickListener(int kind, Object holder, Object stop) {
        this.kind = kind;
        this.holder = holder;
        this.stop = stop;
    }
}
