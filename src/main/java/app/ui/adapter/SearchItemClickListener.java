/*
 * Reports a click with the holder's adapter position read at click time, so a row that has moved
 * since it was bound reports its current index.
 */
package app.ui.adapter;

import android.view.View;

public final class SearchItemClickListener implements View.OnClickListener {
    public final SearchAdapter.SearchHolder holder;


    public SearchItemClickListener(SearchAdapter.SearchHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        this.holder.adapter.onClickItem.invoke(this.holder.getAdapterPosition());
    }
}
