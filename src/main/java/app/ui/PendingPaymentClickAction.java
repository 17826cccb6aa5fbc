package app.ui;

import com.quasarex.model.PendingPayment;
import com.quasarex.view.FinePaymentActivity;
import com.quasarex.view.PaymentEnquiryActivity;

public final class PendingPaymentClickAction extends p3.y.c.k implements p3.y.b.l<PendingPayment, p3.r> {
		public final PendingPaymentsObserver2 parent;
		
		@Override
		public p3.r invoke(PendingPayment obj) {
				PendingPayment it = (PendingPayment) obj;
				p3.y.c.j.g(it, "it");
				PaymentEnquiryActivity paymentEnquiryActivity = this.parent.activity;
				String paymentReferenceId = String.valueOf(it.getPaymentRefId());
				String fineSection = it.getFineSection();
				p3.y.c.j.g(paymentEnquiryActivity, "act");
				p3.y.c.j.g(paymentReferenceId, "paymentReferenceID");
				p3.y.c.j.g(fineSection, "fineSection");
				// FinePaymentActivity is opened with the reference id under PAYMENT_REFERENCE and
				// the fine section under FINE_SECTION.
				p3.j[] extras = {new p3.j<>("PAYMENT_REFERENCE", paymentReferenceId), new p3.j<>("FINE_SECTION", fineSection)};
				l4.a.a.h.a.a(paymentEnquiryActivity, FinePaymentActivity.class, extras);
				return p3.r.a;
		}
		
		public PendingPaymentClickAction(PendingPaymentsObserver2 pendingPaymentsObserver2) {
				super(1);
				this.parent = pendingPaymentsObserver2;
		}
}
