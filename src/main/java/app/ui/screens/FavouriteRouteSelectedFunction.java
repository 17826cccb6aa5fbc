/*
 * Runs when a favourite route is chosen; it does nothing if the fragment has no activity. It
 * switches the hosting TripPlannerHomeActivity back to its home tab: it selects the home item in
 * the bottom navigation, resets the toolbar title to the journey planner string, and hides the
 * active fragment while showing the home JourneyPlannerFragment in one transaction. It then fills
 * the planner's from and to locations from the route's start and end fields.
 */
package app.ui.screens;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ResourceIds;
import app.places.ToolbarHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quasarex.R;
import com.quasarex.model.JourneyPlannerResult;
import com.quasarex.model.MyFavouriteRoutesResult;
import com.quasarex.view.TripPlannerHomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FavouriteRouteSelectedFunction extends Lambda implements Function2 {
    public final PlaceSelectionHandler2 parent;

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((MyFavouriteRoutesResult) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public FavouriteRouteSelectedFunction(PlaceSelectionHandler2 placeSelectionHandler2) {
        super(2);
        this.parent = placeSelectionHandler2;
    }

    public final void invoke(MyFavouriteRoutesResult myFavouriteRoutesResult, int i) {
        p3.y.c.j.g(myFavouriteRoutesResult, "model");
        // getActivity is null when the fragment is detached, which skips everything. The cast
        // requires the host to be a TripPlannerHomeActivity.
        TripPlannerHomeActivity activity = (TripPlannerHomeActivity) this.parent.owner.getActivity();
        if (activity != null) {
            p3.y.c.j.g(myFavouriteRoutesResult, "model");
            BottomNavigationView bottomNavView = (BottomNavigationView) activity.findCachedViewById(ResourceIds.bottomNavView);
            p3.y.c.j.c(bottomNavView, "bottomNavView");
            // Selecting the item in code acts like tapping it, so any item-selected listener on
            // the view also runs.
            bottomNavView.setSelectedItemId(R.id.itemHome);
            ToolbarHelper toolbarHelper = ToolbarHelper.instance;
            Toolbar toolbar = (Toolbar) activity.findCachedViewById(ResourceIds.toolbar);
            p3.y.c.j.c(toolbar, "toolbar");
            String title = activity.getString(R.string.journey_planner);
            p3.y.c.j.c(title, "getString(R.string.journey_planner)");
            ToolbarHelper.setupToolbar(toolbarHelper, toolbar, activity, title, true, 0, 16);
            FragmentManager fragmentManager = activity.fragmentManager;
            if (fragmentManager == null) {
                throw null;
            }
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment activeFragment = activity.activeFragment;
            // Both activeFragment and homeFragment must be set; if either is null, the method
            // throws before the transaction is committed.
            if (activeFragment == null) {
                p3.y.c.j.l();
                throw null;
            }
            transaction.hide(activeFragment);
            JourneyPlannerFragment journeyPlannerFragment = activity.homeFragment;
            if (journeyPlannerFragment == null) {
                p3.y.c.j.l();
                throw null;
            }
            transaction.show(journeyPlannerFragment);
            // commit schedules the hide/show rather than applying it at once, so the views below
            // are updated before the fragment swap takes effect.
            transaction.commit();
            // activeFragment now points at the planner, so the next tab switch hides the planner.
            activity.activeFragment = activity.homeFragment;
            View intercityLayout = (RelativeLayout) activity.findCachedViewById(ResourceIds.relIntercityPublicTransport);
            p3.y.c.j.c(intercityLayout, "relIntercityPublicTransport");
            // 0 is View.VISIBLE, which reveals the intercity public transport section.
            intercityLayout.setVisibility(0);
            JourneyPlannerFragment plannerFragment = activity.homeFragment;
            // If homeFragment is null here, the tab has still switched but no locations are
            // filled.
            if (plannerFragment != null) {
                p3.y.c.j.g(myFavouriteRoutesResult, "model");
                // Called with only the third flag true and every other flag false.
                JourneyPlannerFragment.updateViewState(plannerFragment, false, false, true, false, false, false, 59);
                // The origin carries the start coordinates, the start stop id as a string (42
                // becomes "42") in the third slot, and the start name.
                JourneyPlannerResult fromResult = new JourneyPlannerResult(myFavouriteRoutesResult.getRouteStartLatitude(), myFavouriteRoutesResult.getRouteStartLongitude(), String.valueOf(myFavouriteRoutesResult.getStopFromID()), myFavouriteRoutesResult.getRouteStartName(), null, null, null, null, null, 496, null);
                double routeEndLatitude = myFavouriteRoutesResult.getRouteEndLatitude();
                double routeEndLongitude = myFavouriteRoutesResult.getRouteEndLongitude();
                String stopToId = String.valueOf(myFavouriteRoutesResult.getStopToID());
                String routeEndName = myFavouriteRoutesResult.getRouteEndName();
                // The destination puts its stop id in the sixth slot instead of the third, unlike
                // the origin.
                JourneyPlannerFragment.setJourneyLocations(plannerFragment, fromResult,
                        new JourneyPlannerResult(routeEndLatitude, routeEndLongitude, null, routeEndName, null, stopToId,
                        null, null, null, 468, null), false, true, false, false, false, false, 244);
                // A second, identical pair of results is built and applied. Between the two
                // setJourneyLocations calls, only the fourth argument differs: true first, false
                // second.
                JourneyPlannerResult fromResult2 = new JourneyPlannerResult(myFavouriteRoutesResult.getRouteStartLatitude(), myFavouriteRoutesResult.getRouteStartLongitude(), String.valueOf(myFavouriteRoutesResult.getStopFromID()), myFavouriteRoutesResult.getRouteStartName(), null, null, null, null, null, 496, null);
                double routeEndLatitude2 = myFavouriteRoutesResult.getRouteEndLatitude();
                double routeEndLongitude2 = myFavouriteRoutesResult.getRouteEndLongitude();
                String stopToId2 = String.valueOf(myFavouriteRoutesResult.getStopToID());
                String routeEndName2 = myFavouriteRoutesResult.getRouteEndName();
                JourneyPlannerFragment.setJourneyLocations(plannerFragment, fromResult2,
                        new JourneyPlannerResult(routeEndLatitude2, routeEndLongitude2, null, routeEndName2, null, stopToId2,
                        null, null, null, 468, null), false, false, false, false, false, false, 244);
            }
        }
    }
}
