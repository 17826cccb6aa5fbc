/*
 * Forwards a tap on a favourite-route row to the onRedirect callback of the adapter reached
 * through the holder, passing the row's route and its current position.
 */
package app.ui.adapter;

import android.view.View;

import com.quasarex.model.MyFavouriteRoutesResult;

public final class FavouriteRouteClickListener implements View.OnClickListener {
    public final FavouriteRoutesAdapter.RouteViewHolder holder;
    public final MyFavouriteRoutesResult result;

    @Override
    public final void onClick(View view) {
        FavouriteRoutesAdapter.RouteViewHolder routeViewHolder = this.holder;
        // The position is read from the holder at click time, not at bind time, so it follows
        // later moves; it is -1 (NO_POSITION) if the holder is not bound at that moment.
        routeViewHolder.outer.onRedirect.invoke(this.result, Integer.valueOf(routeViewHolder.getAdapterPosition()));
    }

    public FavouriteRouteClickListener(FavouriteRoutesAdapter.RouteViewHolder routeViewHolder, MyFavouriteRoutesResult myFavouriteRoutesResult) {
        this.holder = routeViewHolder;
        this.result = myFavouriteRoutesResult;
    }
}
