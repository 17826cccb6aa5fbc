/*
 * Handles an error message for the bus tracking screen: the shared progress dialog is dismissed
 * and cleared, then the message is shown in an error dialog whose callback is a BackPressedAction
 * built from this observer.
 */
package app.ui;

import android.app.Dialog;

import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;

import com.quasarex.view.JourneyPlannerBusTrackingActivity;

public final class JourneyBusErrorObserver<T> implements androidx.lifecycle.Observer {
    public final JourneyPlannerBusTrackingActivity activity;

    public JourneyBusErrorObserver(final JourneyPlannerBusTrackingActivity journeyPlannerBusTrackingActivity) {
        this.activity = journeyPlannerBusTrackingActivity;
    }

    @Override
    public void onChanged(Object o) {
        String message = (String) o;

        // Clearing the static field in both branches leaves it null even when dismiss throws, so a
        // later caller starts with no dialog.
        try {
            Dialog progressDialog = ProgressDialogs.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception e) {
            ProgressDialogs.progressDialog = null;
        }
        MessageDialogs ins = MessageDialogs.instance;
        final JourneyPlannerBusTrackingActivity trackingActivity = this.activity;
        p3.y.c.j.c(message, "it");
        ins.showErrorWithCallback(trackingActivity, message, new BackPressedAction(this));
    }
}
