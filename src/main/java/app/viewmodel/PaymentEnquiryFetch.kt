/*
 * Posts the request JSON to the payment-enquiry endpoint and fills pendingPayments from the Result
 * array of a successful reply. The Rx chain runs on the io scheduler; invokeSuspend only
 * subscribes and returns.
 */
package app.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import app.api.ApiClient
import app.api.ModelParser
import com.quasarex.model.PendingPayment
import com.quasarex.R
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.ArrayList
import app.ui.util.UiHelper

class PaymentEnquiryFetch(
    private val viewModel: FineEnquiryViewModel,
    private val requestJson: JSONObject,
    private val context: Context,
    private val disposables: CompositeDisposable?
) {
    suspend fun invokeSuspend() {
        viewModel.errorMessage.postValue("")
        ApiClient.INSTANCE.makeCallPostJson("https://mobileapp.portal.example/Live/V2/PaymentEnquiry", "PaymentEnquiry", requestJson,true, context)
            .map { response ->
                try {
                    if (ApiClient.INSTANCE.isStatusCode("PaymentEnquiry", response)) {
                        viewModel.pendingPayments.postValue(ModelParser.instance.listAdapter(PendingPayment::class.java)
                            .fromJson(response.getJSONArray("Result").toString()) as ArrayList<PendingPayment>)
                    } else {
                        // A failed status posts an empty warning and leaves pendingPayments
                        // unchanged.
                        viewModel.warningMessage.postValue("")
                    }
                } catch (ex: Exception) {
                    // The exception is not rethrown, so a bad or missing Result array is only
                    // logged: the chain still emits and completes, and onComplete clears
                    // errorMessage rather than onError showing the general message.
                    UiHelper.logDebugException("", ex, "Rx-Exc-PaymentEnquiry")
                }
                viewModel.pendingPayments as LiveData<ArrayList<PendingPayment>>
            }
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<LiveData<ArrayList<PendingPayment>>> {
                override fun onSubscribe(d: Disposable) {
                    disposables?.add(d)
                }
                override fun onNext(userModel: LiveData<ArrayList<PendingPayment>>) {}
                // Reached for failures not caught in the map block, such as the request itself
                // failing.
                override fun onError(e: Throwable) {
                    viewModel.errorMessage.postValue(context.getString(R.string.err_general_msg))
                    viewModel.detailsLoading.postValue(true)
                    ApiClient.INSTANCE.logError("PaymentEnquiry", e)
                }
                override fun onComplete() {
                    Log.i("Rx-Complete", "PaymentEnquiry")
                    // Runs after every reply the map block handled, including failed statuses and
                    // caught parse errors.
                    viewModel.errorMessage.postValue("")
                }
            })
    }
}
