/*
 * Holds two shared observers that close the global progress dialog in ProgressDialogs once a
 * Boolean LiveData turns true. Both kinds run the same steps. They dismiss the dialog if one is
 * held, then clear the static field, and they clear it too if dismiss throws. A false value leaves
 * the dialog open.
 */
package unnamed;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.dialog.ProgressDialogs;

public final class DataArrivedDialogObserver<T>
implements Observer {
    /**
     * Shared instances are created once in the static block. They keep no state per owner, so one
     * instance can observe several LiveData.
     */
    public static final DataArrivedDialogObserver dataArrivedObserver;
    public static final DataArrivedDialogObserver userDataArrivedObserver;
    public final int kind;

    static {
        dataArrivedObserver = new DataArrivedDialogObserver<>(0);
        userDataArrivedObserver = new DataArrivedDialogObserver<>(1);
    }

    public DataArrivedDialogObserver(int n) {
        this.kind = n;
    }

    @Override
    public final void onChanged(Object t) {
        int n = this.kind;
        if (n != 0) {
            if (n != 1) {
                throw null;
            }
            // Unboxing throws a NullPointerException if the LiveData emits null.
            // DialogDismissObserver2 checks for null first.
            Boolean isUserDataArrived = (Boolean)t;
            if (isUserDataArrived) {
                try {
                    Dialog dialog = ProgressDialogs.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Clearing the field lets later callers see that no dialog is open. If dismiss
                    // throws, the exception is swallowed and the field is cleared in the catch.
                    ProgressDialogs.progressDialog = null;
                }
                catch (Exception exception) {
                    ProgressDialogs.progressDialog = null;
                }
            }
            return;
        }
        // Kind 0 repeats the kind 1 steps for its own flag.
        Boolean dataArrived = (Boolean)t;
        if (dataArrived) {
            try {
                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ProgressDialogs.progressDialog = null;
            }
            catch (Exception exception) {
                ProgressDialogs.progressDialog = null;
            }
        }
    }
}
