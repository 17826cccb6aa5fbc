/*
 * Shared observer that ignores the value and closes the global progress dialog on every change.
 */
package app.ui;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.dialog.ProgressDialogs;

public final class ErrorDialogDismisser<T> implements Observer<T> {
    public static final ErrorDialogDismisser instance = new ErrorDialogDismisser();

    @Override
    public void onChanged(T t) {
        try {
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception unused) {
            // The reference is cleared even when dismiss throws, so a dialog that failed to close
            // is not kept.
            ProgressDialogs.progressDialog = null;
        }
    }
}
