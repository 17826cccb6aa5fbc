/*
 * Fetches plate codes for caller-supplied parameters and publishes them to plateCodeLiveData on
 * the owning view model. invokeSuspend only starts the POST. When the status check passes,
 * ResponseMapper posts the list returned by ModelParser.parseList. When the request itself fails,
 * ResponseObserver posts an empty list, so observers still receive a value. The subscription is
 * added to the shared CompositeDisposable when one is given.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;
import com.quasarex.model.PlateCodeModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseAddNewVehicleViewModel$fastFetchPlateCodes$1", f = "PermitLicenseAddNewVehicleViewModel.kt", l = {}, m = "invokeSuspend")
public final class FastFetchPlateCodes extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final Context $context;
    public final io.reactivex.disposables.CompositeDisposable $disposables;
    // This is the caller's parameter map, sent as it is; create hands the same map object to the
    // new instance.
    public final HashMap $params;
    public final VehicleViewModel this$0;

    /* compiled from: PermitLicenseAddNewVehicleViewModel.kt */
    public final class ResponseMapper implements io.reactivex.functions.Function {

        /**
         * A failed status check posts nothing, and exceptions are logged and swallowed, leaving
         * plateCodeLiveData unchanged. Only the request failures handled in onError produce the
         * empty list.
         */
        @Override // io.reactivex.functions.Function
        public Object apply(Object o) {
            JSONObject jSONObject = (JSONObject) o;
            p3.y.c.j.g(jSONObject, "json");
            try {
                Log.d("Rx-Resp-" + "PlateCodes", "" + jSONObject);
                if (ApiClient.INSTANCE.isStatusCode("PlateCodes", jSONObject)) {
                    FastFetchPlateCodes.this.this$0.plateCodeLiveData.postValue(ModelParser.instance.parseList(jSONObject, PlateCodeModel.class));
                }
            } catch (Exception e) {
                UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append("PlateCodes").toString());
            }
            return jSONObject;
        }
    }

    /* compiled from: PermitLicenseAddNewVehicleViewModel.kt */
    public final class ResponseObserver implements io.reactivex.Observer {
        public ResponseObserver() {
        }

        @Override // io.reactivex.Observer
        public void onComplete() {
            Log.i("Rx-Complete", "PlateCodes");
        }

        /**
         * The empty list is posted before logging, so observers receive a value even when the
         * request fails.
         */
        @Override // io.reactivex.Observer
        public void onError(Throwable th) {
            p3.y.c.j.g(th, "e");
            FastFetchPlateCodes.this.this$0.plateCodeLiveData.postValue(new ArrayList());
            ApiClient.INSTANCE.logError("PlateCodes", th);
        }

        @Override // io.reactivex.Observer
        public void onNext(Object o) {
            p3.y.c.j.g((JSONObject) o, "model");
        }

        @Override // io.reactivex.Observer
        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            p3.y.c.j.g(disposable, "d");
            // Registering the subscription lets the owner cancel the request by clearing the
            // composite; a null composite leaves it unregistered.
            io.reactivex.disposables.CompositeDisposable disposables = FastFetchPlateCodes.this.$disposables;
            if (disposables != null) {
                disposables.add(disposable);
            }
        }
    }

    public FastFetchPlateCodes(VehicleViewModel vehicleViewModel, HashMap hashMap, Context context, io.reactivex.disposables.CompositeDisposable disposables, Continuation continuation) {
        super(2, continuation);
        this.this$0 = vehicleViewModel;
        this.$params = hashMap;
        this.$context = context;
        this.$disposables = disposables;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same view model, parameter map, context and composite,
        // then records the scope passed in as obj.
        p3.y.c.j.g(continuation, "completion");
        FastFetchPlateCodes fastFetchPlateCodes = new FastFetchPlateCodes(this.this$0, this.$params, this.$context, this.$disposables, continuation);
        fastFetchPlateCodes.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) fastFetchPlateCodes;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((FastFetchPlateCodes) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        // Nothing is cleared before the call, so the previous plate codes stay in the LiveData
        // until a new list or the empty failure list is posted.
        ApiClient.INSTANCE.makeCallPost("https://api.transit.example/Live/V1/VehiclePlateCode", "PlateCodes", this.$params, true, this.$context).map(new ResponseMapper()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new ResponseObserver());
        return Unit.INSTANCE;
    }
}
