/*
 * Logs each observed Boolean under the tag LiveApiRes and, only when the value is true, dismisses
 * and clears the shared ProgressDialogs.progressDialog.
 */
package app.ui;

import android.app.Dialog;
import android.util.Log;

import app.dialog.ProgressDialogs;

import androidx.lifecycle.Observer;

public final class LiveApiDismissObserver<T> implements Observer {
    public static final LiveApiDismissObserver instance = new LiveApiDismissObserver();

    public LiveApiDismissObserver() {
    }

    @Override
    public final void onChanged(Object o) {
        Boolean bool = (Boolean) o;
        // String concatenation logs the text null for a null value instead of throwing.
        Log.d("LiveApiRes", "" + bool);
        // The null check makes a null value behave like false rather than failing on unboxing.
        if (bool != null && bool.booleanValue()) {
            try {
                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ProgressDialogs.progressDialog = null;
            } catch (Exception unused) {
                ProgressDialogs.progressDialog = null;
            }
        }
    }
}
