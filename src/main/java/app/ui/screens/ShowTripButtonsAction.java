/*
 * Callback for the trip home screen that logs an error message under the fragment's tag and makes
 * the confirm and reset trip buttons visible.
 */
package app.ui.screens;

import android.util.Log;

import app.ResourceIds;

import com.quasarex.view.customViews.MyButtonRegular;

public final class ShowTripButtonsAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final TripHomeFragment owner;

    @Override
    public kotlin.Unit invoke() {
        Log.e(this.owner.tag, "placeSourceOrDestinationMarke 2r: Path not found");
        MyButtonRegular myButtonRegular = (MyButtonRegular) TripHomeFragment.access$getRootView$p(this.owner).findViewById(ResourceIds.btnConfirmYourTrip);
        p3.y.c.j.c(myButtonRegular, "rootView.btnConfirmYourTrip");
        // 0 is View.VISIBLE; nothing in this action hides the buttons again.
        myButtonRegular.setVisibility(0);
        MyButtonRegular myButtonRegular2 = (MyButtonRegular) TripHomeFragment.access$getRootView$p(this.owner).findViewById(ResourceIds.btnResetYourTrip);
        p3.y.c.j.c(myButtonRegular2, "rootView.btnResetYourTrip");
        myButtonRegular2.setVisibility(0);
        return kotlin.Unit.INSTANCE;
    }

    public ShowTripButtonsAction(TripHomeFragment tripHomeFragment) {
        super(0);
        this.owner = tripHomeFragment;
    }
}
