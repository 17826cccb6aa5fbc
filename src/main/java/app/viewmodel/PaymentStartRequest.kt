/*
 * Posts the payment JSON to the PaymentStart endpoint and publishes the parsed StartPaymentModel
 * to the fine enquiry view model. start clears errorMessage and builds the RxJava call through
 * ApiClient. Its mapper fills viewModel.startPayment when the status check passes. It then
 * subscribes and adds the subscription to the optional CompositeDisposable so the owner can
 * dispose of it. Failures in parsing or in the stream post a general error string to errorMessage.
 */
package app.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import app.api.ApiClient
import app.api.ModelParser
import com.quasarex.R
import com.quasarex.model.StartPaymentModel
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import org.json.JSONObject

class PaymentStartRequest(
    private val viewModel: FineEnquiryViewModel,
    private val paymentJson: JSONObject,
    private val context: Context,
    private val disposable: CompositeDisposable?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Callers hand it to launch as the coroutine block; completion is not used. */
    constructor(
        viewModel: FineEnquiryViewModel,
        paymentJson: JSONObject,
        context: Context,
        disposable: CompositeDisposable?,
        completion: kotlin.coroutines.Continuation<*>?
    ) : this(viewModel, paymentJson, context, disposable)

    /**
     * The scope is unused; invoke just calls start, which does not suspend.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = start()

    fun start() {
        // Clears any earlier error before the new request, so observers see only this request's
        // outcome.
        viewModel.errorMessage.postValue("")
        val call = ApiClient.INSTANCE.makeCallPostJson(
            "https://portal.example/Live/V2/PaymentStart",
            "PaymentStart",
            paymentJson,
            true,
            context
        )
        // The mapper always returns viewModel.startPayment, which is only updated when the status
        // check passes; parse errors are logged and reported through viewModel.errorMessage.
        call.map(Function<JSONObject, LiveData<StartPaymentModel>> { response ->
            try {
                // A response that fails the status check leaves startPayment unchanged and posts
                // no error from this block.
                if (ApiClient.INSTANCE.isStatusCode("PaymentStart", response)) {
                    (ModelParser.instance.adapter(StartPaymentModel::class.java)
                        .fromJson(response.toString()) as StartPaymentModel).let {
                        viewModel.startPayment.postValue(it)
                    }
                }
            } catch (e: Exception) {
                Log.e(StringBuilder("Rx-Exc-").append("PaymentStart").toString(), "" + e.message)
                viewModel.errorMessage.postValue(context.getString(R.string.err_general_msg))
            }
            viewModel.startPayment as LiveData<StartPaymentModel>
        })
        .observeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribe(object : Observer<LiveData<StartPaymentModel>> {
            override fun onSubscribe(d: Disposable) {
                // With a null disposable the subscription is not tracked and cannot be disposed of
                // through it.
                disposable?.add(d)
            }

            override fun onError(e: Throwable) {
                viewModel.errorMessage.postValue(context.getString(R.string.err_general_msg))
                viewModel.listLoading.postValue(true)
                ApiClient.INSTANCE.logError("PaymentStart", e)
            }

            // Emitted values are ignored; results reach observers only through the startPayment
            // post in the mapper.
            override fun onNext(userModel: LiveData<StartPaymentModel>) {}
            override fun onComplete() {
                Log.i("Rx-Complete", "PaymentStart")
            }
        })
    }
}
