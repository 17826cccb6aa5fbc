/*
 * Polls a taxi's vehicle location for one booking job as a coroutine body and posts it as a LatLng
 * to TaxiBookingViewModel.driverLocationLiveData. invokeSuspend puts the job number into a
 * parameter map and sends it through ApiClient.postTaxiWithDefaults under the tag VehicleLoc_.
 * ResponseMapper reads lat and lon from successful replies. ResponseObserver only logs completion
 * and errors and adds the subscription to the caller's CompositeDisposable.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

import org.json.JSONObject;

import app.api.ApiClient;
import app.ui.util.UiHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import p3.y.c.j;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.quasarex.viewmodel.TaxiBookingViewModel$fastFetchVehicleLocation$1", f = "TaxiBookingViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: TaxiBookingViewModel.kt */
public final class VehicleLocationTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;

    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    // Sent as the jobNo request parameter; create copies it unchanged into each new instance.
    public final String jobNo;
    public final TaxiBookingViewModel viewModel;

    /* compiled from: TaxiBookingViewModel.kt */
    public final class ResponseMapper implements Function<JSONObject, JSONObject> {
        /**
         * Runs on a scheduler thread, so the location is sent with postValue.
         */
        @Override
        public JSONObject apply(JSONObject jSONObject) {
            JSONObject jSONObject2 = jSONObject;
            j.g(jSONObject2, "json");
            try {
                String str = "RxResp-"+"VehicleLoc_";

                
                Log.d(str, "" + jSONObject2);
                // Only replies that pass isSuccessResult update the location; any other reply is
                // logged and otherwise ignored.
                if(ApiClient.INSTANCE.isSuccessResult("VehicleLoc_", jSONObject2)) {
                    // A missing or non-numeric coordinate becomes 0.0, so a reply with lat 25.2
                    // and no lon posts LatLng(25.2, 0.0).
                    double optDouble = jSONObject2.optDouble("lat", 0.0d);
                    double optDouble2 = jSONObject2.optDouble("lon", 0.0d);
                    viewModel.driverLocationLiveData.postValue(new LatLng(optDouble, optDouble2));

                }

            } catch (Exception e) {
                // Exceptions are only logged; the previous driver location stays in the LiveData.
                UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append("VehicleLoc_").toString());
            }
            return jSONObject2;
        }
    }

    /* compiled from: TaxiBookingViewModel.kt */
    public final class ResponseObserver implements io.reactivex.Observer<JSONObject> {
        public ResponseObserver() {
        }

        @Override // io.reactivex.Observer
        public void onComplete() {
            Log.i("Rx-Complete", "VehicleLoc_");
        }

        /**
         * Unlike the other tasks, a request failure posts nothing to the view model; it is only
         * logged.
         */
        @Override // io.reactivex.Observer
        public void onError(Throwable th) {
            j.g(th, "e");
            ApiClient.INSTANCE.logError("VehicleLoc_", th);
        }

        @Override // io.reactivex.Observer
        public void onNext(JSONObject jSONObject) {
            j.g(jSONObject, "t");
        }

        /**
         * Adds the subscription to the owner's composite so a pending location call can be
         * cancelled; null leaves it untracked.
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

    // Stores the job number, context and composite that create copies and invokeSuspend sends.
    public VehicleLocationTask(TaxiBookingViewModel taxiBookingViewModel, String str, Context context, io.reactivex.disposables.CompositeDisposable apiRequest, Continuation dVar) {
        super(2, dVar);
        this.viewModel = taxiBookingViewModel;
        this.jobNo = str;
        this.context = context;
        this.disposables = apiRequest;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        j.g(dVar, "completion");
        // The copy shares the caller's composite, so cancelling it covers requests from every
        // copy.
        VehicleLocationTask taskVar = new VehicleLocationTask(this.viewModel, this.jobNo, this.context, this.disposables, dVar);
        taskVar.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) taskVar;
    }

    @Override
    public final Object invoke(CoroutineScope a0Var, Continuation<? super Unit> dVar) {
        return ((VehicleLocationTask) (Object) create(a0Var, dVar)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The parameter map comes from UiHelper.emptyMapFor, and jobNo is its only entry added
        // here.
        HashMap<String, String> emptyMapFor = UiHelper.emptyMapFor(obj);
        emptyMapFor.put("jobNo", this.jobNo);
        // Returns right after subscribing; the location is posted later by ResponseMapper.
        ApiClient.postTaxiWithDefaults(ApiClient.INSTANCE, "https://booking.transit-service.example:9101/taxidispatch/vehiclelocation", "VehicleLoc_", emptyMapFor, false, this.context, 8).map(new ResponseMapper()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new ResponseObserver());
        return Unit.INSTANCE;
    }
}
