/*
 * Coroutine body that requests vehicle categories and publishes them to the VehicleViewModel's
 * vehicleCategoryLiveData. When the status check passes, the map stage parses the response through
 * ModelParser into VehicleCategoryModel objects; an exception there, or a request error reaching
 * onError, posts an empty list instead. A failed status posts nothing, so observers keep the
 * previous value in that case.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;
import com.quasarex.model.VehicleCategoryModel;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

@DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseAddNewVehicleViewModel$fastFetchVehicleCategories$1", f = "PermitLicenseAddNewVehicleViewModel.kt", l = {}, m = "invokeSuspend")
public final class VehicleCategoryFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final VehicleViewModel viewModel;
    // Request parameters handed unchanged to makeCallPost and to each instance made by create.
    public final HashMap params;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        d4.v.w.i3(suspendResult);
        // "VehicleTypes" tags the status check and every log line; the observeOn below moves the
        // observer callbacks onto an io thread.
        ApiClient.INSTANCE.makeCallPost("https://api.transit.example/Live/V1/VehicleCategory", "VehicleTypes", params, true, context)
                .map(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o) {
                        JSONObject json = (JSONObject) o;
                        try {
                            Log.d("Rx-Resp-" + "VehicleTypes", "" + json);
                            if (ApiClient.INSTANCE.isStatusCode("VehicleTypes", json)) {
                                // parseList reads the list out of the whole response, and its
                                // result replaces the current category list.
                                VehicleCategoryFetch.this.viewModel.vehicleCategoryLiveData.postValue(

                                        ModelParser.instance.parseList(json,
                                                VehicleCategoryModel.class)
                                );
                            }
                        } catch (Exception e) {
                            // A parse failure is logged here and publishes an empty list. It never
                            // reaches the error callback c.
                            VehicleCategoryFetch.this.viewModel.vehicleCategoryLiveData.postValue(new ArrayList<>());
                            UiHelper.logDebugException("",
                                    e,
                                    UiHelper.newBuilder("Rx-Exc-").append("VehicleTypes").toString());
                        }
                        // The mapper returns the response itself rather than a LiveData; onNext
                        // ignores it either way.
                        return json;
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // A null CompositeDisposable is accepted; the subscription then stays
                        // untracked.
                        io.reactivex.disposables.CompositeDisposable disposable = VehicleCategoryFetch.this.disposables;
                        if (disposable != null) {
                            disposable.add(d);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a request error an empty list is published, so observers still get a
                        // value. A parse failure likewise publishes an empty list.
                        VehicleCategoryFetch.this.viewModel.vehicleCategoryLiveData.postValue(new ArrayList<>());
                        ApiClient.INSTANCE.logError("VehicleTypes", e);
                    }

                    @Override
                    public void onNext(Object o) {
                        // Nothing to do; the mapper has already published the result.
                    }

                    @Override
                    public void onComplete() {
                        Log.i("Rx-Complete", "VehicleTypes");
                    }
                });
        // Returns right after subscribing; the list arrives later through the LiveData.
        return Unit.INSTANCE;
    }

    public VehicleCategoryFetch(VehicleViewModel vehicleViewModel, HashMap hashMap, Context context,
                                io.reactivex.disposables.CompositeDisposable disposables, Continuation continuation) {
        super(2, continuation);
        this.viewModel = vehicleViewModel;
        this.params = hashMap;
        this.context = context;
        this.disposables = disposables;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // invoke builds a fresh instance through create and runs the body on it once with Unit as
        // the resume value.
        return ((VehicleCategoryFetch) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        // Copies every captured value; only the scope and the completion continuation differ from
        // this instance.
        VehicleCategoryFetch fastFetchVehicleCategoriesKt =
                new VehicleCategoryFetch(viewModel,
                        params,
                        context,
                        disposables,
                        completion);
        fastFetchVehicleCategoriesKt.scope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) fastFetchVehicleCategoriesKt;
    }
}
