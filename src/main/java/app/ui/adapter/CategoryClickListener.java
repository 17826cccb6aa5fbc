/*
 * Forwards a tap on a job row to its adapter's onClickTrip callback, passing the holder's adapter
 * position as read at click time.
 */
package app.ui.adapter;

import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {
    public final TripJobAdapter.JobViewHolder holder;

    public CategoryClickListener(TripJobAdapter.JobViewHolder jobViewHolder) {
        this.holder = jobViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.adapter.onClickTrip.invoke(this.holder.getAdapterPosition());
    }
}
