/*
 * Starts fine payment once a payment reference arrives. It closes the shared progress dialog and
 * turns the result's payment reference id into a string. It then opens FinePaymentActivity with
 * the extras PAYMENT_REFERENCE and FINE_SECTION, with the section fixed to "Transport".
 */
package app.ui.screens;

import android.app.Activity;
import android.app.Dialog;

import app.dialog.ProgressDialogs;

import com.quasarex.model.PaymentReferenceModel;
import com.quasarex.view.FinePaymentActivity;

public final class PaymentReferenceObserver2<T> implements androidx.lifecycle.Observer {
    public final FineEnquiryFragment2 fragment;

    public PaymentReferenceObserver2(FineEnquiryFragment2 fineEnquiryFragment2) {
        this.fragment = fineEnquiryFragment2;
    }

    @Override
    public void onChanged(Object o) {
        // The observed model and its result must not be null, or reading the id throws before any
        // activity starts.
        PaymentReferenceModel paymentReferenceModel = (PaymentReferenceModel) o;
        try {
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception unused) {
            ProgressDialogs.progressDialog = null;
        }
        Activity activity = FineEnquiryFragment2.access$getAct$p(this.fragment);
        String valueOf = String.valueOf(paymentReferenceModel.getResult().getPaymentRefId());
        p3.y.c.j.g(activity, "act");
        p3.y.c.j.g(valueOf, "paymentReferenceID");
        p3.y.c.j.g("Transport", "fineSection");
        // Anko's internalStartActivity builds the Intent from the Pair extras and starts it from
        // the fragment's activity.
        org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(activity, FinePaymentActivity.class, new kotlin.Pair[]{new kotlin.Pair<>("PAYMENT_REFERENCE", valueOf), new kotlin.Pair<>("FINE_SECTION", "Transport")});
    }
}
