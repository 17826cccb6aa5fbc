/*
 * An RxJava consumer that runs on each emission and ignores the emitted value. When the fragment's
 * static useCurrentSource flag is false, it hides the public transport layout, brings the frame
 * container forward, and asks the fragment to build journey results. Their callback opens a
 * JourneyPlannerSearchFragment in the child fragment manager. When the flag is true, it switches
 * the fragment into source mode and opens place search, with PlacePickedFunction and
 * PlaceErrorFunction routing the outcome back to the fragment.
 */
package app.ui.screens;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import app.ResourceIds;
import app.places.FragmentSwitcher;
import app.places.PlacesApi;
import com.quasarex.model.JourneyPlannerResult;
import com.quasarex.view.customViews.MyTextViewRegular;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.core.view.ViewKt;

public final class PlannerLocationConsumer implements Consumer<Object> {
    public final JourneyPlannerFragment fragment;

    /**
     * Receives the from and to results built by the fragment; either may be null, and a null one
     * is passed on as null.
     */
    final class ResultCallback extends Lambda implements Function2 {
        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((JourneyPlannerResult) obj, (JourneyPlannerResult) obj2);
            return Unit.INSTANCE;
        }

        ResultCallback() {
            super(2);
        }

        public final void invoke(JourneyPlannerResult journeyPlannerResult, JourneyPlannerResult journeyPlannerResult2) {
            if (journeyPlannerResult != null) {
                // Each stop name is overwritten with the text currently shown in the matching
                // view, so the search screen receives what the user sees.
                MyTextViewRegular fromView = (MyTextViewRegular) JourneyPlannerFragment.getRootView(PlannerLocationConsumer.this.fragment).findViewById(ResourceIds.txtFromValue);
                p3.y.c.j.c(fromView, "rootView.txtFromValue");
                journeyPlannerResult.setStopName(fromView.getText().toString());
            }
            if (journeyPlannerResult2 != null) {
                MyTextViewRegular toView = (MyTextViewRegular) JourneyPlannerFragment.getRootView(PlannerLocationConsumer.this.fragment).findViewById(ResourceIds.txtToValue);
                p3.y.c.j.c(toView, "rootView.txtToValue");
                journeyPlannerResult2.setStopName(toView.getText().toString());
            }
            // The new fragment is stored on the planner before it is shown, so the planner keeps a
            // reference to the instance now on screen.
            PlannerLocationConsumer.this.fragment.mapFragment = JourneyPlannerSearchFragment.newInstance(true, journeyPlannerResult, journeyPlannerResult2);
            FragmentSwitcher fragmentSwitcher = new FragmentSwitcher(PlannerLocationConsumer.this.fragment.getHostActivity(), "replace");
            JourneyPlannerSearchFragment mapFragment = PlannerLocationConsumer.this.fragment.mapFragment;
            FragmentManager childFragmentManager = PlannerLocationConsumer.this.fragment.getChildFragmentManager();
            p3.y.c.j.c(childFragmentManager, "childFragmentManager");
            // Using the child manager nests the search screen inside the planner fragment, in
            // "replace" mode.
            fragmentSwitcher.showFragment(mapFragment, false, childFragmentManager, null);
        }
    }

    public PlannerLocationConsumer(JourneyPlannerFragment journeyPlannerFragment) {
        this.fragment = journeyPlannerFragment;
    }

    @Override
    public final void accept(Object obj) {
        JourneyPlannerFragment journeyPlannerFragment = this.fragment;
        if (journeyPlannerFragment == null) {
            throw null;
        }
        // useCurrentSource is static, so the choice is shared by every JourneyPlannerFragment
        // instance.
        if (!JourneyPlannerFragment.useCurrentSource) {
            RelativeLayout transportLayout = journeyPlannerFragment.publicTransportLayout;
            if (transportLayout != null) {
                // setVisible(false) sets the layout to GONE, so it takes no space.
                ViewKt.setVisible(transportLayout, false);
            }
            ((FrameLayout) JourneyPlannerFragment.getRootView(this.fragment).findViewById(ResourceIds.frameContainer)).bringToFront();
            JourneyPlannerFragment.buildJourneyResults(this.fragment, new ResultCallback());
        } else {
            // isSourceMode is set before the search opens, so it is already true when either
            // callback runs.
            journeyPlannerFragment.isSourceMode = true;
            // The fragment's disposables are passed in so the search subscription is collected
            // with the fragment's others.
            PlacesApi.showPlaceSearchDefaults(PlacesApi.INSTANCE, journeyPlannerFragment.getHostActivity(), this.fragment.disposables, new PlacePickedFunction(this.fragment), new PlaceErrorFunction(this.fragment), null, 16);
        }
    }
}
