/*
 * Renders the fine payment summary each time the payment detail arrives. It first clears the
 * shared progress dialog and the activity's loading flag, then either finishes the activity or
 * fills the summary views. A null model and an empty fines list both set
 * FinePaymentActivity.paymentStarted, clear the saved fines and finish. Otherwise the fines go
 * into a FineAdapter2. Its delete action is a FineDeleteDialogAction bound to this observer and
 * the same model, so that action reads activity.fines by the index the adapter passes.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.ui.adapter.FineAdapter2
import app.dialog.ProgressDialogs
import com.quasarex.model.Fine
import com.quasarex.model.PaymentDetailModel
import com.quasarex.view.FinePaymentActivity
import com.quasarex.view.customViews.MyTextViewRegular

internal class PaymentDetailObserver<T>(val activity: FinePaymentActivity) :
    Observer<Any?> {
    override fun onChanged(resultModel_: Any?) {
        val resultModel = resultModel_ as PaymentDetailModel?
        try {
            // If dismiss throws, the catch still clears the shared reference, so both paths leave
            // no dialog stored.
            ProgressDialogs.progressDialog?.dismiss()
            ProgressDialogs.progressDialog = null
        } catch (e: Exception) {
            ProgressDialogs.progressDialog = null
        }
        // paymentStarted is raised here only when the activity was still flagged as loading.
        if (activity.loading) FinePaymentActivity.paymentStarted = true
        activity.loading = false
        // Both the activity's list and the static savedFines are cleared, so nothing from this
        // payment is kept.
        if (resultModel == null) {
            FinePaymentActivity.paymentStarted = true
            activity.fines.clear()
            FinePaymentActivity.savedFines.clear()
            activity.finish()
        } else {
            activity.findViewById<LinearLayout>(ResourceIds.topLayout).visibility =
                View.VISIBLE
            activity.findViewById<LinearLayout>(ResourceIds.bottomLayout).visibility =
                View.VISIBLE
            // The cast requires the result to hold a non-null ArrayList of fines; this list
            // replaces the activity's previous one.
            activity.fines = resultModel.result?.fines as ArrayList<Fine>
            if (activity.fines.isEmpty()) {
                FinePaymentActivity.paymentStarted = true
                FinePaymentActivity.savedFines.clear()
                activity.finish()
            } else {
                // Only reached with at least one fine.
                activity.findViewById<RecyclerView>(ResourceIds.totalSelectedFineRecyclerView).adapter =
                    FineAdapter2(
                        activity,
                        resultModel.result?.fines!! as ArrayList<Fine>,
                        FineDeleteDialogAction(this@PaymentDetailObserver, resultModel)
                    )
                activity.findViewById<MyTextViewRegular>(ResourceIds.paymentReferenceNumber).text =
                    resultModel.result.paymentRefNumber.toString()
                activity.findViewById<MyTextViewRegular>(ResourceIds.fineAmountTitle).text =
                    resultModel.result.totalFineAmount?.text
                // Amounts are shown as "AED " plus the value; StringBuilder appends a null value
                // as the text null, giving "AED null".
                activity.findViewById<MyTextViewRegular>(ResourceIds.fineAmount).text =
                    StringBuilder().append("AED ")
                        .append(resultModel.result?.totalFineAmount?.value).toString()
                activity.findViewById<MyTextViewRegular>(ResourceIds.discountAmountTitle).text =
                    resultModel.result.totalDiscountedAmount?.text
                activity.findViewById<MyTextViewRegular>(ResourceIds.discountAmount).text =
                    StringBuilder().append("AED ")
                        .append(resultModel.result?.totalDiscountedAmount?.value).toString()
                activity.findViewById<MyTextViewRegular>(ResourceIds.additionalFee1Title).text =
                    resultModel.result.additionalFee1?.text
                activity.findViewById<MyTextViewRegular>(ResourceIds.additionalFee1).text =
                    StringBuilder().append("AED ")
                        .append(resultModel.result?.additionalFee1?.value).toString()
                activity.findViewById<MyTextViewRegular>(ResourceIds.additionalFee2Title).text =
                    resultModel.result.additionalFee2?.text
                activity.findViewById<MyTextViewRegular>(ResourceIds.additionalFee2).text =
                    StringBuilder().append("AED ")
                        .append(resultModel.result?.additionalFee2?.value).toString()
                // The third fee row is only ever made visible here; when the fee is absent, its
                // views keep whatever visibility they already had.
                if (resultModel.result.additionalFee3 != null) {
                    activity.findViewById<View>(ResourceIds.add3View).visibility =
                        View.VISIBLE
                    activity.findViewById<RelativeLayout>(ResourceIds.add3Layout).visibility =
                        View.VISIBLE
                    activity.findViewById<MyTextViewRegular>(ResourceIds.additionalFee3Title).text =
                        resultModel.result.additionalFee3?.text
                    activity.findViewById<MyTextViewRegular>(ResourceIds.additionalFee3).text =
                        StringBuilder().append("AED ")
                            .append(resultModel.result?.additionalFee3?.value).toString()
                }

                // VAT follows the same text-title and AED-value pattern as the fees above.
                activity.findViewById<MyTextViewRegular>(ResourceIds.vatTitle).text =
                    resultModel.result.vAT?.text
                activity.findViewById<MyTextViewRegular>(ResourceIds.vat).text =
                    StringBuilder().append("AED ")
                        .append(resultModel.result.vAT?.value).toString()
                // creditCardNote is read without a null check, so the result must carry it.
                activity.findViewById<MyTextViewRegular>(ResourceIds.payTitle).text =
                    resultModel.result.creditCardNote.text
                activity.findViewById<MyTextViewRegular>(ResourceIds.finalPaymentTitle).text =
                    resultModel.result.totalPayableAmount?.text
                activity.findViewById<MyTextViewRegular>(ResourceIds.finalPayment).text =
                    StringBuilder().append("AED ")
                        .append(resultModel.result?.totalPayableAmount?.value).toString()
            }
        }
    }


}
