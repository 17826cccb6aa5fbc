/*
 * Drives the payment WebView: it shows the payment dialog's progress bar while a page loads and
 * hides it when loading ends. When a finished URL contains the activity's statusText and the
 * device is online, it reads the gateway's result fields from the URL query and stores the
 * Paymentid text on the activity. It then builds a JSON body from those fields plus the language
 * code, payment reference and fine section. Next it shows a progress dialog and launches
 * PaymentReturnFetch on the activity's view model scope to submit the body. The activity's
 * paymentDialog, statusText, viewModel and disposables must be set before any page loads.
 */
package app.ui

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.lifecycle.viewModelScope
import app.dialog.ProgressDialogs
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.viewmodel.PaymentReturnFetch
import com.quasarex.R
import com.quasarex.view.FinePaymentActivity
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class FinePaymentWebViewClient(
    private val activity: FinePaymentActivity
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // The cast is non-null, so paymentDialog must be showing a layout that contains
        // progressBar; a null lookup fails the cast instead of being skipped.
        val progressBar = activity.paymentDialog?.findViewById<View>(R.id.progressBar) as ProgressBar
        progressBar.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        val progressBar = activity.paymentDialog?.findViewById<View>(R.id.progressBar) as ProgressBar
        progressBar.visibility = View.GONE
        System.out.print("callbackurl" + url)
        // Only the URL containing statusText counts as the gateway's return. Every other page load
        // just hides the spinner.
        if (url != null && url.contains(activity.statusText)) {
            // When offline, the return is dropped: nothing is sent and nothing here retries it.
            if (ConnectivityLiveData.isNetworkConnected()) {
                val uri = Uri.parse(url)
                activity.pendingValue = uri.getQueryParameter("Paymentid").toString()
                val paymentid = uri.getQueryParameter("Paymentid")
                val tpAmount = uri.getQueryParameter("TP_Amount")
                val tpCorpNameA = uri.getQueryParameter("TP_Corp_NAME_A")
                val tpCorpNameE = uri.getQueryParameter("TP_Corp_NAME_E")
                val tpCorpTrn = uri.getQueryParameter("TP_Corp_TRN")
                val tpExtraFees = uri.getQueryParameter("TP_ExtraFees")
                val tpPayMethod = uri.getQueryParameter("TP_PayMethod")
                val tpPaymentDate = uri.getQueryParameter("TP_PaymentDate")
                val tpReceiptNo = uri.getQueryParameter("TP_ReceiptNo")

                val tpRefNo = uri.getQueryParameter("TP_RefNo")
                val tpResultCode = uri.getQueryParameter("TP_ResultCode")
                val tpTaxFees = uri.getQueryParameter("TP_TaxFees")
                val tpsecHash = uri.getQueryParameter("TP_SecHash")

                // The progress dialog is shown here, and nothing in this class dismisses it.
                ProgressDialogs.showProgress(activity)
                val jsonObject = JSONObject()
                // With org.json, putting a null value removes the key, so any query parameter
                // missing from the URL is left out of the body rather than sent as null.
                jsonObject.put("Lang", LocaleUtils.getLanguageCode())
                jsonObject.put("PaymentRefId", activity.paymentRefId)
                jsonObject.put("FineSection", activity.fineSection)
                jsonObject.put("Paymentid", paymentid)
                jsonObject.put("TP_Amount", tpAmount)
                jsonObject.put("TP_ExtraFees", tpExtraFees)
                jsonObject.put("TP_PayMethod", tpPayMethod)
                jsonObject.put("TP_PaymentDate", tpPaymentDate)
                jsonObject.put("TP_ReceiptNo", tpReceiptNo)
                jsonObject.put("TP_RefNo", tpRefNo)
                jsonObject.put("TP_ResultCode", tpResultCode)
                jsonObject.put("TP_TaxFees", tpTaxFees)
                jsonObject.put("TP_SecHash", tpsecHash)
                jsonObject.put("TP_Corp_NAME_E", tpCorpNameE)
                jsonObject.put("TP_Corp_NAME_A", tpCorpNameA)
                jsonObject.put("TP_Corp_TRN", tpCorpTrn)
                val viewModel = activity.viewModel
                // The work runs on Dispatchers.IO in the view model's scope, so it is tied to the
                // view model rather than to this client. PaymentReturnFetch receives the view
                // model, the body, the application context, the activity's disposables and null,
                // and is cast to a suspend block.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = PaymentReturnFetch(viewModel, jsonObject, activity.applicationContext, activity.disposables, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
