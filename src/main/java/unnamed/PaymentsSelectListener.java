/*
 * Click listener for PaymentsActivity that commits the pending payment mode by copying
 * pendingPaymentMode into selectedPaymentMode. Modes 0 to 3 all make this same copy; modes 0 and 3
 * reach it by falling past the branch checks.
 */
package unnamed;

import android.view.View;

import com.quasarex.view.PaymentsActivity;

public final class PaymentsSelectListener implements View.OnClickListener {
    // Selects which of the merged click handlers this instance runs
    public final int mode;
    public final Object activity;

    public PaymentsSelectListener(int mode, Object activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                PaymentsActivity paymentsActivity = (PaymentsActivity) this.activity;
                paymentsActivity.selectedPaymentMode = paymentsActivity.pendingPaymentMode;
                return;
            } else if (i == 2) {
                PaymentsActivity paymentsActivity = (PaymentsActivity) this.activity;
                paymentsActivity.selectedPaymentMode = paymentsActivity.pendingPaymentMode;
                return;
            } else if (i != 3) {
                throw null;
            }
        }
        PaymentsActivity paymentsActivity = (PaymentsActivity) this.activity;
        paymentsActivity.selectedPaymentMode = paymentsActivity.pendingPaymentMode;
    }
}
