/*
 * Click handler for the success dialog shown after a password change: it dismisses the current
 * message dialog, then starts LoginActivity with IS_FINISH set to false and finishes this activity
 * and those below it with the same affinity, so the user lands on a fresh login screen.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.dialog.MessageDialogs;

import com.quasarex.view.LoginActivity;

public final class LoginRedirectClickListener implements View.OnClickListener {
    public final PasswordChangeObserver observer;

    public LoginRedirectClickListener(final PasswordChangeObserver passwordChangeObserver) {
        this.observer = passwordChangeObserver;
    }

    @Override
    public final void onClick(View view) {
        // The labelled block dismisses the static current dialog only when it is showing; a null
        // dialog or an exception breaks out, so a dismiss failure does not stop the navigation
        // below.
        dismissDialog: {
            try {
                if (MessageDialogs.currentDialog == null) {
                    break dismissDialog;
                }

                Dialog dialog = MessageDialogs.currentDialog;
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        Dialog shownDialog = MessageDialogs.currentDialog;
                        if (shownDialog != null) {
                            shownDialog.dismiss();
                        }
                    }
                    break dismissDialog;
                }

                p3.y.c.j.l();
            } catch (Exception ex) {
                break dismissDialog;
            }

            throw null;
        }

        // The activity comes from the PasswordChangeObserver that built this listener, i.e. the
        // change-password screen.
        Activity activity = this.observer.activity;
        p3.y.c.j.g(activity, "act");
        Class loginClass = LoginActivity.class;
        kotlin.Pair[] extras = new kotlin.Pair[1];
        extras[0] = new kotlin.Pair<>("IS_FINISH", false);
        org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(activity, loginClass, extras);
        // finishAffinity runs after the start call so the back stack no longer holds the
        // change-password screens.
        activity.finishAffinity();
    }
}
