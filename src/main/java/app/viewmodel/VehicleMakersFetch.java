/*
 * Suspend lambda that posts the vehicle-maker request for a VehicleViewModel and returns Unit
 * without waiting. On success, the map step parses the response with ModelParser into
 * VehicleMakerModel objects for vehicleMakerLiveData, and onError posts an empty list. A failed
 * status or a parse exception posts nothing. Unlike the fetches in this package that emit a
 * LiveData holder, the map step passes the JSON response itself downstream.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;
import com.quasarex.model.VehicleMakerModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseAddNewVehicleViewModel$fastFetchVehicleMakers$1", f = "PermitLicenseAddNewVehicleViewModel.kt", l = {}, m = "invokeSuspend")
public final class VehicleMakersFetch extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public kotlinx.coroutines.CoroutineScope scope;
    public final VehicleViewModel viewModel;
    // Sent as the request body map; create passes this same map object to every copy.
    public final HashMap params;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public VehicleMakersFetch(VehicleViewModel viewModel, HashMap params, Context context, 
            io.reactivex.disposables.CompositeDisposable disposables, kotlin.coroutines.Continuation completion) {
        super(2, completion );
        this.viewModel = viewModel;
        this.params = params;
        this.context = context;
        this.disposables = disposables;
    }

    @Override 
    public final Object invoke(kotlinx.coroutines.CoroutineScope arg1, kotlin.coroutines.Continuation<? super kotlin.Unit> arg2) {
        // Runs a fresh copy from create rather than this instance.
        return ((VehicleMakersFetch) (Object) create(arg1, (kotlin.coroutines.Continuation) arg2 )).invokeSuspend(kotlin.Unit.INSTANCE);
    }
        @Override 
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object scopeObject, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        VehicleMakersFetch newInstance = new VehicleMakersFetch(this.viewModel, this.params, this.context, this.disposables, completion);
        newInstance.scope = (kotlinx.coroutines.CoroutineScope) 
            scopeObject;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) newInstance;
    }
    @Override
    public final Object invokeSuspend(Object arg1) {
        d4.v.w.i3(arg1 );
        // Subscribes and falls through to return Unit; the list arrives later from the Rx side.
        ApiClient.INSTANCE.makeCallPost("https://api.transport.example/Live/V1/VehicleMake", "VehicleMakers", 
        params, true,context).map(new io.reactivex.functions.Function() {
                @Override
                public Object apply(Object arg1) {
                    p3.y.c.j.g((JSONObject) arg1, "json");
                    try {
                        Log.d("Rx-Resp-" + "VehicleMakers", "" + arg1 );
                        // A failed status leaves vehicleMakerLiveData as it was, so only a
                        // transport error produces the empty list.
                        if (ApiClient.INSTANCE.isStatusCode("VehicleMakers", (JSONObject) arg1 )) {
                            // parseList receives the whole response and the element class, and its
                            // result is posted as returned.
                            viewModel.vehicleMakerLiveData.postValue(ModelParser.instance.parseList((JSONObject) arg1 , VehicleMakerModel.class));
                        }

                    }
                    catch (Exception exc1) {
                       // Parse errors are only logged, with no value posted, unlike onError.
                       UiHelper.logDebugException("", exc1, UiHelper.newBuilder("Rx-Exc-").append("VehicleMakers").toString());
                    }
                    // The response is emitted unchanged, which is why onNext casts to JSONObject;
                    // emitting a holder here would break that cast.
                    return (JSONObject) arg1 ;
                }
            }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
                @Override 
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    p3.y.c.j.g(disposable, "d");
                    io.reactivex.disposables.CompositeDisposable compositeDisposable = disposables;
                    if (compositeDisposable != null) {
                        compositeDisposable.add(disposable);
                    }
                }

                @Override 
                public void onError(Throwable error) {
                    p3.y.c.j.g(error, "e");
                    // A fresh empty list rather than null, so observers of vehicleMakerLiveData
                    // always get a list from the error path.
                    viewModel.vehicleMakerLiveData.postValue(new ArrayList<VehicleMakerModel>());
                    ApiClient.INSTANCE.logError("VehicleMakers", error);
                }

                @Override 
                public void onNext(Object arg1) 
                {
                    p3.y.c.j.g((JSONObject) arg1, "model");
                }
                @Override 

                public void onComplete() {
                    Log.i("Rx-Complete", "VehicleMakers");
                }
            });
        return kotlin.Unit.INSTANCE;
    }
 
}
