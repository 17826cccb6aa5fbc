/*
 * Sends a tap on a favourite route row to the adapter's onRedirect callback. It passes the route
 * and the position that bindView captured when it created this listener.
 */
package app.ui.adapter;

import android.view.View;

import com.quasarex.model.MyFavouriteRoutesResult;

public final class RouteClickListener2 implements View.OnClickListener {
    public final FavouriteRoutesAdapter adapter;
    public final MyFavouriteRoutesResult route;
    public final int position;

    public RouteClickListener2(FavouriteRoutesAdapter adapter, MyFavouriteRoutesResult route, int position) {
        this.adapter = adapter;
        this.route = route;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The position is not looked up again here, so a row moved without rebinding reports its
        // old index.
        this.adapter.onRedirect.invoke(this.route, position);
    }
}
