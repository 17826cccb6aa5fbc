package app.ui;

import android.app.Dialog;

import com.quasarex.view.PaymentVoucherActivity;

import app.dialog.ProgressDialogs;
import app.places.ScreenHelper;

/**
 * Error stream of the payment voucher list, as PaymentsObserver is for the payments list: every
 * emission closes the shared progress dialog and shows the empty-state layout with empty text.
 */
public final class PaymentVoucherErrorObserver<T> implements androidx.lifecycle.Observer<T> {
    public final PaymentVoucherActivity activity;

    public PaymentVoucherErrorObserver(PaymentVoucherActivity paymentVoucherActivity) {
        this.activity = paymentVoucherActivity;
    }

    @Override
    public void onChanged(T t) {
        try {
            Dialog progressDialog = ProgressDialogs.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception unused) {
        }
        ScreenHelper.showEmptyMessage(this.activity, null, "");
    }
}
