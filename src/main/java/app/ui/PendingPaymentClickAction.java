/*
 * Opens FinePaymentActivity for a tapped pending payment, launched from the PaymentEnquiryActivity
 * held by the parent observer.
 */
package app.ui;

import com.quasarex.model.PendingPayment;
import com.quasarex.view.FinePaymentActivity;
import com.quasarex.view.PaymentEnquiryActivity;

public final class PendingPaymentClickAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<PendingPayment, kotlin.Unit> {
		public final PendingPaymentsObserver2 parent;
		
		@Override
		public kotlin.Unit invoke(PendingPayment obj) {
				PendingPayment it = (PendingPayment) obj;
				p3.y.c.j.g(it, "it");
				PaymentEnquiryActivity paymentEnquiryActivity = this.parent.activity;
				// String.valueOf turns the reference id into text, so this extra is a String
				// whatever type the getter returns.
				String paymentReferenceId = String.valueOf(it.getPaymentRefId());
				String fineSection = it.getFineSection();
				p3.y.c.j.g(paymentEnquiryActivity, "act");
				p3.y.c.j.g(paymentReferenceId, "paymentReferenceID");
				p3.y.c.j.g(fineSection, "fineSection");
				// The new screen gets the reference under PAYMENT_REFERENCE and the fine section
				// under FINE_SECTION, passed as Anko extras.
				kotlin.Pair[] extras = {new kotlin.Pair<>("PAYMENT_REFERENCE", paymentReferenceId), new kotlin.Pair<>("FINE_SECTION", fineSection)};
				org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(paymentEnquiryActivity, FinePaymentActivity.class, extras);
				return kotlin.Unit.INSTANCE;
		}
		
		public PendingPaymentClickAction(PendingPaymentsObserver2 pendingPaymentsObserver2) {
				super(1);
				this.parent = pendingPaymentsObserver2;
		}
}
