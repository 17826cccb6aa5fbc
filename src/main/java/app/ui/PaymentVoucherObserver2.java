/*
 * On each emitted value, closes the shared progress dialog and then has ScreenHelper show the
 * voucher screen's empty-state message. It passes null and an empty string for the remaining
 * arguments.
 */
package app.ui;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.quasarex.view.PaymentVoucherActivity;

import app.dialog.ProgressDialogs;
import app.places.ScreenHelper;

public final class PaymentVoucherObserver2<T> implements Observer {
    public final PaymentVoucherActivity activity;

    @Override
    public void onChanged(Object o) {
        String message = (String) o;
        try {
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }

            // The field is reset on both paths, so later code never sees a stale dialog.
            ProgressDialogs.progressDialog = null;
        } catch (Exception e) {
            ProgressDialogs.progressDialog = null;
        }

        ScreenHelper.showEmptyMessage(activity, null, "");
    }

    public PaymentVoucherObserver2(PaymentVoucherActivity activity) {
        this.activity = activity;
    }
}
