/*
 * Opens a saved route from TripHistoryFragment in the journey planner. Called with a history
 * entry, it switches the host TripPlannerHomeActivity to the home tab: it selects itemHome,
 * retitles the toolbar, hides the active fragment, shows homeFragment as active and shows the
 * intercity transport panel. It then resets the planner's trip and calls updateLocationOnMap twice
 * with the route's endpoints. With no activity nothing happens, and an activity of another type
 * makes the cast throw.
 */
package app.ui.screens;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.ResourceIds;
import app.places.ToolbarHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quasarex.R;
import com.quasarex.model.JourneyPlannerResult;
import com.quasarex.model.JourneyPlannerRouteHistoryResult;
import com.quasarex.view.TripPlannerHomeActivity;

public final class RouteHistoryOpener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<JourneyPlannerRouteHistoryResult, Integer, kotlin.Unit> {
    public final TripHistoryFragment $this_apply;

    public RouteHistoryOpener(TripHistoryFragment tripHistoryFragment) {
        super(2);
        this.$this_apply = tripHistoryFragment;
    }

    @Override
    public kotlin.Unit invoke(JourneyPlannerRouteHistoryResult obj, Integer obj2) {
        JourneyPlannerRouteHistoryResult journeyPlannerRouteHistoryResult = (JourneyPlannerRouteHistoryResult) obj;
        ((Number) obj2).intValue();
        p3.y.c.j.g(journeyPlannerRouteHistoryResult, "model");
        TripPlannerHomeActivity tripPlannerHomeActivity = (TripPlannerHomeActivity) this.$this_apply.getActivity();
        if (tripPlannerHomeActivity != null) {
            p3.y.c.j.g(journeyPlannerRouteHistoryResult, "model");
            BottomNavigationView bottomNavigationView = (BottomNavigationView) tripPlannerHomeActivity.findCachedViewById(ResourceIds.bottomNavView);
            p3.y.c.j.c(bottomNavigationView, "bottomNavView");
            // The tab is selected here, but the fragment swap below is done by hand through a
            // transaction.
            bottomNavigationView.setSelectedItemId(R.id.itemHome);
            ToolbarHelper toolbarHelper = ToolbarHelper.INSTANCE;
            Toolbar toolbar = (Toolbar) tripPlannerHomeActivity.findCachedViewById(ResourceIds.toolbar);
            p3.y.c.j.c(toolbar, "toolbar");
            String string = tripPlannerHomeActivity.getString(R.string.journey_planner);
            p3.y.c.j.c(string, "getString(R.string.journey_planner)");
            ToolbarHelper.setupToolbar$default(toolbarHelper, toolbar, tripPlannerHomeActivity, string, true, 0, 16);
            androidx.fragment.app.FragmentManager fragmentManager = tripPlannerHomeActivity.fragmentManager;
            // A null fragmentManager, activeFragment or homeFragment each throws, after the tab
            // and toolbar have already changed.
            if (fragmentManager == null) {
                throw null;
            }
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment currentFragment = tripPlannerHomeActivity.activeFragment;
            if (currentFragment == null) {
                p3.y.c.j.l();
                throw null;
            }
            transaction.hide(currentFragment);
            JourneyPlannerFragment homeFragment = tripPlannerHomeActivity.homeFragment;
            if (homeFragment == null) {
                p3.y.c.j.l();
                throw null;
            }
            transaction.show(homeFragment);
            // commit schedules the hide and show to run later, but activeFragment is updated right
            // away, before the transaction runs.
            transaction.commit();
            tripPlannerHomeActivity.activeFragment = tripPlannerHomeActivity.homeFragment;
            RelativeLayout relativeLayout = (RelativeLayout) tripPlannerHomeActivity.findCachedViewById(ResourceIds.relIntercityPublicTransport);
            p3.y.c.j.c(relativeLayout, "relIntercityPublicTransport");
            relativeLayout.setVisibility(0);
            JourneyPlannerFragment journeyPlannerFragment = tripPlannerHomeActivity.homeFragment;
            if (journeyPlannerFragment != null) {
                p3.y.c.j.g(journeyPlannerRouteHistoryResult, "model");
                // Clears the planner's current trip before the saved endpoints are loaded.
                JourneyPlannerFragment.resetTrip(journeyPlannerFragment, false, false, true, false, false, false, 59);
                // The start is built from the route's start coordinates, name and stopFromID. The
                // end is built from its end coordinates, name and stopToID, which goes into a
                // different constructor slot. This call differs from the next one only in the
                // second boolean argument: true here, false below.
                JourneyPlannerFragment.updateLocationOnMap$default(journeyPlannerFragment, new JourneyPlannerResult(journeyPlannerRouteHistoryResult.getRouteStartLatitude(), journeyPlannerRouteHistoryResult.getRouteStartLongitude(), String.valueOf(journeyPlannerRouteHistoryResult.getStopFromID()), journeyPlannerRouteHistoryResult.getRouteStartName(), null, null, null, null, null, 496, null), new JourneyPlannerResult(journeyPlannerRouteHistoryResult.getRouteEndLatitude(), journeyPlannerRouteHistoryResult.getRouteEndLongitude(), null, journeyPlannerRouteHistoryResult.getRouteEndName(), null, String.valueOf(journeyPlannerRouteHistoryResult.getStopToID()), null, null, null, 468, null), false, true, false, false, false, false, 244);
                // Repeats the update with every boolean argument false, using newly built but
                // equal endpoints.
                JourneyPlannerFragment.updateLocationOnMap$default(journeyPlannerFragment, new JourneyPlannerResult(journeyPlannerRouteHistoryResult.getRouteStartLatitude(), journeyPlannerRouteHistoryResult.getRouteStartLongitude(), String.valueOf(journeyPlannerRouteHistoryResult.getStopFromID()), journeyPlannerRouteHistoryResult.getRouteStartName(), null, null, null, null, null, 496, null), new JourneyPlannerResult(journeyPlannerRouteHistoryResult.getRouteEndLatitude(), journeyPlannerRouteHistoryResult.getRouteEndLongitude(), null, journeyPlannerRouteHistoryResult.getRouteEndName(), null, String.valueOf(journeyPlannerRouteHistoryResult.getStopToID()), null, null, null, 468, null), false, false, false, false, false, false, 244);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
