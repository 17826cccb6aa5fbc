/*
 * Coroutine body that posts a favourite-routes request with the given parameters and handles the
 * reply in an Rx chain. A successful status publishes the whole response object to the lazily
 * created favRoutes LiveData. A failed status, a mapping exception and a request error each
 * publish to favRoutesError instead: a server message, null, or a localized general message
 * respectively. The tag names the request in the status check and in every log line.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

@DebugMetadata(c = "com.quasarex.viewmodel.JourneyPlannerVM$getFavRoutes$1", f = "JourneyPlannerVM.kt", l = {}, m = "invokeSuspend")
public final class FavRoutesFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;

    public final JourneyPlannerVM viewModel;

    public final String tag;

    // Request parameters, passed unchanged to makeCallPost; create hands this same map to every
    // new instance.
    public final HashMap params;

    public final Context context;

    public final io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // create builds a fresh instance bound to the scope, and the body runs once on that
        // instance with Unit as the resume value.
        return ((FavRoutesFetch) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object p1,
                        Continuation<?> p2) {
        // Carries over every captured value; only the scope and the continuation differ from this
        // instance.
        FavRoutesFetch favRoutesFetch = new FavRoutesFetch(this.viewModel, this.tag, this.params, this.context, this.disposables, p2);
        favRoutesFetch.scope = (CoroutineScope) p1;
        return (Continuation<Unit>) (Continuation) favRoutesFetch;
    }

    @Override
    public final Object invokeSuspend(Object i) {
        d4.v.w.i3(i);
        ApiClient.INSTANCE.makeCallPost("https://api.transit.example/Live/V2/FavouriteRoutes", this.tag, this.params, true, this.context).map(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object response) {
                JSONObject json = (JSONObject) response;
                try {
                    Log.d("Rx-Resp-" + FavRoutesFetch.this.tag, "" + json);
                    if (ApiClient.INSTANCE.isStatusCode(FavRoutesFetch.this.tag, json)) {
                        // favRoutes is a Kotlin Lazy, so getValue creates the MutableLiveData on
                        // first access and returns the same one afterwards.
                        Lazy favRoutes = FavRoutesFetch.this.viewModel.favRoutes;
                        KProperty property = JourneyPlannerVM.delegatedProperties[10];
                        ((androidx.lifecycle.MutableLiveData) favRoutes.getValue()).postValue(json);
                    } else {
                        // A failed status is reported only through favRoutesError; favRoutes keeps
                        // the last value it was given.
                        FavRoutesFetch.this.viewModel.favRoutesError.postValue(ApiClient.INSTANCE.getErrorMessage(FavRoutesFetch.this.context, json, false));
                    }
                } catch (Exception e) {
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(FavRoutesFetch.this.tag).toString());
                    // Posts null on an exception, unlike the text posted for a failed status or a
                    // request error.
                    FavRoutesFetch.this.viewModel.favRoutesError.postValue(null);
                }
                Lazy favRoutes = FavRoutesFetch.this.viewModel.favRoutes;
                KProperty property = JourneyPlannerVM.delegatedProperties[10];
                // Returned on every path so the map stage has a value to emit; the observer
                // ignores it.
                return (androidx.lifecycle.MutableLiveData) favRoutes.getValue();
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                io.reactivex.disposables.CompositeDisposable disposables = FavRoutesFetch.this.disposables;
                if (disposables != null) {
                    disposables.add(d);
                }
            }

            @Override
            public void onError(Throwable e) {
                FavRoutesFetch fetch = FavRoutesFetch.this;
                // A request error has no server response to take a message from, so the generic
                // localized message is posted.
                fetch.viewModel.favRoutesError.postValue(LocaleUtils.getStringForDeviceLocale(fetch.context, com.quasarex.R.string.err_general_msg));
                ApiClient.INSTANCE.logError(FavRoutesFetch.this.tag, e);
            }

            @Override
            public void onNext(Object o) {
                // Nothing to do; the mapper has already published the result.
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", FavRoutesFetch.this.tag);
            }
        });
        // Returns before the request completes; results reach callers only through the LiveData
        // fields.
        return Unit.INSTANCE;
    }

    public FavRoutesFetch(JourneyPlannerVM journeyPlannerVM,
                        String str,
                        HashMap hashMap,
                        Context context,
                        io.reactivex.disposables.CompositeDisposable disposables,
            Continuation completion) {
        super(2, completion);
        this.viewModel = journeyPlannerVM;
        this.tag = str;
        this.params = hashMap;
        this.context = context;
        this.disposables = disposables;
    }
}
