/*
 * Fetches the user's payment vouchers by posting params as JSON, parses a successful response's
 * Result array into MyPaymentModel objects and posts that list to viewModel.myPayments. run clears
 * errorMessage first, so a blank value marks a fresh request. The chain reports back only through
 * the view model's LiveData, and callback, when given, collects the subscription so its owner can
 * dispose it.
 */
package app.viewmodel

import android.content.Context
import android.util.Log
import app.api.ApiClient
import app.api.ModelParser
import app.ui.util.UiHelper
import com.quasarex.R
import com.quasarex.model.MyPaymentModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import org.json.JSONObject

class FetchPaymentVoucherCoroutine (private val viewModel: FineEnquiryViewModel, private val params : JSONObject, private val context: Context, private val callback: io.reactivex.disposables.CompositeDisposable?) {
    fun run() {
        viewModel.errorMessage.postValue("")
        ApiClient.INSTANCE.makeCallPostJson("https://api.transport.example/Live/V2/PaymentVoucher", "PaymentsList", params, true, context)
            .map(object : Function<Any, Any> {
                override fun apply(o: Any): Any {
                    val rObj = o as JSONObject
                    try {
                        // When the status check fails nothing is posted here, so errorMessage
                        // stays blank and myPayments keeps its earlier list.
                        if (ApiClient.INSTANCE.isStatusCode("PaymentsList",rObj)) {
                            viewModel.myPayments.postValue(ModelParser.instance.listAdapter(MyPaymentModel::class.java).fromJson(rObj.getJSONArray("Result").toString()) as ArrayList<MyPaymentModel>)
                        }
                    } catch (e : Exception) {UiHelper.logDebugException("",e, "Rx-Exc-"+"PaymentsList")}
                    // onNext ignores this return value; results reach observers only through
                    // postValue.
                    return viewModel.myPayments }
            })
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(object : Observer<Any> {
                override fun onComplete() {
                    Log.i("Rx-Complete", "PaymentsList")
                }

                override fun onSubscribe(d: Disposable) { callback?.add(d) }
                override fun onNext(o: Any) {}
                override fun onError(e: Throwable) { viewModel.errorMessage.postValue(context.getString(R.string.err_general_msg));viewModel.listLoading.postValue(true)
                    ApiClient.INSTANCE.logError("PaymentsList", e) }
            })
    }
}
