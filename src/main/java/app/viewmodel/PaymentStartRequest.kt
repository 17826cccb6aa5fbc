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
) {
    fun start() {
        // Cleared first so a message from an earlier attempt doesn't outlive this request.
        viewModel.errorMessage.value = ""
        val call = ApiClient.makeCallPostJson(
            "https://portal.example/Live/V2/PaymentStart",
            "PaymentStart",
            paymentJson,
            true,
            context
        )
        // The mapper always returns viewModel.startPayment, which is only updated when the status
        // check passes; parse errors are logged, not passed on.
        call.c(Function<JSONObject, LiveData<StartPaymentModel>> { response ->
            try {
                if (ApiClient.isStatusCode("PaymentStart", response)) {
                    (ModelParser.adapter(StartPaymentModel::class.java)
                        .fromJson(response.toString()) as StartPaymentModel).let {
                        viewModel.startPayment.value = it
                    }
                }
            } catch (e: Exception) {
                Log.e(StringBuilder("Rx-Exc-").append("PaymentStart").toString(), "" + e.message)
            }
            viewModel.startPayment
        })
        .observeOn(io.reactivex.schedulers.Schedulers.io())
        .g(object : Observer<LiveData<StartPaymentModel>> {
            override fun onSubscribe(d: Disposable) {
                disposable?.d(d)
            }

            // Exceptions from parsing are caught in the mapper, so they don't reach here.
            override fun onError(e: Throwable) {
                viewModel.errorMessage.value = context.getString(R.string.err_general_msg)
                viewModel.listLoading.value = true
                ApiClient.logError("PaymentStart", e)
            }

            // The result is delivered through viewModel.startPayment, so the emitted value is
            // ignored.
            override fun onNext(userModel: LiveData<StartPaymentModel>) {}
            override fun onComplete() {
                Log.i("Rx-Complete", "PaymentStart")
            }
        })
    }
}
