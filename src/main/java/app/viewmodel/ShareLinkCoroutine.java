/*
 * A coroutine that posts the given parameters to the bus schedule share link service under
 * eventName and reports the outcome into a JourneyPlannerVM. invokeSuspend starts the request and
 * returns at once, leaving the rest to the Rx chain. ResponseMapper checks the answer's status and
 * posts the JSON to the view model's share link response holder, or a status description to
 * shareLinkError. ResponseObserver tracks the subscription in disposable and posts a localized
 * general error if the stream fails. The params map goes to makeCallPost as given.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import com.quasarex.R;

import java.util.HashMap;

import org.json.JSONObject;

public final class ShareLinkCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public kotlinx.coroutines.CoroutineScope scope;
    public final String eventName;
    public final JourneyPlannerVM viewModel;
    public final HashMap params;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposable;

    /**
     * All captured values are copied into each fresh instance by create(), so each of them must be
     * set here.
     */
    public ShareLinkCoroutine(JourneyPlannerVM viewModel, String eventName, HashMap params, Context context, io.reactivex.disposables.CompositeDisposable disposable, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.eventName = eventName;
        this.params = params;
        this.context = context;
        this.disposable = disposable;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope value, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        // Runs a fresh copy's body with Unit as the resumed value.
        return ((ShareLinkCoroutine) (Object) this.create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        ShareLinkCoroutine coroutine = new ShareLinkCoroutine(viewModel, eventName, params, context, disposable, completion);
        coroutine.scope = (kotlinx.coroutines.CoroutineScope) value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        // The Rx chain carries the request on after this method returns Unit; eventName serves as
        // both the request's event tag and the log tag.
        ApiClient.INSTANCE.makeCallPost("https://api.transit.example/Live/V2/BusScheduleShareLink", eventName, params, true, context).map(new ResponseMapper()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new ResponseObserver());
        return kotlin.Unit.INSTANCE;
    }

    public final class ResponseMapper<T, R> implements io.reactivex.functions.Function<T, R> {


        @Override
        public final Object apply(Object response) {
            JSONObject json = (JSONObject) response;
            p3.y.c.j.g(json, "json");
            try {
                Log.d("Rx-Resp-" + eventName, "" + json);

                // When ApiClient accepts the status for eventName, the whole answer is posted, not
                // just its Result; any other status posts ApiClient's description as the error
                // text.
                if (ApiClient.INSTANCE.isStatusCode(eventName, json)) {
                    ((androidx.lifecycle.MutableLiveData) viewModel.shareLinkResponse$delegate.getValue()).postValue(json);
                } else {
                    viewModel.shareLinkError.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                }
            } catch (Exception e) {
                UiHelper.logDebugException("", e, "Rx-Exc-" + eventName);
                // An exception while logging or checking the answer posts null to shareLinkError,
                // so observers of that holder must accept a null text.
                viewModel.shareLinkError.postValue(null);
            }
            // Returns the response holder so that onNext gets a non-null LiveData; the data has
            // already been posted.
            return ((androidx.lifecycle.MutableLiveData) viewModel.shareLinkResponse$delegate.getValue());
        }
    }

    public final class ResponseObserver implements io.reactivex.Observer {
        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            p3.y.c.j.g(d, "d");
            // A null disposable leaves the subscription untracked, so it cannot be cancelled along
            // with the caller's other work.
            io.reactivex.disposables.CompositeDisposable composite = disposable;
            if (composite != null) {
                composite.add(d);
            }
        }

        @Override
        public void onError(Throwable e) {
            p3.y.c.j.g(e, "e");
            // Errors that reach the stream rather than the mapper show the localized general error
            // and are logged under eventName.
            viewModel.shareLinkError.postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg));
            ApiClient.INSTANCE.logError(eventName, e);
        }

        @Override
        public void onNext(Object t) {
            p3.y.c.j.g((LiveData) t, "t");
        }

        @Override
        public void onComplete() {
            Log.i("Rx-Complete", eventName);
        }
    }
}
