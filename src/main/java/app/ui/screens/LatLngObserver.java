package app.ui.screens;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.dialog.ProgressDialogs;

public final class LatLngObserver implements androidx.lifecycle.Observer {
    public final JourneyPlannerFragment fragment;
    /** The same fragment, under the name TripResetRunnable reads it by. */
    public final JourneyPlannerFragment host;

    public LatLngObserver(JourneyPlannerFragment journeyPlannerFragment) {
        this.fragment = journeyPlannerFragment;
        this.host = journeyPlannerFragment;
    }

    @Override
    public void onChanged(Object o) {
        String response = (String) o;
        // Any exception from dismiss is swallowed so the response is still logged and handled, and
        // progressDialog is still cleared.
        try {
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception e) {
            ProgressDialogs.progressDialog = null;
        }
        Log.e(this.fragment.tag, "ByLatLngResponse keepObserving: " + response);
        // The response reaches TripResetRunnable on the main thread 500 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(new TripResetRunnable(this, response), 500L);
    }
}
