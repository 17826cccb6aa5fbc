/*
 * Handles clicks in a BusScheduleTripAdapter row in two ways, chosen by kind. Kind 0 passes the
 * owner, a TripBusSchedulePTMainStopModel, to the adapter's onClick callback. Kind 1 treats the
 * owner as a list of RouteStep. It opens JourneyPlannerBusTrackingActivity with the first step's
 * vehicle id and the adapter's source and destination names as extras.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.quasarex.model.RouteStep;
import com.quasarex.model.TripBusSchedulePTMainStopModel;
import com.quasarex.view.JourneyPlannerBusTrackingActivity;

import java.util.List;

import kotlin.Pair;
import org.jetbrains.anko.internals.AnkoInternals;

import app.ui.adapter.BusScheduleTripAdapter;

public final class BusTrackingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object this$0;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        Object object = this.owner;
        int n = this.kind;
        if (n != 0) {
            if (n != 1) {
                throw null;
            }
            // An empty step list does nothing, which keeps the get(0) below in range.
            if (!((List)object).isEmpty()) {
                BusScheduleTripAdapter.BusScheduleViewHolder holder = (BusScheduleTripAdapter.BusScheduleViewHolder)this.this$0;
                Activity activity = holder.getAdapter().getActivity();
                Pair[] pairs = new Pair[3];
                // String.valueOf turns the vehicle id into text, so 42 becomes "42". Only the
                // first step's vehicle is sent.
                pairs[0] = new Pair<>("VEHICLE_ID", String.valueOf(((RouteStep)((List)this.owner).get(0)).getVehicleId()));
                pairs[1] = new Pair<>("SOURCE_NAME", ((BusScheduleTripAdapter.BusScheduleViewHolder)this.this$0).getAdapter().getSource());
                pairs[2] = new Pair<>("DESTINATION_NAME", ((BusScheduleTripAdapter.BusScheduleViewHolder)this.this$0).getAdapter().getDestination());
                AnkoInternals.internalStartActivity(activity, JourneyPlannerBusTrackingActivity.class, pairs);
            }
            return;
        }
        ((BusScheduleTripAdapter.BusScheduleViewHolder)this.this$0).getAdapter().getOnClick().invoke((TripBusSchedulePTMainStopModel)object);
    }

    /**
     * The second argument is the view holder. The third is the payload, and its type depends on
     * kind.
     */
    public BusTrackingClickListener(int n, Object object, Object object2) {
        this.kind = n;
        this.this$0 = object;
        this.owner = object2;
    }
}
