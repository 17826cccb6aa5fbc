/*
 * On any emitted string, null included, dismisses and clears the shared static progress dialog,
 * then shows the payments screen's empty message.
 */
package app.ui;

import android.app.Dialog;

import com.quasarex.view.PaymentsActivity;

import app.places.ScreenHelper;
import app.dialog.ProgressDialogs;

public final class PaymentsObserver<T> implements androidx.lifecycle.Observer<T> {
    public final PaymentsActivity activity;

    public PaymentsObserver(PaymentsActivity paymentsActivity) {
        this.activity = paymentsActivity;
    }

    @Override
    public void onChanged(T t) {
        String str = (String) t;
        try {
            Dialog progressDialog = ProgressDialogs.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception unused) {
            ProgressDialogs.progressDialog = null;
        }
        // The emitted string is not passed on; the message text is the empty string.
        ScreenHelper.showEmptyMessage(this.activity, null, "");
    }
}
