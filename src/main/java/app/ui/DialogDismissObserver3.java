/*
 * Shared stateless observer that closes the app-wide progress dialog in
 * ProgressDialogs.progressDialog once an observed Boolean turns true; false leaves the dialog
 * showing.
 */
package app.ui;

import android.app.Dialog;

import app.dialog.ProgressDialogs;

import androidx.lifecycle.Observer;
import p3.y.c.j;

public final class DialogDismissObserver3<T> implements Observer {
    public static final DialogDismissObserver3 instance = new DialogDismissObserver3();

    @Override
    public final void onChanged(Object o) {
        Boolean it = (Boolean) o;
        j.c(it, "isDataArrived");
        if (it.booleanValue()) {
            try {
                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The static field is cleared here and again in the catch, so a failed dismiss
                // still leaves no stale dialog reference.
                ProgressDialogs.progressDialog = null;
            } catch (Exception unused) {
                ProgressDialogs.progressDialog = null;
            }
        }
    }
}
