/*
 * Toggles a history route's favourite state when its icon is tapped, then tells the adapter to
 * redraw that row.
 */
package app.ui.adapter;

import android.view.View;

import com.quasarex.model.JourneyPlannerRouteHistoryResult;

public final class FavouriteClickListener implements View.OnClickListener {
    public final TripHistoryAdapter.HistoryViewHolder holder;
    public final JourneyPlannerRouteHistoryResult result;

    public FavouriteClickListener(TripHistoryAdapter.HistoryViewHolder historyViewHolder, JourneyPlannerRouteHistoryResult journeyPlannerRouteHistoryResult) {
        this.holder = historyViewHolder;
        this.result = journeyPlannerRouteHistoryResult;
    }

    @Override
    public final void onClick(View view) {
        // The callback gets the model before its flag flips, so it sees the old favourite value.
        // The position is read from the holder at tap time, and notifyItemChanged then rebinds the
        // row so the icon follows the new flag.
        this.holder.adapter.onAddRemoveFavourite.invoke(this.result, Integer.valueOf(this.holder.getAdapterPosition()));
        this.result.setIsFavouriteRoute(!this.result.getIsFavouriteRoute());
        this.holder.adapter.notifyItemChanged(this.holder.getAdapterPosition());
    }
}
