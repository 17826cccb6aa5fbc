/*
 * Runnable that hides one of the two location suggestion lists on the journey planner search
 * screen. It hides the from-location list when fromLocation is true and the to-location list
 * otherwise. Any exception while finding or hiding the list is swallowed.
 */
package app.ui.screens;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;

public final class TaxiSearchVisibilityRunnable implements Runnable {
    public final JourneyPlannerSearchFragment owner;
    public final boolean fromLocation;

    @Override
    public final void run() {
        try {
            RecyclerView recyclerView;
            // The early return means one run hides exactly one of the two lists.
            if (this.fromLocation) {
                recyclerView = (RecyclerView) JourneyPlannerSearchFragment.getRootView(this.owner).findViewById(ResourceIds.rvTaxiBookingSearchLocations);
                recyclerView.setVisibility(8);
                return;
            }
            recyclerView = (RecyclerView) JourneyPlannerSearchFragment.getRootView(this.owner).findViewById(ResourceIds.rvTaxiBookingSearchLocationsTo);
            recyclerView.setVisibility(8);
        } catch (Exception ignored) {
        }
    }

    public TaxiSearchVisibilityRunnable(JourneyPlannerSearchFragment journeyPlannerSearchFragment, boolean fromLocation) {
        this.owner = journeyPlannerSearchFragment;
        this.fromLocation = fromLocation;
    }
}
