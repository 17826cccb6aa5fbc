/*
 * Requests bus routes for caller-supplied parameters and hands the outcome to JourneyPlannerVM.
 * Running it goes through invoke, which makes a new instance with create and calls invokeSuspend;
 * that method subscribes to the request and returns Unit without waiting. A success status posts
 * the raw response JSON to the routes LiveData. A non-success status posts the status description
 * to errorMessage, and an exception while handling the response posts null to errorMessage.
 * Failures of the stream post a localized general message.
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

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.JourneyPlannerVM$getRoutes$1", f = "JourneyPlannerVM.kt", l = {}, m = "invokeSuspend")
public final class RoutesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    // Assigned by create to the scope passed in; the request code does not use it.
    public kotlinx.coroutines.CoroutineScope scope;

    public final JourneyPlannerVM viewModel;

    // A label chosen by the caller, used for the status check and the logs.
    public final String tag;

    public final HashMap params;

    public final Context context;

    public final io.reactivex.disposables.CompositeDisposable disposables;


    public RoutesCoroutine(JourneyPlannerVM vm, String tg, HashMap pm, Context ct, io.reactivex.disposables.CompositeDisposable rqDp, kotlin.coroutines.Continuation cont) {
        super(2, cont);
        this.viewModel = vm;
        this.tag = tg;
        this.params = pm;
        this.context = ct;
        this.disposables = rqDp;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope value, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        // Each call builds a new coroutine from these fields and runs its body at once with Unit,
        // so one RoutesCoroutine can start several requests.
        return ((RoutesCoroutine) (Object) this.create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        RoutesCoroutine coroutine = new RoutesCoroutine(this.viewModel, this.tag, this.params, this.context, this.disposables, completion);
        coroutine.scope = (kotlinx.coroutines.CoroutineScope) value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        d4.v.w.i3(result);
        // h returns kotlin.Unit.INSTANCE without any response value. Results arrive only through the callbacks
        // below.
        ApiClient.INSTANCE.makeCallPost(
                "https://mobileapp.transit.example/Live/V2/BusRoutes"
                , this.tag, this.params, true, this.context
        ).map(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o) {
                        JSONObject json = (JSONObject) o;
                        p3.y.c.j.g(json, "json");
                        try {
                            Log.d("Rx-Resp-" + tag, "" + json);
                            // The whole JSON object is posted, not a parsed model.
                            if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                                // the routes LiveData sits behind a lazy delegate
                                ((androidx.lifecycle.MutableLiveData) viewModel.routesLazy.getValue()).postValue(json);
                            } else {
                                viewModel.errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                            }
                        } catch (Exception e) {
                            UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(tag).toString());
                            // When handling throws, null is posted instead of the general error
                            // text, so errorMessage is cleared rather than filled.
                            viewModel.errorMessage.postValue(null);
                        }
                        // Emitting the routes LiveData keeps the LiveData cast in onNext valid.
                        return (androidx.lifecycle.MutableLiveData) viewModel.routesLazy.getValue();
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer() {
                    // Callbacks below run on the I/O scheduler; postValue is used throughout
                    // because it may be called from any thread.
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        p3.y.c.j.g(d, "d");
                        io.reactivex.disposables.CompositeDisposable compositeDisposable = disposables;
                        if (compositeDisposable != null) {
                            // A null container leaves the subscription untracked; otherwise,
                            // disposing the container cancels the request.
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(Object t) {
                        p3.y.c.j.g((LiveData) t, "t");
                    }

                    @Override
                    public void onError(Throwable e) {
                        p3.y.c.j.g(e, "e");
                        // Reached for errors the stream raises; exceptions inside the try in map
                        // are handled there.
                        viewModel.errorMessage.postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg));
                        ApiClient.INSTANCE.logError(tag, e);
                    }

                    @Override
                    public void onComplete() {
                        Log.i("Rx-Complete", tag);
                    }
                });
        return kotlin.Unit.INSTANCE;
    }
}
