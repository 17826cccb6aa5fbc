/*
 * Click listener for a TripHistoryAdapter row that passes its route history entry and position to
 * the adapter's onRedirect callback. Modes 0 and 1 make the same call; any other mode throws a
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import com.quasarex.model.JourneyPlannerRouteHistoryResult;

import app.ui.adapter.TripHistoryAdapter;

public final class RouteHistoryClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers this instance runs
    public final int mode;
    /**
     * Captured when the listener is built, together with the entry in result, so both describe the
     * row as it was bound.
     */
    public final int position;
    public final Object owner;
    public final Object result;

    public RouteHistoryClickListener(int mode, int position, Object owner, Object result) {
        this.mode = mode;
        this.position = position;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                ((TripHistoryAdapter) this.owner).onRedirect.invoke((JourneyPlannerRouteHistoryResult) this.result, this.position);
                return;
            } else {
                throw null;
            }
        }
        ((TripHistoryAdapter) this.owner).onRedirect.invoke((JourneyPlannerRouteHistoryResult) this.result, this.position);
    }
}
