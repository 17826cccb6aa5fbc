/*
 * Deletes a fine payment on the server through a FineEnquiryViewModel extension and posts the
 * returned payment details. A wrapper class lets the deletion run as a coroutine block. The Rx
 * chain runs on a new thread, so every update uses postValue, and failures go to errorMessage and
 * listLoading.
 */
package app.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import app.api.ApiClient
import app.api.ModelParser
import app.ui.util.UiHelper
import com.quasarex.R
import com.quasarex.model.PaymentDetailModel
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * Deletes the selected fine and posts the payment details returned by the server.
 */
fun FineEnquiryViewModel.deleteSelectedFine(
    hashMapParams: JSONObject,
    context: Context,
    disposable: CompositeDisposable?
) {
    // postValue lets this run off the main thread; the empty text clears an earlier error before
    // the new request.
    errorMessage.postValue("")
    // The parameters go out as a JSON body, not form fields.
    ApiClient.INSTANCE.makeCallPostJson(
        "https://api.service.example/Live/V2/DeleteFinePayment",
        "DeleteFinePayment",
        hashMapParams,
        true,
        context
    )
        .map { json: JSONObject ->
            try {
                // With a failed status nothing is posted, so paymentDetail keeps its previous
                // value and errorMessage stays empty.
                if (ApiClient.INSTANCE.isStatusCode("DeleteFinePayment", json)) {
                    // If Result is missing, the call on its absent object throws and is caught
                    // below, which posts a general error. A PaymentRefNumber of the text "null"
                    // posts null to paymentDetail.
                    if (json.optJSONObject("Result")
                            .optString("PaymentRefNumber") != null &&
                        json.optJSONObject("Result")
                            .optString("PaymentRefNumber") != "null"
                    ) {
                        // The whole reply JSON, not only its Result object, is given to the
                        // adapter, and the parsed value is cast to PaymentDetailModel.
                        val paymentModel = ModelParser.instance.adapter(
                            PaymentDetailModel::class.java
                        ).fromJson(json.toString()) as PaymentDetailModel
                        paymentDetail.postValue(paymentModel)
                    } else {
                        paymentDetail.postValue(null)
                    }
                }
            } catch (e: Exception) {
                errorMessage.postValue(context.getString(R.string.err_general_msg))
                UiHelper.logDebugException(
                    "", e,
                    "Rx-Exc-" + "DeleteFinePayment"
                )
            }
            // Returned only to fit the Observer type; onNext ignores it.
            paymentDetail as LiveData<PaymentDetailModel>
        }
        .subscribeOn(Schedulers.newThread())
        .subscribe(object : Observer<LiveData<PaymentDetailModel>> {
            override fun onSubscribe(d: Disposable) {
                disposable?.add(d)
            }

            override fun onNext(userModel: LiveData<PaymentDetailModel>) {
            }

            // Failures of the call, or exceptions thrown out of map, post the general error and
            // set listLoading true.
            override fun onError(e: Throwable) {
                errorMessage.postValue(context.getString(R.string.err_general_msg))
                listLoading.postValue(true)
                ApiClient.INSTANCE.logError("DeleteFinePayment", e)
            }

            override fun onComplete() {
                Log.i("Rx-Complete", "DeleteFinePayment")
            }
        })
}

/**
 * The coroutine block that runs deleteSelectedFine, for callers that launch the deletion in the
 * view model's scope; completion is not used.
 */
class FineDeleteCoroutine(
    private val viewModel: FineEnquiryViewModel,
    private val hashMapParams: JSONObject,
    private val context: Context,
    private val disposable: CompositeDisposable?,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * deleteSelectedFine does not suspend, so invoke returns once the request is subscribed,
     * before the reply arrives; scope is unused.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        viewModel.deleteSelectedFine(hashMapParams, context, disposable)
}
