/*
 * Click listener that passes the row position it was created with, unchanged on every click, to
 * the BusFromToAdapter's onClickItem callback.
 */
package app.ui.adapter;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final BusFromToAdapter owner;
    public final int position;

    public IndexClickListener(BusFromToAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        this.owner.onClickItem.invoke(this.position);
    }
}
