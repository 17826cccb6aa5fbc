/*
 * Closes the shared progress dialog once the observed flag reports that a response has arrived,
 * and does nothing when the flag is false. A single stateless INSTANCE is exposed so the same
 * observer can be reused.
 */
package app.ui;

import android.app.Dialog;

import app.dialog.ProgressDialogs;
import androidx.lifecycle.Observer;
import p3.y.c.j;

public final class DialogDismissObserver2<T> implements Observer {
    public static final DialogDismissObserver2 INSTANCE = new DialogDismissObserver2<>();

    public DialogDismissObserver2() {
    }

    @Override
    public void onChanged(Object o) {
        Boolean bool = (Boolean) o;
        j.c(bool, "responseArrived");
        // A null value would throw here when it is unboxed.
        if (bool.booleanValue()) {
            try {
                if (ProgressDialogs.progressDialog != null) {
                    Dialog dialog = ProgressDialogs.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                // The static reference is cleared on both the normal path and the failing path, so
                // the next dialog starts from null.
                ProgressDialogs.progressDialog = null;
            } catch (Exception unused) {
                ProgressDialogs.progressDialog = null;
            }
        }
    }
}
