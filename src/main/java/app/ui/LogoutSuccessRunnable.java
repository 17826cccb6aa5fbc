/*
 * The last step of the logout chain: AccessTokenObserver posts this after clearing the session,
 * and it reaches the dashboard activity through that observer's field.
 */
package app.ui;

import android.app.Activity;
import android.widget.Toast;

import com.quasarex.R;
import com.quasarex.view.DashboardActivity;

import app.places.LocaleUtils;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.internals.AnkoInternals;

/**
 * Posted after logout. It shows the success toast, passes DashboardActivity with a null
 * "NotificationModel" pair to AnkoInternals.internalStartActivity, then finishes the affinity.
 */
public final class LogoutSuccessRunnable implements Runnable {
    public final AccessTokenObserver observer;

    @Override
    public final void run() {
        LocaleUtils localeUtils = LocaleUtils.INSTANCE;
        DashboardActivity activity = observer.activity;
        // The success message is resolved for the device locale through LocaleUtils rather than
        // the app's own configuration.
        String message = localeUtils.getStringForDeviceLocale(activity, R.string.log_out_success_msg);
        Toast toast = Toast.makeText(activity, message, 0);
        toast.show();
        Intrinsics.checkNotNullExpressionValue(toast, "Toast\n        .makeText(\u2026         show()\n        }");
        Activity act = observer.activity;

        Intrinsics.checkNotNullParameter(act, "act");
        // The start call is issued from the still-running activity before finishAffinity closes
        // it.
        AnkoInternals.internalStartActivity(act, DashboardActivity.class, new Pair[]{new Pair<>("NotificationModel", null)});
        act.finishAffinity();
    }

    public LogoutSuccessRunnable(AccessTokenObserver observer) {
        this.observer = observer;
    }
}
