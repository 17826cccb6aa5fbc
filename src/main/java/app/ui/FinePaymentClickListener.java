/*
 * Click handler on the fine payment screen. It opens the payment voucher screen with three extras:
 * Payment set to true, the payment reference id captured at construction, and the activity's
 * pending value as PAYMENT_ID.
 */
package app.ui;

import android.view.View;

import com.quasarex.view.FinePaymentActivity;
import com.quasarex.view.PaymentVoucherActivity;

import kotlin.Pair;
import org.jetbrains.anko.internals.AnkoInternals;

public final class FinePaymentClickListener implements View.OnClickListener {
    public final FinePaymentActivity activity;
    public final String paymentRefId;

    public FinePaymentClickListener(FinePaymentActivity activity, String paymentRefId) {
        this.activity = activity;
        this.paymentRefId = paymentRefId;
    }

    @Override
    public final void onClick(View it) {
        AnkoInternals.internalStartActivity(this.activity, PaymentVoucherActivity.class, new Pair[]{new Pair("Payment", Boolean.valueOf(true)), new Pair("PAYMENT_REF_ID", this.paymentRefId), new Pair("PAYMENT_ID", this.activity.getPendingValue())});
        // Finishing after the start call removes the fine payment screen from the back stack.
        this.activity.finish();
    }
}
