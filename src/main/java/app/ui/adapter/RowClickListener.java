/*
 * Passes a dashboard row click to the adapter's onClickItem callback, with the position stored
 * when the listener was created.
 */
package app.ui.adapter;

import android.view.View;

public final class RowClickListener implements View.OnClickListener {
    /**
     * Despite its name, this holds the DashboardAdapter, not a view holder.
     */
    public final DashboardAdapter holder;
    public final int position;

    public RowClickListener(DashboardAdapter adapter, int position) {
        this.holder = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.holder.onClickItem.invoke(this.position);
    }
}
