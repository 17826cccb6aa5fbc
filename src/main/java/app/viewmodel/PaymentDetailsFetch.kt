/*
 * A coroutine block that posts the request JSON to the pending-payment-details endpoint and, on a
 * successful status, parses the whole reply object into a PaymentDetailModel held in
 * paymentDetail. Any other status puts the server's status description into errorMessage instead.
 * The work is an Rx chain subscribed on the io scheduler, so invokeSuspend returns once it
 * subscribes and does not wait for the reply.
 */
package app.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import app.api.ApiClient
import app.api.ModelParser
import com.quasarex.model.PaymentDetailModel
import com.quasarex.R
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import app.ui.util.UiHelper

class PaymentDetailsFetch(
    private val viewModel: FineEnquiryViewModel,
    private val requestJson: JSONObject,
    private val context: Context,
    private val disposables: CompositeDisposable?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Callers hand it to launch as the coroutine block; completion is not used. */
    constructor(
        viewModel: FineEnquiryViewModel,
        requestJson: JSONObject,
        context: Context,
        disposables: CompositeDisposable?,
        completion: kotlin.coroutines.Continuation<*>?
    ) : this(viewModel, requestJson, context, disposables)

    /**
     * Runs with any scope; the scope itself is not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
                // Unlike the list fetches, errorMessage is not cleared before the request, and
                // onComplete does not clear it either.
                ApiClient.INSTANCE.makeCallPostJson("https://mobileapp.portal.example/Live/V2/PaymentPendingDetails", "PaymentPendingDetails", requestJson,true, context)
                    .map { response ->
                        try {
                            if (ApiClient.INSTANCE.isStatusCode("PaymentPendingDetails", response)) {
                                // The full response is parsed, not a Result field, so the model
                                // type must match the reply's top-level shape.
                                viewModel.paymentDetail.postValue(ModelParser.instance.adapter(PaymentDetailModel::class.java)
                                    .fromJson(response.toString()) as PaymentDetailModel)
                            } else {
                                viewModel.errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(context, response))
                            }
                        } catch (ex: Exception) {
                            // Parse failures are logged here and then passed on to
                            // onError.
                            UiHelper.logDebugException("", ex, "Rx-Exc-PaymentPendingDetails")
                            throw ex
                        }
                        // The mapped value is the LiveData itself; onNext ignores it, so results
                        // reach observers only through postValue.
                        viewModel.paymentDetail as LiveData<PaymentDetailModel>
                    }
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : Observer<LiveData<PaymentDetailModel>> {
                        override fun onSubscribe(d: Disposable) {
                            disposables?.add(d)
                        }
                        override fun onNext(userModel: LiveData<PaymentDetailModel>) {}
                        // Exceptions rethrown from map and network failures both land here,
                        // replacing any status description with the general error text.
                        override fun onError(e: Throwable) {
                            viewModel.errorMessage.postValue(context.getString(R.string.err_general_msg))
                            viewModel.detailsLoading.postValue(true)
                            ApiClient.INSTANCE.logError("PaymentPendingDetails", e)
                        }
                        override fun onComplete() {
                            Log.i("Rx-Complete", "PaymentPendingDetails")
                        }
                    })
    }
}
