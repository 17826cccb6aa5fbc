/*
 * Click handler that clears a drawn taxi route: it removes the activity's route polyline, if any,
 * and hides the distance-and-time card.
 */
package app.ui;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.ResourceIds;

import com.google.android.gms.maps.model.Polyline;
import com.quasarex.view.TaxiButlerActivity;

public final class RouteClearClickListener implements View.OnClickListener {
    public final TaxiButlerActivity activity;

    public RouteClearClickListener(final TaxiButlerActivity taxiButlerActivity) {
        this.activity = taxiButlerActivity;
    }

    @Override public final void onClick(View view) {
        Polyline routePolyline = this.activity.getRoutePolyline();
        if (routePolyline != null) {
            routePolyline.remove();
        }

        CardView cardDistanceTime = (CardView) this.activity.findViewById(ResourceIds.cardDistanceTime);
        p3.y.c.j.c(cardDistanceTime, "cardDistanceTime");
        // 8 is View.GONE, so the card also gives up its layout space.
        cardDistanceTime.setVisibility(8);
    }
}
