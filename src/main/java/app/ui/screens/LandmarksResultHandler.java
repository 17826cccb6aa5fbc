/*
 * Callback for a landmarks result. When the fragment's host is a TripPlannerHomeActivity, it
 * returns the activity to its home screen: it selects the home item, resets the toolbar title,
 * hides the active fragment and shows homeFragment in one transaction, shows the intercity layout
 * and picks a mode from the result. After that, it posts LandmarkResultApplier with the result to
 * the main thread with a 500 ms delay.
 */
package app.ui.screens;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.ResourceIds;
import app.places.ToolbarHelper;
import app.ui.LandmarkResultApplier;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quasarex.R;
import com.quasarex.model.JourneyPlannerLandmarksResult;
import com.quasarex.view.TripPlannerHomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LandmarksResultHandler extends Lambda<Unit> implements Function1<JourneyPlannerLandmarksResult, Unit> {
    public final TripLandmarkFragment fragment;

    @Override
    public Unit invoke(JourneyPlannerLandmarksResult it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The host must be a TripPlannerHomeActivity or the cast throws. With no activity, as
        // after detach, nothing happens and Unit is returned.
        TripPlannerHomeActivity activity = (TripPlannerHomeActivity) fragment.getActivity();
        if (activity != null) {
            Intrinsics.checkParameterIsNotNull(it, "model");
            BottomNavigationView bottomNavView = (BottomNavigationView) activity.findCachedViewById(ResourceIds.bottomNavView);
            Intrinsics.checkExpressionValueIsNotNull(bottomNavView, "bottomNavView");
            bottomNavView.setSelectedItemId(R.id.itemHome);
            ToolbarHelper toolbarHelper = ToolbarHelper.INSTANCE;
            Toolbar toolbar = (Toolbar) activity.findCachedViewById(ResourceIds.toolbar);
            Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
            String title = activity.getString(R.string.journey_planner);
            Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.journey_planner)");
            ToolbarHelper.setupToolbarWithDefaults(toolbarHelper, toolbar, activity, title, true, 0, 16);
            // fragmentManager, activeFragment and homeFragment must all be set. Any null here
            // throws before the transaction is committed.
            androidx.fragment.app.FragmentManager fragmentManager = activity.fragmentManager;
            if (fragmentManager == null) {
                throw null;
            }
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment activeFragment = activity.activeFragment;
            if (activeFragment == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            transaction.hide(activeFragment);
            JourneyPlannerFragment journeyPlannerFragment = activity.homeFragment;
            if (journeyPlannerFragment == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            transaction.show(journeyPlannerFragment);
            transaction.commit();
            // Recording homeFragment as active lets the next tab switch hide the right fragment.
            activity.activeFragment = activity.homeFragment;
            View intercityView = (RelativeLayout) activity.findCachedViewById(ResourceIds.relIntercityPublicTransport);
            Intrinsics.checkExpressionValueIsNotNull(intercityView, "relIntercityPublicTransport");
            // 0 is View.VISIBLE.
            intercityView.setVisibility(0);
            // Mode 0 selects the primary mode. Any other value selects the secondary mode.
            if (it.getMode() == 0) {
                activity.selectPrimaryMode(false);
            } else {
                activity.selectSecondaryMode(false);
            }
            // commit() is asynchronous, so the result is applied 500 ms later on the main looper
            // rather than inline.
            new Handler(Looper.getMainLooper()).postDelayed(new LandmarkResultApplier(activity, it), 500L);
        }
        return Unit.INSTANCE;
    }

    public LandmarksResultHandler(TripLandmarkFragment fragment) {
        // Arity 1 matches Function1.
        super(1);
        this.fragment = fragment;
    }
}
