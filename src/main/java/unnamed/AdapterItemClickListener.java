/*
 * Click listener for a MyRequestAdapter row: mode 0 passes the row's position to the adapter's
 * onViewDetailClick callback and mode 1 passes it to onRateClick, so one class serves both
 * buttons.
 */
package unnamed;

import android.view.View;

import app.ui.adapter.MyRequestAdapter;

public final class AdapterItemClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers this instance runs
    public final int mode;
    /**
     * Must be a MyRequestAdapter.MyRequestViewHolder, or the cast throws ClassCastException when
     * clicked.
     */
    public final Object holder;

    public AdapterItemClickListener(int mode, Object holder) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time through getAdapterPosition rather than stored when
        // the listener is built.
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                MyRequestAdapter.MyRequestViewHolder viewHolder = (MyRequestAdapter.MyRequestViewHolder) this.holder;
                viewHolder.getOuterAdapter().onRateClick.invoke(viewHolder.getAdapterPosition());
                return;
            } else {
                throw null;
            }
        }
        MyRequestAdapter.MyRequestViewHolder viewHolder = (MyRequestAdapter.MyRequestViewHolder) this.holder;
        viewHolder.getOuterAdapter().onViewDetailClick.invoke(viewHolder.getAdapterPosition());
    }
}
