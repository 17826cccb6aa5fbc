/*
 * On the payment voucher screen, closes the shared progress dialog and shows the received message
 * in the rating-success dialog. This happens only when UiHelper.trimmedStringLength reports a
 * positive length; otherwise nothing happens and the progress dialog stays open.
 */
package app.ui;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import app.ui.util.UiHelper;
import com.quasarex.view.PaymentVoucherActivity;

public final class PaymentResultObserver<T> implements Observer<String> {
    public final PaymentVoucherActivity activity;

    public PaymentResultObserver(PaymentVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String msg) {
        if (msg != null && UiHelper.trimmedStringLength(msg) > 0) {
            try {
                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ProgressDialogs.progressDialog = null;
            } catch (Exception e) {
                ProgressDialogs.progressDialog = null;
            }
            // The progress dialog is closed before the result dialog opens, so the two are never
            // shown together by this path.
            MessageDialogs.showRatingSuccess$default(MessageDialogs.instance, this.activity, msg, null, 4);
        }
    }
}
