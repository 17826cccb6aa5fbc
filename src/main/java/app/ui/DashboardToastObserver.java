/*
 * Closes the shared progress dialog and shows each received string as a short toast on the
 * dashboard.
 */
package app.ui;

import android.app.Dialog;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.dialog.ProgressDialogs;
import com.quasarex.view.DashboardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardToastObserver<T> implements Observer<String> {
    public final DashboardActivity activity;

    public DashboardToastObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String msg) {
        // The static dialog reference is cleared even when dismiss throws.
        try {
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception e) {
            ProgressDialogs.progressDialog = null;
        }
        Intrinsics.checkExpressionValueIsNotNull(msg, "it");
        // Duration 0 is Toast.LENGTH_SHORT; a null message has already failed the check above.
        Toast.makeText(this.activity, msg, 0).show();
    }
}
