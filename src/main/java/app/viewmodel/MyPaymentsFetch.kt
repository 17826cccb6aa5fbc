/*
 * Posts the request JSON to the payments-list endpoint and fills the view model's myPayments
 * LiveData from the Result array of a successful reply. The call is an Rx chain subscribed on the
 * io scheduler, so invokeSuspend returns as soon as it subscribes and never suspends. Every
 * LiveData write uses postValue because the work runs off the main thread. Failures reach onError,
 * which shows the general error text.
 */
package app.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import app.api.ApiClient
import app.api.ModelParser
import com.quasarex.model.MyPaymentModel
import com.quasarex.R
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.ArrayList
import app.ui.util.UiHelper

class MyPaymentsFetch(
    private val viewModel: FineEnquiryViewModel,
    private val requestJson: JSONObject,
    private val context: Context,
    private val disposables: CompositeDisposable?
) {
    suspend fun invokeSuspend() {
                // Clears any earlier error before the request starts.
                viewModel.errorMessage.postValue("")
        ApiClient.INSTANCE.makeCallPostJson("https://mobileapp.portal.example/Live/V2/PaymentsList", "PaymentsList", requestJson,true, context)
            .map { response ->
                try {
                    // When the status check fails nothing is posted, so myPayments keeps its
                    // previous value.
                    if (ApiClient.INSTANCE.isStatusCode("PaymentsList", response)) {
                        viewModel.myPayments.postValue(ModelParser.instance.listAdapter(MyPaymentModel::class.java)
                            .fromJson(response.getJSONArray("Result").toString()) as ArrayList<MyPaymentModel>)
                    }
                } catch (ex: Exception) {
                    // Parse errors and a missing Result key are logged here and passed on to
                    // onError.
                    UiHelper.logDebugException("", ex, "Rx-Exc-PaymentsList")
                    throw ex
                }
                viewModel.myPayments as LiveData<ArrayList<MyPaymentModel>>
            }
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<LiveData<ArrayList<MyPaymentModel>>> {
                override fun onSubscribe(d: Disposable) {
                    // Registering the subscription lets the owner of disposables cancel the
                    // request; with a null container it cannot be disposed from here.
                    disposables?.add(d)
                }
                override fun onNext(userModel: LiveData<ArrayList<MyPaymentModel>>) {}
                override fun onError(e: Throwable) {
                    viewModel.errorMessage.postValue(context.getString(R.string.err_general_msg))
                    viewModel.detailsLoading.postValue(true)
                    ApiClient.INSTANCE.logError("PaymentsList", e)
                }
                override fun onComplete() {
                    Log.i("Rx-Complete", "PaymentsList")
                    viewModel.errorMessage.postValue("")
                }
            })
    }
}
