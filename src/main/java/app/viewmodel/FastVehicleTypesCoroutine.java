/*
 * Fetches vehicle types for request parameters supplied by the caller and posts the parsed list to
 * VehicleViewModel.vehicleTypeLiveData. invoke makes a fresh instance through create and runs
 * invokeSuspend, which subscribes to the request and returns Unit without waiting for the
 * response. A success status puts the parsed models on the LiveData. A non-success status leaves
 * the LiveData untouched, and a parsing exception is only logged. A failed stream posts an empty
 * list.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;

import com.quasarex.model.VehicleTypePermitLicenseModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseAddNewVehicleViewModel$fastFetchVehicleTypes$1", f = "PermitLicenseAddNewVehicleViewModel.kt", l = {}, m = "invokeSuspend")
public final class FastVehicleTypesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public kotlinx.coroutines.CoroutineScope scope;

    public final VehicleViewModel viewModel;

    // Request parameters built by the caller; create hands the same map to each new instance.
    public final HashMap params;

    public final Context context;

    public final io.reactivex.disposables.CompositeDisposable disposables;

    public FastVehicleTypesCoroutine(VehicleViewModel vm, HashMap pm, Context ct, io.reactivex.disposables.CompositeDisposable rqDp, kotlin.coroutines.Continuation cont) {
        super(2, cont);
        this.viewModel = vm;
        this.params = pm;
        this.context = ct;
        this.disposables = rqDp;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope value, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        // Each call runs a new instance, so the fields of this one serve only as a template.
        return ((FastVehicleTypesCoroutine) (Object) this.create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        FastVehicleTypesCoroutine coroutine = new FastVehicleTypesCoroutine(
                this.viewModel, this.params, this.context, this.disposables, completion
        );
        coroutine.scope = (kotlinx.coroutines.CoroutineScope) value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        d4.v.w.i3(result);

        ApiClient.INSTANCE.makeCallPost(
                "https://mobileapp.transit.example/Live/V1/VehicleTypeByMaker"
                , "VehicleTypes", this.params, true, this.context
        ).map(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object o) {
                JSONObject json = (JSONObject) o;
                p3.y.c.j.g(json, "json");
                try {
                    Log.d("Rx-Resp-" + "VehicleTypes", "" + json);
                    // Only a success status updates the LiveData; with any other status nothing is
                    // posted, so observers keep their previous value.
                    if (ApiClient.INSTANCE.isStatusCode("VehicleTypes", json)) {
                        viewModel.vehicleTypeLiveData.postValue(ModelParser.instance.parseList(json, VehicleTypePermitLicenseModel.class));
                    }
                } catch (Exception e) {
                    // Parse failures are caught and only logged here, so they never reach onError.
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append("VehicleTypes").toString());
                }
                return json;
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                p3.y.c.j.g(d, "d");
                io.reactivex.disposables.CompositeDisposable compositeDisposable = disposables;
                // With no container, the subscription is not tracked here.
                if (compositeDisposable != null) {
                    compositeDisposable.add(d);
                }
            }

            @Override
            public void onError(Throwable e) {
                p3.y.c.j.g(e, "e");
                // Posts an empty list so that observers of vehicle types still get a value when
                // the request fails.
                viewModel.vehicleTypeLiveData.postValue(new ArrayList<>());
                ApiClient.INSTANCE.logError("VehicleTypes", e);
            }

            @Override
            public void onNext(Object o) {
                p3.y.c.j.g((JSONObject) o, "model");
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", "VehicleTypes");
            }
        });
        return kotlin.Unit.INSTANCE;
    }
}
