/*
 * Zero-argument action run on a JourneyPlannerFragment when no path is found. It logs the event
 * and makes both the confirm-trip and the reset-trip buttons visible, so the user can go on or
 * start over.
 */
package app.ui.screens;

import android.util.Log;
import android.view.View;

import com.quasarex.view.customViews.MyButtonRegular;

import app.ResourceIds;

public final class PathNotFoundAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
   public final JourneyPlannerFragment fragment;

   public PathNotFoundAction(JourneyPlannerFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public kotlin.Unit invoke() {
      Log.e(this.fragment.tag, "placeSourceOrDestinationMarke 2r: Path not found");

      View confirmButton = (MyButtonRegular) JourneyPlannerFragment.getRootView(this.fragment).findViewById(ResourceIds.btnConfirmYourTrip);
      p3.y.c.j.c(confirmButton, "rootView.btnConfirmYourTrip");
      // 0 is View.VISIBLE; nothing here ever hides either button.
      confirmButton.setVisibility(0);
      View resetButton = (MyButtonRegular) JourneyPlannerFragment.getRootView(this.fragment).findViewById(ResourceIds.btnResetYourTrip);
      p3.y.c.j.c(resetButton, "rootView.btnResetYourTrip");
      resetButton.setVisibility(0);
      return kotlin.Unit.INSTANCE;
   }
}
