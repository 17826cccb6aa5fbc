/*
 * Resets the journey planner's picks and, if the host fragment is visible, shows msg in an error
 * dialog. The host fragment is reached through the LatLngObserver owner. In source mode both
 * source and destination are cleared, including their markers and everything drawn on the map. In
 * destination mode only the destination fields and its text view are reset.
 */
package app.ui.screens;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.quasarex.view.customViews.MyTextViewRegular;

import app.ResourceIds;
import app.dialog.MessageDialogs;

public final class TripResetRunnable implements Runnable {
    public final LatLngObserver owner;
    public final String msg;

    public TripResetRunnable(LatLngObserver owner, String msg) {
        this.owner = owner;
        this.msg = msg;
    }

    @Override
    public final void run() {
        // In source mode the destination is reset along with the source, so no destination pick
        // remains once the source is cleared.
        if (this.owner.host.isSourceMode) {
            View rootView = this.owner.host.rootView;
            if (rootView == null) {
                p3.y.c.j.m("rootView");
                throw null;
            }
            TextView textView = (MyTextViewRegular) rootView.findViewById(ResourceIds.txtFromValue);
            p3.y.c.j.c(textView, "rootView.txtFromValue");
            textView.setText("");
            this.owner.host.sourceStop = null;
            this.owner.host.sourceName = "";
            // sourceLatLng is static, so this clears it for every JourneyPlannerFragment instance.
            JourneyPlannerFragment.sourceLatLng = null;
            this.owner.host.sourceStopId = "";
            Marker marker = this.owner.host.sourceMarker;
            if (marker != null) {
                marker.remove();
            }
            Marker marker2 = this.owner.host.destMarker;
            if (marker2 != null) {
                marker2.remove();
            }
            // clear removes every remaining overlay after the two markers are removed
            // individually.
            GoogleMap googleMap = this.owner.host.googleMap;
            if (googleMap != null) {
                googleMap.clear();
            }
            TextView textView2 = (MyTextViewRegular) JourneyPlannerFragment.getRootView(this.owner.host).findViewById(ResourceIds.txtToValue);
            p3.y.c.j.c(textView2, "rootView.txtToValue");
            textView2.setText("");
            this.owner.host.destStop = null;
            // The destination pick is spread over destStop, both LatLng fields and lastResult, and
            // each branch nulls all of them.
            this.owner.host.pickedDestLatLng = null;
            this.owner.host.destName = "";
            this.owner.host.destinationPickedLatLng = null;
            this.owner.host.lastResult = null;
        } else {
            View rootView = this.owner.host.rootView;
            if (rootView == null) {
                p3.y.c.j.m("rootView");
                throw null;
            }
            TextView textView3 = (MyTextViewRegular) rootView.findViewById(ResourceIds.txtToValue);
            p3.y.c.j.c(textView3, "rootView.txtToValue");
            textView3.setText("");
            this.owner.host.destStop = null;
            this.owner.host.pickedDestLatLng = null;
            this.owner.host.destName = "";
            this.owner.host.destinationPickedLatLng = null;
            this.owner.host.lastResult = null;
        }
        // The dialog is shown only while the fragment is visible, so a reset that runs after the
        // screen is hidden shows nothing.
        if (this.owner.host.isVisible()) {
            MessageDialogs instance = MessageDialogs.instance;
            androidx.appcompat.app.AppCompatActivity hostActivity = this.owner.host.getHostActivity();
            String msg = this.msg;
            p3.y.c.j.c(msg, "it");
            // DismissDialogAction closes whichever dialog is current in MessageDialogs when the
            // callback fires.
            instance.showErrorWithCallback(hostActivity, msg, DismissDialogAction.INSTANCE);
        }
    }
}
