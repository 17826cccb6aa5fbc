/*
 * Reports a tap on an alternative route row to the adapter's onItemClick callback with both the
 * bound position and the route object, so the caller does not have to look the route up again.
 */
package app.ui.adapter;

import android.view.View;

import com.quasarex.model.AlternativeRoute;

public final class RouteClickListener implements View.OnClickListener {
    public final AlternativeRouteAdapter adapter;
    public final int position;
    public final AlternativeRoute route;

    @Override
    public final void onClick(View view) {
        this.adapter.onItemClick.invoke(this.position, this.route);
    }

    public RouteClickListener(AlternativeRouteAdapter alternativeRouteAdapter, int i, AlternativeRoute alternativeRoute) {
        this.adapter = alternativeRouteAdapter;
        this.position = i;
        this.route = alternativeRoute;
    }
}
