/*
 * LiveData observer for error messages on the bus schedule detail screen. Each change first
 * dismisses and clears the shared progress dialog, then shows a non-null message as a general
 * error dialog on the fragment's activity.
 */
package app.ui.screens;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;

public final class ErrorMessageObserver implements Observer {
    public final BusScheduleDetailFragment fragment;

    @Override
    public void onChanged(Object value) {
        String message = (String) value;
        try {
            Dialog progressDialog = ProgressDialogs.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // The shared field is nulled on both paths, so even a failing dismiss leaves no old
            // dialog reference behind.
            ProgressDialogs.progressDialog = null;
        } catch (Exception ignored) {
            ProgressDialogs.progressDialog = null;
        }
        if (message != null) {
            MessageDialogs.instance.showGeneralError(BusScheduleDetailFragment.getActivity(fragment), message);
        }
    }

    public ErrorMessageObserver(BusScheduleDetailFragment busScheduleListFragment) {
        this.fragment = busScheduleListFragment;
    }
}
