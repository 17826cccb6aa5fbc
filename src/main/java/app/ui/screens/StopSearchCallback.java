/*
 * Rx consumer for JourneyPlannerFragment whose emitted value is not read. With the fragment's
 * static useCurrentSource flag off, it hides the public transport layout, brings the frame
 * container forward and asks the fragment to build the from and to results. It then opens a
 * JourneyPlannerSearchFragment with those results. With the flag on, it opens the place search
 * dialog instead, whose outcome returns through PlacePickedHandler and PlaceErrorHandler.
 */
package app.ui.screens;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.core.view.ViewKt;

import app.ResourceIds;
import app.places.FragmentSwitcher;
import app.places.LocaleUtils;
import app.places.PlacesApi;
import com.quasarex.model.JourneyPlannerResult;
import com.quasarex.view.customViews.MyTextViewRegular;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StopSearchCallback implements io.reactivex.functions.Consumer<Object> {
  public final JourneyPlannerFragment fragment;

  @Override
  public final void accept(Object obj) {
    JourneyPlannerFragment owner = this.fragment;
    // useCurrentSource is a static field, so its value is shared by every JourneyPlannerFragment
    // instance rather than held per fragment.
    if (!JourneyPlannerFragment.useCurrentSource) {
      RelativeLayout transportLayout = owner.publicTransportLayout;
      if (transportLayout != null) {
        ViewKt.setVisible(transportLayout, false);
      }
      ((FrameLayout) JourneyPlannerFragment.getRootView(this.fragment).findViewById(ResourceIds.frameContainer)).bringToFront();
      // Copies the shown stop names onto the results and opens the journey planner search
      final class ResultsBuilder extends Lambda implements Function2 {
        /**
         * Arity 2: the arguments are the from and to results, and each is checked for null before
         * its stop name is overwritten.
         */
        ResultsBuilder() {
          super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
          JourneyPlannerResult journeyPlannerResult = (JourneyPlannerResult) obj;
          JourneyPlannerResult journeyPlannerResult2 = (JourneyPlannerResult) obj2;
          if (journeyPlannerResult != null) {
            MyTextViewRegular myTextViewRegular = (MyTextViewRegular) JourneyPlannerFragment.getRootView(StopSearchCallback.this.fragment).findViewById(ResourceIds.txtFromValue);
            // The stop name is replaced by whatever the from label currently shows, so the search
            // screen carries the same text the user saw; the to label is handled the same way
            // below.
            journeyPlannerResult.setStopName(myTextViewRegular.getText().toString());
          }
          if (journeyPlannerResult2 != null) {
            MyTextViewRegular myTextViewRegular2 = (MyTextViewRegular) JourneyPlannerFragment.getRootView(StopSearchCallback.this.fragment).findViewById(ResourceIds.txtToValue);
            journeyPlannerResult2.setStopName(myTextViewRegular2.getText().toString());
          }
          // The new search fragment is stored in the host's mapFragment field, and it is shown
          // from that field below.
          StopSearchCallback.this.fragment.mapFragment = JourneyPlannerSearchFragment.newInstance(false, journeyPlannerResult, journeyPlannerResult2);
          FragmentSwitcher fragmentSwitcher = new FragmentSwitcher(StopSearchCallback.this.fragment.getHostActivity(), "replace");
          JourneyPlannerFragment tripHomeFragment = StopSearchCallback.this.fragment;
          JourneyPlannerSearchFragment journeyPlannerSearchFragment = tripHomeFragment.mapFragment;
          FragmentManager childFragmentManager = tripHomeFragment.getChildFragmentManager();
          // It is shown through the host's child fragment manager, so the search fragment is
          // placed inside JourneyPlannerFragment rather than in the activity's manager.
          fragmentSwitcher.showFragment(journeyPlannerSearchFragment, false, childFragmentManager, null);
          return Unit.INSTANCE;
        }
      }
      ResultsBuilder resultsBuilder = new ResultsBuilder();
      // The builder only runs when buildJourneyResults calls it, so nothing is shown until then.
      JourneyPlannerFragment.buildJourneyResults(this.fragment, resultsBuilder);
    } else {
      // Leaves source mode before the dialog opens, so the picked place becomes the destination.
      // PlacePickedHandler and PlaceErrorHandler receive the outcome, and the dialog's
      // subscriptions are tied to the fragment's disposables.
      owner.isSourceMode = false;
      PlacesApi placesHelper = PlacesApi.INSTANCE;
      AppCompatActivity hostActivity = owner.getHostActivity();
      io.reactivex.disposables.CompositeDisposable disposables = this.fragment.disposables;
      PlacePickedHandler placePickedHandler = new PlacePickedHandler(this.fragment);
      PlaceErrorHandler placeErrorHandler = new PlaceErrorHandler(this.fragment);
      LocaleUtils localeUtils = LocaleUtils.INSTANCE;
      Context applicationContext = this.fragment.getHostActivity().getApplicationContext();
      // The dialog text comes from a string resource resolved for the device locale through the
      // application context.
      placesHelper.showPlaceSearchDialog(hostActivity, disposables, placePickedHandler, placeErrorHandler, localeUtils.getStringForDeviceLocale(applicationContext, com.quasarex.R.string.str_search_place_new));
    }
  }

  public StopSearchCallback(JourneyPlannerFragment tripHomeFragment) {
    this.fragment = tripHomeFragment;
  }
}
