/*
 * Fetches the traffic list for VehicleViewModel as a coroutine body. invokeSuspend sends a post
 * request through ApiClient, and the map step parses a successful reply into TrafficModel objects
 * and posts them to trafficLiveData. The observer registers the subscription and turns transport
 * failures into an empty list. invoke and create rebuild the task from its captured fields before
 * each run, and invokeSuspend returns Unit immediately without waiting for the reply.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;

import com.quasarex.model.TrafficModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

@DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseAddNewVehicleViewModel$fastFetchTraffic$1", f = "PermitLicenseAddNewVehicleViewModel.kt", l = {}, m = "invokeSuspend")
public final class TrafficFetchTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final VehicleViewModel viewModel;
    public final HashMap params;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposable;


    @Override
    public final Object invokeSuspend(Object result) {
        // The fixed label TrafficList is used as the request label, the log tag suffix and the
        // status-check key.
        ApiClient.INSTANCE.makeCallPost(
                "https://mobile.transit.example/Live/V1/TrafficNumber","TrafficList",
                params,true, context).
                map(new Function() {
                    @Override
                    public Object apply(Object a) {
                        JSONObject json = (JSONObject) a;
                        try {
                            Log.d("Rx-Resp-" + "TrafficList", "" + json);

                            // Only a success status posts anything; with any other status,
                            // trafficLiveData keeps whatever value it already had.
                            if (ApiClient.INSTANCE.isStatusCode("TrafficList", json)) {

                                viewModel.trafficLiveData.postValue
                                        (ModelParser.instance.parseList(json, TrafficModel.class));
                            }
                        } catch (Exception e) {

                            // Parse failures are only logged, so observers get no update for that
                            // reply.
                            UiHelper.logDebugException("", e,
                                    UiHelper.newBuilder("Rx-Exc-").append("TrafficList").toString());

                        }
                        // The JSON passes through unchanged; onNext ignores it.
                        return json;
                    }
                }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracking the subscription in the caller's composite lets clearing that composite
                // cancel the request; with a null composite it stays untracked.
                if (disposable != null) disposable.add(d);
            }

            @Override
            public void onNext(Object model) {
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure posts an empty list, so observers always receive a value on
                // this path.
                viewModel.trafficLiveData.postValue(new ArrayList<TrafficModel>());
                ApiClient.INSTANCE.logError("TrafficList", e);
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", "TrafficList");
            }
        });
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Runs a fresh copy built for this scope, passing Unit as the resume value.
        return ((TrafficFetchTask)(Object)this.create(scope, completion)).
                invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        TrafficFetchTask task = new TrafficFetchTask(
                this.viewModel, this.params, this.context, this.disposable, completion);
        // The scope is stored on the new copy, not on this instance.
        task.scope = (CoroutineScope)value;
        return (Continuation)task;
    }

    public TrafficFetchTask(VehicleViewModel viewModel,
                     HashMap params,
                     Context context,
                     io.reactivex.disposables.CompositeDisposable disposable, Continuation completion) {

        // Arity 2 matches the scope and continuation parameters of Function2.
        super(2, completion);
        this.viewModel = viewModel;
        this.params = params;
        this.context = context;
        this.disposable = disposable;
    }

}
