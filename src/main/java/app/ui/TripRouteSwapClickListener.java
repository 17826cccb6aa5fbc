/*
 * Swaps the trip direction on each tap. When isRouteDrawn is true, the from and to labels show
 * source then destination, the flag becomes false and routes are redrawn with true. Otherwise the
 * labels are reversed to destination then source, the flag becomes true and routes are redrawn
 * with false. Two taps therefore bring back the starting labels and flag.
 */
package app.ui;

import android.view.View;

import com.quasarex.view.TripRouteDetailActivity;
import com.quasarex.view.customViews.MyTextViewRegular;

import app.ResourceIds;
import p3.y.c.j;

public final class TripRouteSwapClickListener implements View.OnClickListener {
    public final TripRouteDetailActivity activity;

    public TripRouteSwapClickListener(TripRouteDetailActivity tripRouteDetailActivity) {
        this.activity = tripRouteDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.isRouteDrawn) {
            MyTextViewRegular myTextViewRegular = (MyTextViewRegular) this.activity._$_findCachedViewById(ResourceIds.txtFromValue);
            j.c(myTextViewRegular, "txtFromValue");
            myTextViewRegular.setText(this.activity.sourceName);
            myTextViewRegular = (MyTextViewRegular) this.activity._$_findCachedViewById(ResourceIds.txtToValue);
            j.c(myTextViewRegular, "txtToValue");
            myTextViewRegular.setText(this.activity.destName);
            // The flag is updated before drawRoutesOnMap runs, so the redraw sees the new state.
            this.activity.isRouteDrawn = false;
            this.activity.drawRoutesOnMap(true);
            return;
        }
        MyTextViewRegular myTextViewRegular = (MyTextViewRegular) this.activity._$_findCachedViewById(ResourceIds.txtFromValue);
        j.c(myTextViewRegular, "txtFromValue");
        myTextViewRegular.setText(this.activity.destName);
        myTextViewRegular = (MyTextViewRegular) this.activity._$_findCachedViewById(ResourceIds.txtToValue);
        j.c(myTextViewRegular, "txtToValue");
        myTextViewRegular.setText(this.activity.sourceName);
        // The same ordering holds here: the flag is set before the redraw.
        this.activity.isRouteDrawn = true;
        this.activity.drawRoutesOnMap(false);
    }
}
