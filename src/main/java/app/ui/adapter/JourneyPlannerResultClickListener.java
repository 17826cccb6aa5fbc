/*
 * Click handler that hands the JourneyPlannerResult it was built with straight to
 * JourneyStopAdapter's onClickItem, so the callback gets the object itself and needs no index
 * lookup.
 */
package app.ui.adapter;

import android.view.View;

import com.quasarex.model.JourneyPlannerResult;

public final class JourneyPlannerResultClickListener implements View.OnClickListener {
    public final JourneyStopAdapter adapter;
    public final JourneyPlannerResult item;

    @Override
    public final void onClick(View view) {
        this.adapter.onClickItem.invoke(this.item);
    }

    public JourneyPlannerResultClickListener(JourneyStopAdapter journeyStopAdapter, JourneyPlannerResult journeyPlannerResult) {
        this.adapter = journeyStopAdapter;
        this.item = journeyPlannerResult;
    }
}
