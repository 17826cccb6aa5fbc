/*
 * Cancels a taxi job from a coroutine. It builds a request from the job number and the reason,
 * posts it to the dispatch cancel endpoint under the tag JobCancel_, and reports the outcome
 * through the view model's messageLiveData and loadingLiveData. ResponseMapper reads the server
 * reply inside the Rx map step, and ResponseObserver covers transport failures and tracks the
 * subscription. loadingLiveData becomes true only when the server reports success. The start of
 * the call and every failure path post false, and failures also post a message.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.places.ConnectivityLiveData;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import com.quasarex.R;

import java.util.HashMap;

import org.json.JSONObject;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.TaxiBookingViewModel$fastCancelBooking$1", f = "TaxiBookingViewModel.kt", l = {}, m = "invokeSuspend")
public final class CancelBookingTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    // Set by create for each new instance; the body never reads it.
    public kotlinx.coroutines.CoroutineScope scope;
    public final TaxiBookingViewModel viewModel;
    public final String jobNo;
    public final Integer reason;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposable;

    public CancelBookingTask(TaxiBookingViewModel taxiBookingViewModel, String str, Integer num, Context context, io.reactivex.disposables.CompositeDisposable disposable, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = taxiBookingViewModel;
        this.jobNo = str;
        this.reason = num;
        this.context = context;
        this.disposable = disposable;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        // Creates a fresh instance for this completion and runs its body with Unit.
        return ((CancelBookingTask) (Object) create(coroutineScope, completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        // Carries the job number, reason, context and disposable into the new instance.
        CancelBookingTask cancelBookingTask = new CancelBookingTask(this.viewModel, this.jobNo, this.reason, this.context, this.disposable, completion);
        cancelBookingTask.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) cancelBookingTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The map from UiHelper.emptyMapFor receives exactly the two keys the cancel request
        // sends.
        HashMap params = UiHelper.emptyMapFor(obj);
        params.put("jobNo", this.jobNo);
        // Concatenation turns the Integer into text, so 3 becomes "3"; a null reason becomes the
        // text "null".
        params.put("reason", "" + this.reason);
        // Message cleared and flag reset to false before sending, so each attempt starts from the
        // same state.
        this.viewModel.messageLiveData.postValue("");
        this.viewModel.loadingLiveData.postValue(Boolean.FALSE);
        // Subscription only: invokeSuspend returns Unit before any reply arrives.
        ApiClient.postTaxiWithDefaults(ApiClient.INSTANCE, "https://ebooking.transit.example:9101/taxidispatch/cancel", "JobCancel_", params, false, this.context, 8).map(new ResponseMapper()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new ResponseObserver());
        return kotlin.Unit.INSTANCE;
    }

    public final class ResponseMapper implements io.reactivex.functions.Function {

        @Override
        public Object apply(Object obj) {
            JSONObject json = (JSONObject) obj;
            p3.y.c.j.g(json, "json");
            try {
                Log.d("RxResp-" + "JobCancel_", "" + json);
                // true is posted only here, on a success result.
                if (ApiClient.INSTANCE.isSuccessResult("JobCancel_", json)) {
                    CancelBookingTask.this.viewModel.loadingLiveData.postValue(Boolean.TRUE);
                } else {
                    // On a failing result the server-derived error text is shown and the flag is
                    // forced back to false.
                    CancelBookingTask.this.viewModel.messageLiveData.postValue(ApiClient.INSTANCE.getErrorMessage(CancelBookingTask.this.context, json, false));
                    CancelBookingTask.this.viewModel.loadingLiveData.postValue(Boolean.FALSE);
                }
            } catch (Exception e) {
                // A read failure is logged, then handled like a failing result: error text from
                // the json, flag false.
                UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append("JobCancel_").toString());
                CancelBookingTask cancelBookingTask = CancelBookingTask.this;
                cancelBookingTask.viewModel.messageLiveData.postValue(ApiClient.INSTANCE.getErrorMessage(cancelBookingTask.context, json, false));
                CancelBookingTask.this.viewModel.loadingLiveData.postValue(Boolean.FALSE);
            }
            // Returned unchanged; onNext does nothing further with it.
            return json;
        }
    }

    public final class ResponseObserver implements io.reactivex.Observer {

        @Override
        public void onComplete() {
            Log.i("Rx-Complete", "JobCancel_");
        }

        @Override
        public void onError(Throwable th) {
            p3.y.c.j.g(th, "e");
            // The error is logged before the message is chosen.
            ApiClient.INSTANCE.logError("JobCancel_", th);
            CancelBookingTask cancelBookingTask = CancelBookingTask.this;
            // err_general_msg when a network is connected, err_connection otherwise; the flag is
            // then reset to false.
            cancelBookingTask.viewModel.messageLiveData.postValue(LocaleUtils.getStringForDeviceLocale(cancelBookingTask.context, ConnectivityLiveData.isNetworkConnected() ? R.string.err_general_msg : R.string.err_connection));
            CancelBookingTask.this.viewModel.loadingLiveData.postValue(Boolean.FALSE);
        }

        @Override
        public void onNext(Object obj) {
            p3.y.c.j.g((JSONObject) obj, "t");
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            p3.y.c.j.g(d, "d");
            io.reactivex.disposables.CompositeDisposable disposable = CancelBookingTask.this.disposable;
            // A null composite leaves the subscription untracked.
            if (disposable != null) {
                disposable.add(d);
            }
        }
    }
}
