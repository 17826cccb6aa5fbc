/*
 * Coroutine body that fetches plate categories for VehicleViewModel. It sends params to the
 * PlateCategory request, and on a passing status check it posts the PlateCategoryModel list parsed
 * by ModelParser to plateCategoryLiveData. A failing status check or a parse exception is only
 * logged and posts nothing. A stream error posts an empty list. The observer's Disposable joins
 * the shared CompositeDisposable, and the coroutine returns as soon as the call is subscribed.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.model.PlateCategoryModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseAddNewVehicleViewModel$fastFetchPlateCategories$1", f = "PermitLicenseAddNewVehicleViewModel.kt", l = {}, m = "invokeSuspend")
public final class PlateCategoryFetchJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public kotlinx.coroutines.CoroutineScope scope;
    public final VehicleViewModel viewModel;
    // Request parameters, sent unchanged to makeCallPost.
    public final HashMap params;
    public final Context context;
    // May be null, in which case the subscription is not tracked.
    public final io.reactivex.disposables.CompositeDisposable disposables;

    // The 2 given to the superclass is the arity of invoke.
    public PlateCategoryFetchJob(VehicleViewModel vehicleViewModel, HashMap hashMap, Context context, io.reactivex.disposables.CompositeDisposable disposables, kotlin.coroutines.Continuation dVar) {
        super(2, dVar);
        this.viewModel = vehicleViewModel;
        this.params = hashMap;
        this.context = context;
        this.disposables = disposables;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> dVar) {
        p3.y.c.j.g(dVar, "completion");
        // Each start gets its own job with the same arguments, bound to the given scope.
        PlateCategoryFetchJob plateCategoryFetchJob = new PlateCategoryFetchJob(this.viewModel, this.params, this.context, this.disposables, dVar);
        plateCategoryFetchJob.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) plateCategoryFetchJob;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope obj, kotlin.coroutines.Continuation<? super kotlin.Unit> dVar) {
        return ((PlateCategoryFetchJob) (Object) create(obj, (kotlin.coroutines.Continuation) dVar)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Only onError and onSubscribe change state; the list itself is posted inside map.
    public  final class PlateCategoryFetchObserver implements io.reactivex.Observer {
        @Override
        public void onComplete() {
            Log.i("Rx-Complete", "PlateCategory");
        }

        @Override
        public void onError(Throwable th) {
            p3.y.c.j.g(th, "e");
            // Posts a new empty list, so observers of plateCategoryLiveData receive a value even
            // when the request fails.
            PlateCategoryFetchJob.this.viewModel.plateCategoryLiveData.postValue(new ArrayList<>());
            ApiClient.INSTANCE.logError("PlateCategory", th);
        }

        @Override
        public void onNext(Object obj) {
            p3.y.c.j.g((JSONObject) obj, "model");
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable bVar) {
            p3.y.c.j.g(bVar, "d");
            io.reactivex.disposables.CompositeDisposable disposables = PlateCategoryFetchJob.this.disposables;
            if (disposables != null) {
                // Lets the owner of the CompositeDisposable cancel the request.
                disposables.add(bVar);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        // One tag covers the request, the status check and the exception log.
        final String str = "PlateCategory";
        PlateCategoryFetchObserver plateCategoryFetchObserver = new PlateCategoryFetchObserver();
        // makeCallPost sends params under the PlateCategory tag, and the true flag and the context
        // are handed on to ApiClient.
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.cityservice.example/Live/V1/PlateCategory", str, this.params, true, this.context).map(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object obj2) {
                JSONObject jSONObject = (JSONObject) obj2;
                p3.y.c.j.g(jSONObject, "json");
                try {
                    Log.d("Rx-Resp-" + str, "" + jSONObject);
                    if (ApiClient.INSTANCE.isStatusCode(str, jSONObject)) {
                        // ModelParser.parseList is given the whole reply and the model class, and
                        // its result is posted as it comes back.
                        PlateCategoryFetchJob.this.viewModel.plateCategoryLiveData.postValue(ModelParser.instance.parseList(jSONObject, PlateCategoryModel.class));
                    }
                } catch (Exception e) {
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(str).toString());
                }
                // Passes the raw reply on to onNext unchanged.
                return jSONObject;
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(plateCategoryFetchObserver);
        // Returns right after subscribing, without waiting for the reply.
        return kotlin.Unit.INSTANCE;
    }
}
