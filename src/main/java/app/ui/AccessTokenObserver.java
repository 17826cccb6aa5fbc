/*
 * Reacts to a status string from a LiveData source on the dashboard. A value that is non-null and
 * has a positive trimmedStringLength ends the session: the shared progress dialog is closed,
 * stored session data is cleared, and LogoutSuccessRunnable is queued. That runnable later reads
 * the activity back from this observer.
 */
package app.ui;

import android.app.Dialog;
import android.os.Handler;

import androidx.lifecycle.Observer;

import com.quasarex.view.DashboardActivity;

import app.dialog.ProgressDialogs;
import app.places.ConnectivityLiveData;
import app.ui.util.UiHelper;

public final class AccessTokenObserver<T> implements Observer {
    public final DashboardActivity activity;

    @Override
    public void onChanged(Object o) {
        String status = (String) o;

        if (status != null && UiHelper.trimmedStringLength(status) > 0) {
            try {
                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }

                // The shared field is reset on both the normal and the exception path, so later
                // code never holds a dialog that was already dismissed.
                ProgressDialogs.progressDialog = null;
            } catch (Exception e) {
                ProgressDialogs.progressDialog = null;
            }

            ConnectivityLiveData.NetworkUtils.clearSession(activity);


            // A Handler built with no arguments binds to the calling thread's looper, so the
            // logout step runs on that same thread 100 ms later.
            Handler handler = new Handler();

            handler.postDelayed(new LogoutSuccessRunnable(AccessTokenObserver.this), 100L);

        }
    }

    public AccessTokenObserver(DashboardActivity activity) {
        this.activity = activity;
    }
}
