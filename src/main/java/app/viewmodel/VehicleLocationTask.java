package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

import org.json.JSONObject;

import app.api.ApiClient;
import app.ui.util.UiHelper;
import f4.a.f.b;
import f4.a.h.c;
import p3.r;
import p3.w.d;
import p3.w.j.a.e;
import p3.w.j.a.h;
import p3.y.b.p;
import p3.y.c.j;
import app.eventloop.a0;

@e(c = "com.quasarex.viewmodel.TaxiBookingViewModel$fastFetchVehicleLocation$1", f = "TaxiBookingViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: TaxiBookingViewModel.kt */
public final class VehicleLocationTask extends h implements p<a0, d<? super r>, Object> {
    // Set only on the copy that f creates; the constructor leaves it null.
    public a0 scope;

    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final String jobNo;
    public final TaxiBookingViewModel viewModel;

    /* compiled from: TaxiBookingViewModel.kt */
    public final class ResponseMapper implements c<JSONObject, JSONObject> {
        @Override
        public JSONObject apply(JSONObject jSONObject) {
            JSONObject jSONObject2 = jSONObject;
            j.g(jSONObject2, "json");
            try {
                String str = "RxResp-"+"VehicleLoc_";

                
                Log.d(str, "" + jSONObject2);
                // Only a success result posts a location. A non-success response posts nothing,
                // and the last location stays in place.
                if(ApiClient.INSTANCE.isSuccessResult("VehicleLoc_", jSONObject2)) {
                    // A success payload without "lat" or "lon" falls back to 0.0, so it posts
                    // LatLng(0.0, 0.0) rather than skipping the update.
                    double optDouble = jSONObject2.optDouble("lat", 0.0d);
                    double optDouble2 = jSONObject2.optDouble("lon", 0.0d);
                    viewModel.driverLocationLiveData.postValue(new LatLng(optDouble, optDouble2));

                }

            } catch (Exception e) {
                // Any exception here is logged and swallowed, so the stream goes on and no
                // location is posted.
                UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append("VehicleLoc_").toString());
            }
            // The response is returned unchanged; the LiveData update is this mapper's only
            // effect.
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

        @Override // io.reactivex.Observer
        public void onError(Throwable th) {
            j.g(th, "e");
            ApiClient.INSTANCE.logError("VehicleLoc_", th);
        }

        @Override // io.reactivex.Observer
        public void onNext(JSONObject jSONObject) {
            // The value is ignored here; the UI receives results only through the mapper.
            j.g(jSONObject, "t");
        }

        @Override // io.reactivex.Observer
        public void onSubscribe(b bVar) {
            j.g(bVar, "d");
            // The subscription is registered only when disposables was given; with null it is not
            // tracked anywhere.
            io.reactivex.disposables.CompositeDisposable apiRequest = disposables;
            if (apiRequest != null) {
                apiRequest.add(bVar);
            }
        }
    }

    public VehicleLocationTask(TaxiBookingViewModel taxiBookingViewModel, String str, Context context, io.reactivex.disposables.CompositeDisposable apiRequest, d dVar) {
        super(2, dVar);
        this.viewModel = taxiBookingViewModel;
        this.jobNo = str;
        this.context = context;
        this.disposables = apiRequest;
    }

    @Override
    public final d<r> f(Object obj, d<?> dVar) {
        j.g(dVar, "completion");
        // f builds a fresh task with the same arguments and the new completion, then stores obj as
        // that copy's scope.
        VehicleLocationTask taskVar = new VehicleLocationTask(this.viewModel, this.jobNo, this.context, this.disposables, dVar);
        taskVar.scope = (a0) obj;
        return (d<r>) (d) taskVar;
    }

    @Override
    public final Object d(a0 a0Var, d<? super r> dVar) {
        // The work runs on the fresh copy from f, never on this instance.
        return ((VehicleLocationTask) f(a0Var, dVar)).h(r.a);
    }

    @Override
    public final Object h(Object obj) {
        HashMap<String, String> emptyMapFor = UiHelper.emptyMapFor(obj);
        emptyMapFor.put("jobNo", this.jobNo);
        // h only fires the request and returns r.a at once; the response arrives later through
        // ResponseMapper and ResponseObserver.
        ApiClient.postTaxiWithDefaults$default(ApiClient.INSTANCE, "https://booking.transit-service.example:9101/taxidispatch/vehiclelocation", "VehicleLoc_", emptyMapFor, false, this.context, 8).c(new ResponseMapper()).observeOn(io.reactivex.schedulers.Schedulers.io()).g(new ResponseObserver());
        return r.a;
    }
}
