/*
 * Shows a trip route error. It first closes and clears the shared progress dialog, then passes the
 * emitted message to MessageDialogs.showGeneralError with the activity.
 */
package app.ui;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.quasarex.view.TripRouteDetailActivity;

import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;

public final class TripRouteErrorObserver<T> implements Observer<String> {
    public final TripRouteDetailActivity activity;

    public TripRouteErrorObserver(TripRouteDetailActivity tripRouteDetailActivity) {
        this.activity = tripRouteDetailActivity;
    }

    @Override
    public final void onChanged(String it) {
        try {
            Dialog progressDialog = ProgressDialogs.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception ignored) {
            // The field is cleared here too, so a failing dismiss still leaves no dialog reference
            // behind for the next request.
            ProgressDialogs.progressDialog = null;
        }
        MessageDialogs instance = MessageDialogs.instance;
        TripRouteDetailActivity tripRouteDetailActivity = this.activity;
        instance.showGeneralError(tripRouteDetailActivity, it);
    }
}
