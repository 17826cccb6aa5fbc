/*
 * Books a taxi from a coroutine by posting the caller's parameter map to the dispatch booking
 * endpoint through ApiClient and turning the JSON reply into view-model LiveData updates.
 * invokeSuspend starts the RxJava chain and returns at once. ResponseMapper does the real work as
 * a side effect of the map step, writing either the job number or an error text. ResponseObserver
 * handles transport errors and registers the subscription. Results reach the view model only
 * through postValue on statusLiveData and messageLiveData, so callers observe those rather than
 * the coroutine's result.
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

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.TaxiBookingViewModel$fastBookTaxi$1", f = "TaxiBookingViewModel.kt", l = {}, m = "invokeSuspend")
public final class BookTaxiTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    // Set by create for each new instance; the body never reads it.
    public kotlinx.coroutines.CoroutineScope scope;
    public final TaxiBookingViewModel viewModel;
    public final Context context;
    public final HashMap params;
    public final io.reactivex.disposables.CompositeDisposable disposable;

    public BookTaxiTask(TaxiBookingViewModel taxiBookingViewModel, Context context, HashMap hashMap, io.reactivex.disposables.CompositeDisposable disposable, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = taxiBookingViewModel;
        this.context = context;
        this.params = hashMap;
        this.disposable = disposable;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        // Builds a fresh instance bound to the given completion through create, then runs that
        // instance's body with Unit.
        return ((BookTaxiTask) (Object) create(coroutineScope, completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        // Copies the captured view model, context, params and disposable into a new instance, so
        // each launch has its own continuation.
        BookTaxiTask bookTaxiTask = new BookTaxiTask(this.viewModel, this.context, this.params, this.disposable, completion);
        bookTaxiTask.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) bookTaxiTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        // Clears any earlier message before the request, so a stale error is not shown while the
        // new booking is in flight.
        this.viewModel.messageLiveData.postValue("");
        // Nothing here suspends: the chain is only subscribed, so the coroutine completes before
        // the reply arrives. map runs the mapper on the thread that delivers the reply, and
        // observeOn moves only the observer callbacks to the io scheduler.
        ApiClient.postTaxiWithDefaults(ApiClient.INSTANCE, "https://ebooking.transit.example:9101/taxidispatch/book", "BookTaxi", this.params, false, this.context, 8).map(new ResponseMapper()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new ResponseObserver());
        return kotlin.Unit.INSTANCE;
    }

    public final class ResponseMapper implements io.reactivex.functions.Function {

        @Override
        public Object apply(Object obj) {
            JSONObject json = (JSONObject) obj;
            p3.y.c.j.g(json, "json");
            try {
                Log.d("RxResp-" + "BookTaxi", "" + json);
                // On a success result the job number goes to statusLiveData; a reply without jobNo
                // posts an empty string.
                if (ApiClient.INSTANCE.isSuccessResult("BookTaxi", json)) {
                    BookTaxiTask.this.viewModel.statusLiveData.postValue(json.optString("jobNo", ""));
                } else {
                    // Any non-success result shows the same localized not-available text, whatever
                    // the server's reply says.
                    BookTaxiTask.this.viewModel.messageLiveData.postValue(LocaleUtils.getStringForDeviceLocale(BookTaxiTask.this.context, R.string.err_taxi_booking_not_available_msg));
                }
            } catch (Exception e) {
                // An exception while reading the reply is logged and turned into ApiClient's error
                // text for this json, so it never reaches onError.
                UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append("BookTaxi").toString());
                BookTaxiTask bookTaxiTask = BookTaxiTask.this;
                bookTaxiTask.viewModel.messageLiveData.postValue(ApiClient.INSTANCE.getErrorMessage(bookTaxiTask.context, json, false));
            }
            // The json is passed on unchanged; onNext only receives it.
            return json;
        }
    }

    public final class ResponseObserver implements io.reactivex.Observer {

        @Override
        public void onComplete() {
            Log.i("Rx-Complete", "BookTaxi");
        }

        @Override
        public void onError(Throwable th) {
            p3.y.c.j.g(th, "e");
            BookTaxiTask bookTaxiTask = BookTaxiTask.this;
            // The text depends on connectivity: err_general_msg when a network is connected,
            // err_connection when none is.
            bookTaxiTask.viewModel.messageLiveData.postValue(LocaleUtils.getStringForDeviceLocale(bookTaxiTask.context, ConnectivityLiveData.isNetworkConnected() ? R.string.err_general_msg : R.string.err_connection));
            ApiClient.INSTANCE.logError("BookTaxi", th);
        }

        @Override
        public void onNext(Object obj) {
            p3.y.c.j.g((JSONObject) obj, "t");
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            p3.y.c.j.g(d, "d");
            io.reactivex.disposables.CompositeDisposable disposable = BookTaxiTask.this.disposable;
            // With a null composite the subscription is not tracked and cannot be cancelled from
            // the view model.
            if (disposable != null) {
                disposable.add(d);
            }
        }
    }
}
