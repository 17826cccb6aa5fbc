/*
 * Reloads the favourites on the trip favourites screen when a pull-to-refresh gesture fires,
 * calling fetchFavourites with false.
 */
package app.ui.screens;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TripFavouriteFragment owner;

    public SwipeRefreshListener(TripFavouriteFragment tripFavouriteFragment) {
        this.owner = tripFavouriteFragment;
    }

    @Override
    public final void onRefresh() {
        this.owner.fetchFavourites(false);
    }
}
