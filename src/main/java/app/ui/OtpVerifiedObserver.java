/*
 * Runs when OTP verification reports a Boolean: on true it dismisses and clears the shared
 * progress dialog, then either shows the thank-you screen or, when getRoadOrTransport returns 2,
 * opens the dashboard with a null NotificationModel and finishes the task's activities.
 */
package app.ui;

import android.app.Dialog;

import app.dialog.ProgressDialogs;

import com.quasarex.view.DashboardActivity;
import com.quasarex.view.EnterOtpActivity;

public final class OtpVerifiedObserver<T> implements androidx.lifecycle.Observer {
    public final EnterOtpActivity activity;

    public OtpVerifiedObserver(final EnterOtpActivity enterOtpActivity) {
        this.activity = enterOtpActivity;
    }

    @Override
    public void onChanged(Object o) {
        Boolean verified = (Boolean) o;
        // A null value counts as false, so nothing happens until verification reports true.
        if ((verified != null ? verified.booleanValue() : false) == true) {
            try {
                Dialog progressDialog = ProgressDialogs.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ProgressDialogs.progressDialog = null;
            } catch (Exception e) {
                ProgressDialogs.progressDialog = null;
            }
            EnterOtpActivity enterOtpActivity = this.activity;
            // Any value other than 2 takes the thank-you branch.
            if (enterOtpActivity.getRoadOrTransport() != 2) {
                enterOtpActivity.showThankYouScreen(true);
            } else {
                p3.y.c.j.g(enterOtpActivity, "act");
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(enterOtpActivity, DashboardActivity.class, new kotlin.Pair[]{new kotlin.Pair<>("NotificationModel", null)});
                enterOtpActivity.finishAffinity();
            }
        }
    }
}
