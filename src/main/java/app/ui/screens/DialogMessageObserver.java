/*
 * Observer of error messages for the favourite-trips screen: for each message it closes any shared
 * progress dialog, then shows the message as a general error over the host activity.
 */
package app.ui.screens;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;

import kotlin.jvm.internal.Intrinsics;

public final class DialogMessageObserver implements Observer<String> {
    public final TripFavouriteFragment host;

    @Override
    public void onChanged(String it) {
        // Dismiss failures are ignored, and the shared reference is still cleared.
        try {
            Dialog progressDialog = ProgressDialogs.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            // The reference is static and used by several screens, so it is reset here whether or
            // not a dialog was open.
            ProgressDialogs.progressDialog = null;
        } catch (Exception ignored) {
            ProgressDialogs.progressDialog = null;
        }

        MessageDialogs messageDialogs = MessageDialogs.instance;
        AppCompatActivity activity = host.getHostActivity();
        // A null message fails here with an exception and never reaches the dialog.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        messageDialogs.showGeneralError(activity, it);
    }

    public DialogMessageObserver(TripFavouriteFragment host) {
        this.host = host;
    }
}
