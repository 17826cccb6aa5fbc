/*
 * Closes and forgets the shared progress dialog in ProgressDialogs on every change of the observed
 * String, whatever its value; the string is cast but never read.
 */
package app.ui;

import android.app.Dialog;

import app.dialog.ProgressDialogs;

import androidx.lifecycle.Observer;

public final class DismissDialogOnStringObserver<T> implements Observer {
    public static final DismissDialogOnStringObserver instance = new DismissDialogOnStringObserver();

    public DismissDialogOnStringObserver() {
    }

    @Override
    public final void onChanged(Object o) {
        String str = (String) o;
        // An exception from dismiss is swallowed, and the static field is still cleared in the
        // catch.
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
