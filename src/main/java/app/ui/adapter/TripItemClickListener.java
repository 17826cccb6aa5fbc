/*
 * Forwards a tap to the FavouriteRoutesAdapter's onDelete callback with the row position fixed
 * when the listener was created.
 */
package app.ui.adapter;

import android.view.View;

public final class TripItemClickListener implements View.OnClickListener {
    public final FavouriteRoutesAdapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        this.owner.onDelete.invoke(this.position);
    }

    public TripItemClickListener(FavouriteRoutesAdapter favouriteRoutesAdapter, int i) {
        this.owner = favouriteRoutesAdapter;
        this.position = i;
    }
}
