/*
 * Fetches a vehicle list for caller-supplied parameters and reports it through two LiveData of the
 * owning view model: vehicleList for the parsed models and errorMessage for any failure text.
 * invokeSuspend clears errorMessage and starts the POST. ResponseMapper chooses between the list,
 * the reply's status description and a generic localized message. ResponseObserver answers request
 * failures with the same generic message and registers the subscription in the shared
 * CompositeDisposable.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;
import com.quasarex.R;
import com.quasarex.model.VehicleInformationModel;

import java.util.HashMap;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseViewInfoViewModel$fastFetchVehicleInformation$1", f = "PermitLicenseViewInfoViewModel.kt", l = {}, m = "invokeSuspend")
public final class FastFetchVehicleInformation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final Context $context;
    public final io.reactivex.disposables.CompositeDisposable $disposables;
    public final HashMap $params;
    public final PermitLicenseViewInfoViewModel this$0;

    /* compiled from: PermitLicenseViewInfoViewModel.kt */
    public final class ResponseMapper implements io.reactivex.functions.Function {

        /**
         * There are three outcomes: a passing status posts the parsed list, a failing status posts
         * the description from the reply, and any exception, including a parse error, posts the
         * generic message. The JSON is returned in every case, so none of these errors reach
         * onError.
         */
        @Override // io.reactivex.functions.Function
        public Object apply(Object o) {
            JSONObject jSONObject = (JSONObject) o;
            p3.y.c.j.g(jSONObject, "json");
            try {
                Log.d("Rx-Resp-" + "VehicleInfo", "" + jSONObject);
                if (ApiClient.INSTANCE.isStatusCode("VehicleInfo", jSONObject)) {
                    FastFetchVehicleInformation.this.this$0.vehicleList.postValue(ModelParser.instance.parseList(jSONObject, VehicleInformationModel.class));
                } else {
                    FastFetchVehicleInformation.this.this$0.errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(FastFetchVehicleInformation.this.$context, jSONObject));
                }
            } catch (Exception e) {
                UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append("VehicleInfo").toString());
                FastFetchVehicleInformation.this.this$0.errorMessage.postValue(LocaleUtils.getStringForDeviceLocale(FastFetchVehicleInformation.this.$context, R.string.err_general_msg));
            }
            return jSONObject;
        }
    }

    /* compiled from: PermitLicenseViewInfoViewModel.kt */
    public final class ResponseObserver implements io.reactivex.Observer {
        public ResponseObserver() {
        }

        @Override // io.reactivex.Observer
        public void onComplete() {
            Log.i("Rx-Complete", "VehicleInfo");
        }

        /**
         * Reached for request failures and for anything thrown outside the mapper's try; the
         * generic message is posted before logging, so these failures look to the user the same as
         * a reply that could not be parsed.
         */
        @Override // io.reactivex.Observer
        public void onError(Throwable th) {
            p3.y.c.j.g(th, "e");
            FastFetchVehicleInformation.this.this$0.errorMessage.postValue(LocaleUtils.getStringForDeviceLocale(FastFetchVehicleInformation.this.$context, R.string.err_general_msg));
            ApiClient.INSTANCE.logError("VehicleInfo", th);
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
            io.reactivex.disposables.CompositeDisposable disposables = FastFetchVehicleInformation.this.$disposables;
            if (disposables != null) {
                disposables.add(disposable);
            }
        }
    }

    public FastFetchVehicleInformation(PermitLicenseViewInfoViewModel permitLicenseViewInfoViewModel, HashMap hashMap, Context context, io.reactivex.disposables.CompositeDisposable disposables, Continuation continuation) {
        super(2, continuation);
        this.this$0 = permitLicenseViewInfoViewModel;
        this.$params = hashMap;
        this.$context = context;
        this.$disposables = disposables;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same view model, parameter map, context and composite,
        // then records the scope passed in as obj.
        p3.y.c.j.g(continuation, "completion");
        FastFetchVehicleInformation fastFetchVehicleInformation = new FastFetchVehicleInformation(this.this$0, this.$params, this.$context, this.$disposables, continuation);
        fastFetchVehicleInformation.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) fastFetchVehicleInformation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((FastFetchVehicleInformation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        // Clearing errorMessage first means a new attempt does not start with a stale message;
        // because postValue keeps only the latest pending value, a quick failure can overwrite
        // this empty string before observers run.
        this.this$0.errorMessage.postValue("");
        // vehicleList is not cleared, so the previous list stays until a successful reply replaces
        // it.
        ApiClient.INSTANCE.makeCallPost("https://api.transit.example/Live/V1/VehicleList", "VehicleInfo", this.$params, true, this.$context).map(new ResponseMapper()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new ResponseObserver());
        return Unit.INSTANCE;
    }
}
