/*
 * Handles a tap on a payment row's voucher link. It reads the model from the Ref that
 * onBindViewHolder filled and passes it to the adapter's onClick, but only when the model's
 * voucher path is non-empty, so a tap on an empty-voucher row does nothing.
 */
package app.ui.adapter;

import android.view.View;

import com.quasarex.model.MyPaymentModel;

public final class PaymentVoucherClickListener implements View.OnClickListener {
    public final PaymentAdapter owner;
    public final kotlin.jvm.internal.Ref.ObjectRef paymentRef;

    public PaymentVoucherClickListener(PaymentAdapter owner, kotlin.jvm.internal.Ref.ObjectRef paymentRef) {
        this.owner = owner;
        this.paymentRef = paymentRef;
    }

    @Override
    public final void onClick(View it) {
        String voucherPath = ((MyPaymentModel) paymentRef.element).getPaymentVoucherPath();
        if (voucherPath.length() > 0) {
            owner.onClick.invoke((MyPaymentModel) paymentRef.element);
        }

    }
}
