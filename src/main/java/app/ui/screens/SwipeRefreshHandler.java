/*
 * Pull-to-refresh listener for the trip route screen; each refresh calls
 * TripRouteFragment.loadTrips on the owning fragment with the fixed arguments false and 1.
 */
package app.ui.screens;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    public final TripRouteFragment owner;

    public SwipeRefreshHandler(TripRouteFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onRefresh() {
        TripRouteFragment.loadTrips(owner, false, 1);
    }


}
