/*
 * Shared observer that logs each value and closes the global progress dialog only for Boolean
 * true; false and null leave it open.
 */
package app.ui;

import android.app.Dialog;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.dialog.ProgressDialogs;

public final class LoginDialogDismisser<T> implements Observer<T> {
    public static final LoginDialogDismisser instance = new LoginDialogDismisser();

    @Override
    public void onChanged(T t) {
        Log.d("LoginApiRes", t + "");
        try {
            if (t != null && ((Boolean) t).booleanValue()) {
                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ProgressDialogs.progressDialog = null;
            }
        } catch (Exception unused) {
            // A non-Boolean value fails the cast and lands here, which clears the reference
            // without dismissing the dialog.
            ProgressDialogs.progressDialog = null;
        }
    }
}
