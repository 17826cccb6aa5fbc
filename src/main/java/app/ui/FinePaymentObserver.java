package app.ui;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.quasarex.model.StartPaymentModel;
import com.quasarex.view.FinePaymentActivity;

import app.dialog.ProgressDialogs;
import app.ui.util.UiHelper;

/**
 * Receives the PaymentStart answer and opens its PaymentUrl in the payment dialog. The gateway ends
 * on its PaymentStatus page; statusText tells FinePaymentWebViewClient which finished page is that
 * return, whose query parameters then go to PaymentReturn.
 */
public final class FinePaymentObserver<T> implements Observer<T> {
    public final FinePaymentActivity activity;

    public FinePaymentObserver(FinePaymentActivity finePaymentActivity) {
        this.activity = finePaymentActivity;
    }

    @Override
    public void onChanged(T t) {
        StartPaymentModel model = (StartPaymentModel) t;
        // The progress shown by submitPayment is closed whatever arrives; dismiss errors are
        // ignored.
        try {
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception ignored) {
            ProgressDialogs.progressDialog = null;
        }
        // A null model or a blank URL opens nothing.
        if (model != null && UiHelper.trimmedLength(model.getResult().getPaymentUrl()) > 0) {
            this.activity.setStatusText("PaymentStatus");
            FinePaymentActivity.showPaymentDialog(this.activity, model.getResult().getPaymentUrl().trim());
        }
    }
}
