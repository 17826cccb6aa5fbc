/*
 * Handles a click on a trip route's favourite control. It reports the row position to the
 * adapter's onFav callback first, so the callback sees the old flag. It then flips the route's
 * favourite flag and asks the adapter to rebind that row so the change shows.
 */
package app.ui.adapter;

import android.view.View;

import com.quasarex.model.TripRoutesResult;

public final class FavouriteClickListener2 implements View.OnClickListener {
    public final TripRoutesAdapter.TripRoutesViewHolder holder;

    public final TripRoutesResult result;

    public FavouriteClickListener2(TripRoutesAdapter.TripRoutesViewHolder holder, TripRoutesResult result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final void onClick(View view) {
        holder.adapter.onFav.invoke(holder.getAdapterPosition());
        TripRoutesResult tripRoute = result;
        tripRoute.setIsFavouriteRoute(!tripRoute.getIsFavouriteRoute());
        holder.adapter.notifyItemChanged(holder.getAdapterPosition());
    }
}
