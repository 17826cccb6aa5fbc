/*
 * Closes the shared MessageDialogs.currentDialog when it is set and showing, then logs in with
 * stored credentials through SplashActivity.loginWithStoredCredentials. The static field is read
 * again before dismiss, and the login runs whether or not a dialog was closed.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.quasarex.view.SplashActivity;

import app.dialog.MessageDialogs;

public final class SplashDismissListener implements View.OnClickListener {

    public final SplashActivity activity;

    public SplashDismissListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            Dialog currentDialog = MessageDialogs.currentDialog;
            if (currentDialog != null) {
                if (currentDialog.isShowing()) {
                    Dialog dialog = MessageDialogs.currentDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        } catch (Exception unused) {
            // a failed dismiss does not stop the login below
        }
        SplashActivity.loginWithStoredCredentials(activity);
    }
}
