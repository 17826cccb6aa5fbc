/*
 * Coroutine body for JourneyPlannerVM that asks for a bus route's stops and publishes the outcome.
 * A reply that passes the status check is posted whole to the LiveData behind
 * routesStopsResponse$delegate. A failed status posts its description to routesStopsError, and a
 * stream error posts the generic localized message there. An exception while reading posts null to
 * routesStopsError and leaves the response untouched. As with the other fetches, invokeSuspend
 * only starts the request, and results arrive after the coroutine returns Unit.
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

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.JourneyPlannerVM$getRoutesStops$1", f = "JourneyPlannerVM.kt", l = {}, m = "invokeSuspend")
public final class RoutesStopsFetch extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public kotlinx.coroutines.CoroutineScope scope;
    public final String str;
    public final JourneyPlannerVM viewModel;
    public final HashMap hashMap;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposable;

    public RoutesStopsFetch(JourneyPlannerVM journeyPlannerVM, String str, HashMap hashMap, Context context, io.reactivex.disposables.CompositeDisposable disposable, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = journeyPlannerVM;
        this.str = str;
        this.hashMap = hashMap;
        this.context = context;
        this.disposable = disposable;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope obj, kotlin.coroutines.Continuation<? super kotlin.Unit> obj2) {
        // invoke goes through create, so building and scoping the new instance happens in one
        // place before its body runs.
        return ((RoutesStopsFetch) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        RoutesStopsFetch routesStopsFetch = new RoutesStopsFetch(this.viewModel, this.str, this.hashMap, this.context, this.disposable, completion);
        routesStopsFetch.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) routesStopsFetch;
    }

    // Requests the stops of a bus route and publishes the response or an error message.
    @Override
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.transit.example/Live/V2/BusRouteStops", this.str, this.hashMap, true, this.context).map(new io.reactivex.functions.Function() {
            @Override // io.reactivex.functions.Function
            public Object apply(Object obj) {
                JSONObject json = (JSONObject) obj;
                p3.y.c.j.g(json, "json");
                try {
                    // Logs the raw reply under "Rx-Resp-" plus the tag, before any status
                    // handling.
                    Log.d("Rx-Resp-" + str, "" + json);
                    if (ApiClient.INSTANCE.isStatusCode(str, json)) {
                        ((androidx.lifecycle.MutableLiveData) viewModel.routesStopsResponse$delegate.getValue()).postValue(json);
                    } else {
                        // getStatusDescription turns a failed reply into display text, using the
                        // context for localization.
                        viewModel.routesStopsError.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                    }
                } catch (Exception e) {
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(str).toString());
                    // After a read failure observers of routesStopsError receive null rather than
                    // a message.
                    viewModel.routesStopsError.postValue(null);
                }
                // Returns the response LiveData as an untyped value, which onNext only casts.
                return viewModel.routesStopsResponse$delegate.getValue();
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
            @Override // io.reactivex.Observer
            public void onComplete() {
                Log.i("Rx-Complete", str);
            }

            @Override // io.reactivex.Observer
            public void onError(Throwable e) {
                p3.y.c.j.g(e, "e");
                // Posts the generic localized text first, then logs the throwable under str.
                viewModel.routesStopsError.postValue(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
                ApiClient.INSTANCE.logError(str, e);
            }

            @Override // io.reactivex.Observer
            public void onNext(Object obj) {
                LiveData liveData = (LiveData) obj;
                p3.y.c.j.g(liveData, "t");
            }

            @Override // io.reactivex.Observer
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                p3.y.c.j.g(d, "d");
                io.reactivex.disposables.CompositeDisposable container = disposable;
                if (container != null) {
                    container.add(d);
                }
            }
        });
        return kotlin.Unit.INSTANCE;
    }
}
