/*
 * Expands or collapses a bus schedule row on tap by flipping a flag on the row's model and having
 * the adapter redraw that row.
 */
package app.ui.adapter;

import android.view.View;

import com.quasarex.model.BusRoutesNewModelItem;

import java.util.Collection;

public final class RouteExpandClickListener implements View.OnClickListener {
    public final BusScheduleAdapter.BusScheduleViewHolder holder;
    public final BusRoutesNewModelItem item;

    public RouteExpandClickListener(BusScheduleAdapter.BusScheduleViewHolder busScheduleViewHolder, BusRoutesNewModelItem busRoutesNewModelItem) {
        this.holder = busScheduleViewHolder;
        this.item = busRoutesNewModelItem;
    }

    @Override
    public final void onClick(View view) {
        Collection result = this.item.getResult();
        // only items that have results can be expanded or collapsed
        if ((result != null && !result.isEmpty() ? 0 : 1) == 0) {
            // The state lives in the model, not the view, so it survives recycling.
            // notifyItemChanged at the holder's current position rebinds the row so it is drawn
            // expanded or collapsed.
            this.item.setVisible(!this.item.isVisible());
            this.holder.adapter.notifyItemChanged(this.holder.getAdapterPosition());
        }
    }
}
