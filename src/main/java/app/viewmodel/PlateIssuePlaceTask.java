/*
 * Fetches the places where plates can be issued as a coroutine body and posts the parsed list to
 * VehicleViewModel.plateIssuePlaceLiveData. invokeSuspend sends a POST through
 * ApiClient.makeCallPost under the fixed tag PlateIssuePlace. ResponseMapper parses successful
 * replies into PlateIssuePlaceModel items, and ResponseObserver posts an empty list when the
 * request itself fails. The subscription is added to the caller's CompositeDisposable so it can be
 * cancelled.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.model.PlateIssuePlaceModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;
import d4.v.w;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import p3.y.c.j;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseAddNewVehicleViewModel$fastFetchPlateIssuePlaces$1", f = "PermitLicenseAddNewVehicleViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: PermitLicenseAddNewVehicleViewModel.kt */
public final class PlateIssuePlaceTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public CoroutineScope scope;

    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    // Sent unchanged as the request parameters; this class never modifies the map.
    public final HashMap params;
    public final VehicleViewModel viewModel;

    /* compiled from: PermitLicenseAddNewVehicleViewModel.kt */
    final class ResponseMapper implements Function<JSONObject, JSONObject> {


        /**
         * Runs on a scheduler thread, hence postValue rather than setValue.
         */
        @Override
        public JSONObject apply(JSONObject jSONObject) {
            j.g(jSONObject, "json");
            try {
                String str = "Rx-Resp-" + "PlateIssuePlace";
                
                StringBuilder sb = new StringBuilder();
                sb.append("");
                
                Log.d(str, sb.toString()+ jSONObject);
                // Only replies that pass the status check reach the LiveData; a failed status
                // posts nothing, so observers keep their previous list.
                if (ApiClient.INSTANCE.isStatusCode("PlateIssuePlace", jSONObject)) {
                    viewModel.plateIssuePlaceLiveData.postValue(ModelParser.instance.parseList(jSONObject, PlateIssuePlaceModel.class));
                }
            } catch (Exception e) {
                // Parsing errors are only logged; the LiveData is left untouched.
                UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append("PlateIssuePlace").toString());
            }
            return jSONObject;
        }
    }

    /* compiled from: PermitLicenseAddNewVehicleViewModel.kt */
    final class ResponseObserver implements io.reactivex.Observer<JSONObject> {
        ResponseObserver() {
        }

        @Override // io.reactivex.Observer
        public void onComplete() {
            Log.i("Rx-Complete", "PlateIssuePlace");
        }

        /**
         * Request failures post an empty list, so observers waiting for data get an answer and can
         * treat it as no places.
         */
        @Override // io.reactivex.Observer
        public void onError(Throwable th) {
            j.g(th, "e");
            viewModel.plateIssuePlaceLiveData.postValue(new ArrayList<>());
            ApiClient.INSTANCE.logError("PlateIssuePlace", th);
        }

        @Override // io.reactivex.Observer
        public void onNext(JSONObject jSONObject) {
            j.g(jSONObject, "model");
        }

        /**
         * Lets the owner cancel the fetch by disposing the composite; with null the request runs
         * untracked.
         */
        @Override // io.reactivex.Observer
        public void onSubscribe(Disposable bVar) {
            j.g(bVar, "d");
            io.reactivex.disposables.CompositeDisposable apiRequest = disposables;
            if (apiRequest != null) {
                apiRequest.add(bVar);
            }
        }
    }

    // Stores the view model, parameters, context and composite so create can copy them into a new
    // instance.
    public PlateIssuePlaceTask(VehicleViewModel vehicleViewModel, HashMap hashMap, Context context2, io.reactivex.disposables.CompositeDisposable apiRequest, Continuation dVar) {
        super(2, dVar);
        this.viewModel = vehicleViewModel;
        this.params = hashMap;
        this.context = context2;
        this.disposables = apiRequest;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        j.g(dVar, "completion");
        // The copy shares the same parameter map and composite as this instance.
        PlateIssuePlaceTask taskVar = new PlateIssuePlaceTask(this.viewModel, this.params, this.context, this.disposables, dVar);
        taskVar.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) taskVar;
    }

    @Override
    public final Object invoke(CoroutineScope a0Var, Continuation<? super Unit> dVar) {
        return ((PlateIssuePlaceTask) (Object) create(a0Var, dVar)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w.i3(obj);
        // Returns right after subscribing; the list arrives later through ResponseMapper.
        ApiClient.INSTANCE.makeCallPost("https://api.transit-service.example/Live/V1/PlateIssuePlace", "PlateIssuePlace", params, true, context).map(new ResponseMapper()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new ResponseObserver());
        return Unit.INSTANCE;
    }
}
