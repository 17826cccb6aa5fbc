/*
 * Connects a SwipeRefreshLayout pull to a history reload: each onRefresh calls
 * reloadHistory$default on the TripHistoryFragment it was built with, passing false and 1.
 */
package app.ui.screens;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TripHistoryFragment fragment;

    public RefreshListener(TripHistoryFragment tripHistoryFragment) {
        this.fragment = tripHistoryFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        TripHistoryFragment.reloadHistory$default(this.fragment, false, 1);
    }
}
