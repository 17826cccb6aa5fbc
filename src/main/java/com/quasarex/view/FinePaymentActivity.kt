/*
 * Shows the details of a fine payment named by the PAYMENT_REFERENCE and FINE_SECTION extras, then
 * starts and shows that payment. When the device is online, onCreate fetches the details on the IO
 * dispatcher through PaymentDetailsFetch. Results come back through five view model LiveData
 * observers. The Pay button calls submitPayment, which sends PaymentStartRequest with the same
 * reference and section plus the user id. showPaymentDialog loads a payment URL in a full-screen
 * dialog WebView watched by FinePaymentWebViewClient. The companion fields savedFines and
 * paymentStarted are shared by every instance, and onPause snapshots fines into savedFines.
 */
package com.quasarex.view

import android.app.Dialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import app.dialog.ProgressDialogs
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.places.ToolbarHelper
import app.ui.ErrorDialogDismisser
import app.ui.FinePaymentFailureObserver
import app.ui.FinePaymentObserver
import app.ui.FinePaymentSuccessObserver
import app.ui.FinePaymentWebViewClient
import app.ui.PaymentDetailObserver
import app.ui.util.UiHelper
import app.viewmodel.FineEnquiryViewModel
import app.viewmodel.PaymentDetailsFetch
import app.viewmodel.PaymentStartRequest
import com.quasarex.R
import com.quasarex.model.Fine
import com.quasarex.model.UserModel
import com.quasarex.view.customViews.MyButtonRegular
import org.json.JSONObject
import p3.a.a.a.g1.l.w0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class FinePaymentActivity : MyBaseActivity() {

    lateinit var viewModel: FineEnquiryViewModel
    /**
     * The intent must carry PAYMENT_REFERENCE as a String; the non-null cast throws when the extra
     * is missing.
     */
    lateinit var paymentRefId: String
    var fineSection: String? = null
    var loading = false
    /**
     * Set by showPaymentDialog so that other code can reach the dialog and its WebView later.
     */
    var paymentDialog: Dialog? = null
    var fines = ArrayList<Fine>()
    var pendingValue = ""
    var statusText = ""
    /**
     * Passed into both request blocks and cleared in onDestroy.
     */
    var disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fine_payments)
        viewModel = ViewModelProviders.of(this).get(FineEnquiryViewModel::class.java)
        // paymentStarted is a companion field that outlives any single screen, so each new screen
        // resets it to false.
        paymentStarted = false
        paymentRefId = intent.getSerializableExtra("PAYMENT_REFERENCE") as String

        fineSection = intent.getStringExtra("FINE_SECTION")

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        ToolbarHelper.setupToolbar(toolbar, this, getString(R.string.fine_payments), true)

        fines.forEachIndexed { _, fine -> fine.fineAmount }


        findViewById<MyButtonRegular>(R.id.btnPay).setOnClickListener { submitPayment(this) }

        viewModel.paymentDetail.observe(this, PaymentDetailObserver<Any?>(this))
        viewModel.errorMessage.observe(this, ErrorDialogDismisser.instance)
        viewModel.startPayment.observe(this, FinePaymentObserver<Any>(this))
        viewModel.message.observe(this, FinePaymentSuccessObserver<Any?>(this))
        viewModel.statusMessage.observe(this, FinePaymentFailureObserver<Any?>(this))
        // When offline, no request is sent and no progress dialog is shown.
        if (ConnectivityLiveData.isNetworkConnected()) {
            ProgressDialogs.showProgress(this)
            val params = JSONObject()
            params.put("Lang", LocaleUtils.getLanguageCode())
            params.put("PaymentRefId", paymentRefId)
            // org.json removes a key whose value is null, so a missing FINE_SECTION extra leaves
            // FineSection out of the request.
            params.put("FineSection", fineSection)

            viewModel.viewModelScope.launch(Dispatchers.IO, block = PaymentDetailsFetch(viewModel, params, applicationContext, disposables, null))
        }
    }


    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Clearing first means savedFines always mirrors the latest fines; copies from earlier
        // pauses do not pile up.
        savedFines.clear()
        savedFines.addAll(fines)
        super.onPause()
    }

    companion object {
        @JvmField
        var savedFines = ArrayList<Fine>()
        @JvmField
        var paymentStarted: Boolean = false

        @JvmStatic
        fun showPaymentDialog(activity: FinePaymentActivity, paymentUrl: String) {
            val dialog = Dialog(activity);
            val mWindow = dialog.window
            mWindow!!.requestFeature(Window.FEATURE_NO_TITLE)
            UiHelper.applyDialogStyle(0, dialog.window!!, dialog, R.layout.dialog_webview_payment)
            activity.paymentDialog = dialog
            dialog.show();
            // The full-screen size is set after show, so it applies to the window that is actually
            // displayed.
            activity.paymentDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val paymentWebView = activity.paymentDialog?.findViewById<View>(R.id.webView) as WebView
            // The payment page is given JavaScript, script-opened windows and DOM storage.
            paymentWebView.getSettings().setJavaScriptEnabled(true)
            paymentWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true)
            paymentWebView.getSettings().setDomStorageEnabled(true)
            paymentWebView.loadUrl(paymentUrl)
            paymentWebView.webViewClient = FinePaymentWebViewClient(activity);
        }

        @JvmStatic
        fun submitPayment(activity: FinePaymentActivity) {
            ProgressDialogs.showProgress(activity)

            val params = JSONObject()
            params.put("Lang", LocaleUtils.getLanguageCode())
            // With no user model or no user id, an empty string is sent as UserID.
            var userId = UserModel.liveDataUserModel.value?.userId
            if (null == userId) {
                userId = ""
            }
            params.put("UserID", userId)
            params.put("FineSection", activity.fineSection)
            params.put("PaymentRefId", activity.paymentRefId)

            activity.viewModel.viewModelScope.launch(Dispatchers.IO, block = PaymentStartRequest(activity.viewModel, params, activity.applicationContext, activity.disposables, null))
        }
    }

}
