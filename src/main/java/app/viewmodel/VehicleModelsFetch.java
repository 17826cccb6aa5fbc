/*
 * Suspend lambda that posts the vehicle-model request for a VehicleViewModel and returns Unit
 * without waiting. Every log line, status check and error log uses the tag VehicleTypes. A
 * successful response is parsed by ModelParser into VehiclePermitLicenseModel objects and posted
 * to vehiclePermitLiveData. onError posts an empty list, while a failed status or a parse
 * exception posts nothing. The map step emits the JSON response itself, and the observer only
 * registers the subscription, posts on error and logs.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;
import com.quasarex.model.VehiclePermitLicenseModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseAddNewVehicleViewModel$fastFetchVehicleModels$1", f = "PermitLicenseAddNewVehicleViewModel.kt", l = {}, m = "invokeSuspend")
public final class VehicleModelsFetch extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>
    {
        // Set by create on each new copy; invokeSuspend does not read it.
        public kotlinx.coroutines.CoroutineScope scope;
        public final VehicleViewModel viewModel;
        // Request body; create hands this same map object to every copy.
        public final HashMap params;
        public final Context context;
        public final io.reactivex.disposables.CompositeDisposable disposables;

        public VehicleModelsFetch(
                VehicleViewModel viewModel,
                HashMap params,
                Context context,
                io.reactivex.disposables.CompositeDisposable disposables,
                kotlin.coroutines.Continuation completion
        ) {
                super(2, completion);
                this.viewModel = viewModel;
                this.params = params;
                this.context = context;
                this.disposables = disposables;
        }

        @Override
        public final Object invoke(kotlinx.coroutines.CoroutineScope arg1, kotlin.coroutines.Continuation<? super kotlin.Unit> arg2) {
                // Each start runs a new instance from create, leaving this one's fields as they
                // were.
                return ((VehicleModelsFetch) (Object) create(arg1, (kotlin.coroutines.Continuation) arg2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object scopeObject, kotlin.coroutines.Continuation<?> completion) {
                p3.y.c.j.g(completion, "completion");
                VehicleModelsFetch newInstance = new VehicleModelsFetch
                        (viewModel, params, context, disposables, completion);
                newInstance.scope = (kotlinx.coroutines.CoroutineScope) scopeObject;
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) newInstance;
        }

        @Override
        public final Object invokeSuspend(Object arg1) {
                d4.v.w.i3(arg1);
                // Uses this copy's params and context; the call returns once subscribed, and
                // results are posted later from the Rx side.
                ApiClient.INSTANCE.makeCallPost("https://api.transport.example/Live/V1/VehicleModel", "VehicleTypes",
                        this.params, true, this.context)
                        .map(new io.reactivex.functions.Function() {
                                @Override
                                public Object apply(Object arg1) {
                                        p3.y.c.j.g((JSONObject) arg1, "json");
                                        try {
                                                Log.d("Rx-Resp-" + "VehicleTypes", "" + arg1);
                                                // A failed status posts nothing, so
                                                // vehiclePermitLiveData keeps its last list; only a
                                                // transport error replaces it with an empty one.
                                                if (ApiClient.INSTANCE.isStatusCode("VehicleTypes", (JSONObject) arg1)) {
                                                        // parseList gets the whole response and the element
                                                        // class, and the parsed list is posted as returned.
                                                        viewModel.vehiclePermitLiveData.postValue(ModelParser.instance.parseList((JSONObject) arg1,
                                                                VehiclePermitLicenseModel.class));
                                                }
                                        } catch (Exception exc1) {
                                                // A parse error is logged under Rx-Exc-VehicleTypes
                                                // and no list is posted.
                                                UiHelper.logDebugException("", exc1, UiHelper.newBuilder("Rx-Exc-").append("VehicleTypes").toString());
                                        }
                                        // Emitting the response unchanged keeps the JSONObject
                                        // cast in onNext valid.
                                        return (JSONObject) arg1;
                                }
                        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
                                @Override
                                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                                        p3.y.c.j.g(disposable, "d");
                                        io.reactivex.disposables.CompositeDisposable compositeDisposable = disposables;
                                        // With a null container the request still runs, but
                                        // untracked.
                                        if (compositeDisposable != null) {
                                                compositeDisposable.add(disposable);
                                        }
                                }

                                @Override
                                public void onError(Throwable error) {
                                        p3.y.c.j.g(error, "e");
                                        // An empty list rather than null, so observers always
                                        // receive a list from the error path.
                                        viewModel.vehiclePermitLiveData.postValue(new ArrayList<VehiclePermitLicenseModel>());
                                        ApiClient.INSTANCE.logError("VehicleTypes", error);
                                }

                                @Override
                                public void onNext(Object arg1) {
                                        // The emitted response is not stored here; the parsed list
                                        // was already posted in the map step.
                                        p3.y.c.j.g((JSONObject) arg1, "model");
                                }

                                @Override
                                public void onComplete() {
                                        Log.i("Rx-Complete", "VehicleTypes");
                                }
                        });
                return kotlin.Unit.INSTANCE;
        }
}
