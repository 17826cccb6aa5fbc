/*
 * Forwards a tap to the PermitCategoryAdapter's onClickItem callback with the row position fixed
 * when the listener was created.
 */
package app.ui.adapter;

import android.view.View;

public final class TripClickListener implements View.OnClickListener {
    public final PermitCategoryAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        this.adapter.onClickItem.invoke(this.position);
    }

    public TripClickListener(PermitCategoryAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }
}
