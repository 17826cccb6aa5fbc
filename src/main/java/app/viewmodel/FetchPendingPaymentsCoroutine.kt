/*
 * Fetches the pending payments for the references in params and posts them to
 * viewModel.pendingPayments. It posts "2" to viewModel.errorMessage instead when the request
 * fails, the status check fails or parsing throws. run first posts a blank errorMessage, so
 * observers can tell a new failure from an earlier one. callback, when given, holds the
 * subscription for later disposal.
 */
package app.viewmodel

import android.content.Context
import android.util.Log
import app.api.ApiClient
import app.api.ModelParser
import app.ui.util.UiHelper
import com.quasarex.model.PendingPayment
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import org.json.JSONObject

class FetchPendingPaymentsCoroutine (private val viewModel: FineEnquiryViewModel, private val params : JSONObject, private val context: Context, private val callback: io.reactivex.disposables.CompositeDisposable?) {
    fun run() {
        viewModel.errorMessage.postValue("")
        ApiClient.INSTANCE.makeCallPostJson("https://api.transport.example/Live/V2/PendingPayments", "PaymentReference", params, true, context)
            .map(object : Function<Any, Any> {
                override fun apply(o: Any): Any {
                    val rObj = o as JSONObject
                    try {
                        // If the Result array is missing or cannot be parsed, the exception is
                        // logged and "2" is posted.
                        if (ApiClient.INSTANCE.isStatusCode("PaymentReference",rObj))
                            viewModel.pendingPayments.postValue(ModelParser.instance.listAdapter(
                                PendingPayment::class.java).fromJson(rObj.getJSONArray("Result").toString()) as ArrayList<PendingPayment>)
                        else viewModel.errorMessage.postValue("2")
                    } catch (e : Exception) {UiHelper.logDebugException("",e, "Rx-Exc-"+"PaymentReference"); viewModel.errorMessage.postValue("2")}
                    return viewModel.pendingPayments }
            })
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(object : Observer<Any> {
                override fun onComplete() {
                    Log.i("Rx-Complete", "PaymentReference") }

                override fun onSubscribe(d: Disposable) { callback?.add(d) }
                override fun onNext(o: Any) {}
                // Besides the "2" code, a transport failure also posts true to listLoading, the
                // same field the voucher fetch sets on its own failure.
                override fun onError(e: Throwable) { viewModel.errorMessage.postValue("2"); viewModel.listLoading.postValue(true)
                    ApiClient.INSTANCE.logError("PaymentReference", e) }
            })
    }
}
