/*
 * Closes the shared MessageDialogs.currentDialog when it is set and showing, then continues the
 * splash flow through SplashActivity.proceedAfterGuestLogin. The dismiss is wrapped so a failure
 * there doesn't stop the call that follows.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.quasarex.view.SplashActivity;

import app.dialog.MessageDialogs;

public final class SplashDismissNavigateListener implements View.OnClickListener {

    public final SplashActivity activity;

    /**
     * Fixed at construction, so every click on this listener passes the same value to
     * proceedAfterGuestLogin.
     */
    public final boolean shouldNavigate;

    public SplashDismissNavigateListener(SplashActivity activity, boolean shouldNavigate) {
        this.activity = activity;
        this.shouldNavigate = shouldNavigate;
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
            // a failed dismiss does not stop the navigation below
        }
        SplashActivity.proceedAfterGuestLogin(activity, shouldNavigate);
    }
}
