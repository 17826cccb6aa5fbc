/*
 * LiveData observer on TollgateFinesFragment that, once a payment reference arrives, closes the
 * shared progress dialog held in ProgressDialogs. It then opens FinePaymentActivity with the
 * reference id as a string under PAYMENT_REFERENCE and FINE_SECTION set to "Tollgate".
 */
package app.ui.screens;

import android.app.Activity;
import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.dialog.ProgressDialogs;
import com.quasarex.model.PaymentReferenceModel;
import com.quasarex.view.FinePaymentActivity;

import kotlin.Pair;
import org.jetbrains.anko.internals.AnkoInternals;

public final class PaymentReferenceObserver<T> implements Observer {
  public final TollgateFinesFragment owner;

  @Override
  public void onChanged(Object obj) {
    PaymentReferenceModel paymentReferenceModel = (PaymentReferenceModel) obj;
    // Even if dismiss throws, the static dialog reference is still set to null, so the next caller
    // starts with no dialog recorded.
    try {
      Dialog dialog = ProgressDialogs.progressDialog;
      if (dialog != null) {
        dialog.dismiss();
      }
      ProgressDialogs.progressDialog = null;
    } catch (Exception unused) {
        ProgressDialogs.progressDialog = null;
    }
    Activity activity = TollgateFinesFragment.fetchActivity(this.owner);
    // The model and its result are dereferenced directly, so a null emission throws here, after
    // the dialog has already been closed.
    String valueOf = String.valueOf(paymentReferenceModel.getResult().getPaymentRefId());
    AnkoInternals.internalStartActivity(activity, FinePaymentActivity.class, new Pair[]{new Pair("PAYMENT_REFERENCE", valueOf), new Pair("FINE_SECTION", "Tollgate")});
  }

  public PaymentReferenceObserver(TollgateFinesFragment tollgateFinesFragment) {
    this.owner = tollgateFinesFragment;
  }
}
