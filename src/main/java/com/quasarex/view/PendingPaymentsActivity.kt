/*
 * Lists the user's pending payments by running FetchPendingPaymentsCoroutine against
 * FineEnquiryViewModel, whose pendingPayments and errorMessage LiveData are observed from
 * onCreate. fetchPendingPayments runs once on create and again on each resume while
 * FinePaymentActivity.paymentStarted is set. The search menu item opens PaymentEnquiryActivity,
 * and the subscription composite handed to each fetch is disposed in onDestroy.
 */
package com.quasarex.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.places.ToolbarHelper
import app.ui.PaymentsListVisibilityObserver
import app.ui.PendingPaymentsObserver
import app.dialog.ProgressDialogs
import app.viewmodel.FetchPendingPaymentsCoroutine
import app.viewmodel.FineEnquiryViewModel
import com.quasarex.R
import com.quasarex.model.UserModel
import com.quasarex.viewmodel.PaymentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.jetbrains.anko.internals.AnkoInternals

class PendingPaymentsActivity : MyBaseActivity() {

    lateinit var viewModel: FineEnquiryViewModel
    var compositeDisposable = io.reactivex.disposables.CompositeDisposable()


    /**
     * Sends Lang and UserID, using an empty UserID when no user is loaded. When offline it returns
     * without showing progress.
     */
    fun fetchPendingPayments(){
        if (ConnectivityLiveData.isNetworkConnected()) {
            ProgressDialogs.showProgress(this)
            val params = JSONObject()
            params.put("Lang",LocaleUtils.getLanguageCode())
            params.put("UserID", UserModel.liveDataUserModel.getValue()?.userId?:"")
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                FetchPendingPaymentsCoroutine(viewModel,params,applicationContext,compositeDisposable).run()
            }
        }
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.actvity_pending_payment)
        viewModel = ViewModelProvider(this).get(FineEnquiryViewModel::class.java)
        val paymentViewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        ToolbarHelper.setupToolbar(toolbar, this,getString(R.string.pending_payment),true)
        viewModel.pendingPayments.observe(this, PendingPaymentsObserver<Any?>(this))
        viewModel.errorMessage.observe(this, PaymentsListVisibilityObserver<Any?>(this))
        fetchPendingPayments()

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_road_type_fragment, menu)
        return super.onCreateOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == R.id.itemSearch) {
            // There is no early return, so the item also falls through to the home check and to
            // super.
            AnkoInternals.internalStartActivity(this, PaymentEnquiryActivity::class.java, arrayOf())
        }
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }



    override fun onResume() {
        super.onResume()


        // Refreshes after a payment flow; the flag is only read here, not reset.
        if(FinePaymentActivity.paymentStarted){
            fetchPendingPayments()
        }

    }

    override fun onDestroy() {
        // Uses dispose() rather than clear(), so the composite also disposes anything added after
        // this point.
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
