/*
 * One-argument callback for a tapped pending payment: it takes the activity from the owning
 * PendingPaymentsObserver and opens FinePaymentActivity with the payment's reference id and fine
 * section as extras.
 */
package app.ui;

import com.quasarex.model.PendingPayment;
import com.quasarex.view.FinePaymentActivity;
import com.quasarex.view.PendingPaymentsActivity;

public final class PendingPaymentClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PendingPaymentsObserver paymentsObserver;

    public PendingPaymentClickHandler(final PendingPaymentsObserver pendingPaymentsObserver) {
        super(1);
        this.paymentsObserver = pendingPaymentsObserver;
    }

    @Override
    public Object invoke(final Object o) {
        invoke(((PendingPayment) o));
        return kotlin.Unit.INSTANCE;
    }

    private void invoke(final PendingPayment payment) {
        p3.y.c.j.g(payment, "it");
        PendingPaymentsActivity activity = this.paymentsObserver.activity;
        // The reference id is passed on as text, as the payment screen receives it under a string
        // key.
        String paymentReference = String.valueOf(payment.getPaymentRefId());
        String fineSection = payment.getFineSection();
        p3.y.c.j.g(activity, "act");
        p3.y.c.j.g(paymentReference, "paymentReferenceID");
        p3.y.c.j.g(fineSection, "fineSection");
        // Extras go under the keys PAYMENT_REFERENCE and FINE_SECTION, which the payment screen
        // has to read by the same names.
        org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(activity, FinePaymentActivity.class, new kotlin.Pair[]{new kotlin.Pair<>("PAYMENT_REFERENCE", paymentReference), new kotlin.Pair<>("FINE_SECTION", fineSection)});
    }
}
