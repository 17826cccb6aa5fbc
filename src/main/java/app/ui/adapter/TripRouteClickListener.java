/*
 * Click handler that passes a row position, fixed when the listener is created, to the
 * TripRoutesAdapter's onClick callback.
 */
package app.ui.adapter;

import android.view.View;

public final class TripRouteClickListener implements View.OnClickListener {
    public final TripRoutesAdapter adapter;
    public final int position;

    public TripRouteClickListener(TripRoutesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onClick.invoke(this.position);
    }
}
