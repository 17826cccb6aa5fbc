/*
 * Forwards a tap on a pending-payment row to the adapter's onPaymentClick with the payment held in
 * the shared reference. The adapter fills the reference before attaching this listener, so element
 * is already set when a click arrives.
 */
package app.ui.adapter;

import android.view.View;

import com.quasarex.model.PendingPayment;

import kotlin.jvm.internal.Ref;

public final class PendingPaymentClickListener implements View.OnClickListener {
    public final PendingPaymentAdapter adapter;
    public final Ref.ObjectRef<PendingPayment> paymentRef;

    @Override
    public final void onClick(View view) {
        this.adapter.onPaymentClick.invoke(this.paymentRef.element);
    }

    public PendingPaymentClickListener(PendingPaymentAdapter pendingPaymentAdapter, Ref.ObjectRef<PendingPayment> paymentRef) {
        this.adapter = pendingPaymentAdapter;
        this.paymentRef = paymentRef;
    }
}
