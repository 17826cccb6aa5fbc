package app.viewmodel;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.quasarex.model.CancelReasonModel;
import com.quasarex.model.JobModel;
import com.quasarex.model.NoteModel;
import com.quasarex.model.VehicleModel;
import com.quasarex.model.VehicleTypeModel;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import app.api.ApiClient;
import app.ui.util.UiHelper;
import p3.a.a.a.g1.l.w0;
import p3.r;
import p3.w.j.a.e;
import p3.w.j.a.h;
import p3.y.b.p;
import p3.y.c.j;

/**
 * View model for taxi booking. It exposes one observable field per piece of booking state. Each
 * public method launches a task that writes its result into these fields instead of returning it.
 */
public final class TaxiBookingViewModel extends d4.q.b0 {
    public final d4.q.t<String> messageLiveData = new d4.q.t<>();
    public final d4.q.t<List<VehicleTypeModel>> vehicleTypesLiveData = new d4.q.t<>();
    public final d4.q.t<List<VehicleModel>> vehiclesLiveData = new d4.q.t<>();
    public final d4.q.t<JobModel> jobModelLiveData = new d4.q.t<>();
    public final d4.q.t<String> statusLiveData = new d4.q.t<>();
    public final d4.q.t<LatLng> driverLocationLiveData = new d4.q.t<>();
    public final d4.q.t<byte[]> driverImageLiveData = new d4.q.t<>();
    public final d4.q.t<Boolean> loadingLiveData = new d4.q.t<>();
    public final d4.q.t<String> feedbackLiveData = new d4.q.t<>();
    public final d4.q.t<List<NoteModel>> notesLiveData = new d4.q.t<>();
    public final d4.q.t<List<CancelReasonModel>> cancelReasonsLiveData = new d4.q.t<>();
    public final d4.q.t<List<JobModel>> myTripsLiveData = new d4.q.t<>();

    /**
     * A null vehicleId selects the first vehicle type returned. A non-null one selects every type
     * with that id. A non-empty hashParamsForFare sends the list through a fare request before it
     * is published.
     */
    public final void fetchVehicleTypes(f4.a.f.a apiRequest, Context context, HashMap<String, String> hashParamsForFare, Integer vehicleId) {
        j.g(context, "context");
        j.g(hashParamsForFare, "hashParamsForFare");
        w0.i0(c4.a.a.a.a.R(this), w3.a.k0.b_4, null, new FetchVehicleTypes(this, context, vehicleId, hashParamsForFare, apiRequest, null), 2, null);
    }

    // Bit 0x10 of the mask selects the default value (true) for startFetchingVehicleLocation.
    public static void fetchJobDetails$default(TaxiBookingViewModel viewModel, f4.a.f.a apiRequest, Context context, String jobNo, int mode, boolean startFetchingVehicleLocation, int mask) {
        viewModel.fetchJobDetails(apiRequest, context, jobNo, mode, (mask & 0x10) != 0 ? true : startFetchingVehicleLocation);
    }

    public final void fetchJobDetails(f4.a.f.a apiRequest, Context context, String jobNo, int mode, boolean startFetchingVehicleLocation) {
        j.g(context, "context");
        j.g(jobNo, "jobNo");
        // If the value S returns for jobNo has no characters, no task is launched and no field
        // changes, not even messageLiveData.
        if (!(p3.c0.i.S(jobNo).toString().length() == 0)) {
            w0.i0(c4.a.a.a.a.R(this), w3.a.k0.b_4, null, new FetchJobDetails(this, jobNo, mode, context, startFetchingVehicleLocation, apiRequest, null), 2, null);
        }
    }

    /**
     * Only driverImageLiveData ever receives a result. Failures are logged and never reach
     * messageLiveData.
     */
    public final void fetchDriverInfo(f4.a.f.a apiRequest, Context context, String taxiCode) {
        j.g(context, "context");
        j.g(taxiCode, "taxiCode");
        w0.i0(c4.a.a.a.a.R(this), w3.a.k0.b_4, null, new FetchDriverInfoTask(taxiCode, context, apiRequest, null), 2, null);
    }

    @e(c = "com.quasarex.viewmodel.TaxiBookingViewModel$fastFetchDriverInfo$1", f = "TaxiBookingViewModel.kt", l = {}, m = "invokeSuspend")
    private final class FetchDriverInfoTask extends h implements p<w3.a.a0, p3.w.d<? super r>, Object> {
        public w3.a.a0 scope;
        private final String taxiCode;
        private final Context context;
        private final f4.a.f.a vmRequest;

        public FetchDriverInfoTask(String taxiCode, Context context, f4.a.f.a vmRequest, p3.w.d completion) {
            super(2, completion);
            this.taxiCode = taxiCode;
            this.context = context;
            this.vmRequest = vmRequest;
        }

        @Override
        public final Object d(Object o, Object o1) {
            return ((FetchDriverInfoTask) (Object) f(o, (p3.w.d) o1)).h(r.a);
        }

        @Override
        public final p3.w.d<r> f(Object o, p3.w.d<?> completion) {
            j.g(completion, "completion");
            // Copies the inputs into a new task bound to the given completion. d then runs h on
            // that copy at once.
            FetchDriverInfoTask fetchDriverInfoTask = new FetchDriverInfoTask(this.taxiCode, this.context, this.vmRequest, completion);
            fetchDriverInfoTask.scope = (w3.a.a0) o;
            return (p3.w.d<r>) (p3.w.d) fetchDriverInfoTask;
        }

        @Override
        public final Object h(Object o) {
            String tag = "DriverImage";
            HashMap map = UiHelper.newParamsMap(o);
            map.put("TaxiCode", this.taxiCode);
            ApiClient.INSTANCE.makeCallPost("https://mobileapp.example/Live/V1/DriverInfo", tag, map, true, this.context).c(new f4.a.h.c() {
                @Override
                public Object apply(Object o2) {
                    JSONObject json = (JSONObject) o2;
                    j.g(json, "json");
                    try {
                        Log.d("RxResp-" + tag, "" + json);
                        // When isStatusCode returns false, nothing is posted and the previous
                        // image stays.
                        if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                            // The image arrives as Base64 under Result.DriverImage. A missing
                            // Result object or bad Base64 throws here, is logged below, and leaves
                            // the old image in place.
                            byte[] decode = Base64.decode(json.getJSONObject("Result").optString("DriverImage", ""), 0);
                            TaxiBookingViewModel.this.driverImageLiveData.k(decode);
                        }
                    } catch (Exception e) {
                        UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append(tag).toString());
                    }
                    return json;
                }
            }).d(f4.a.k.a.b_4).g(new f4.a.c() {
                @Override
                public void d(Object o3) {
                    j.g((JSONObject) o3, "t");
                }

                @Override
                public void b(f4.a.f.b disposable) {
                    j.g(disposable, "d");
                    f4.a.f.a vmRequest = FetchDriverInfoTask.this.vmRequest;
                    // Without a vmRequest the subscription is not handed to anyone.
                    if (vmRequest == null) {
                        return;
                    }
                    vmRequest.d(disposable);
                }

                @Override
                public void c(Throwable throwable) {
                    j.g(throwable, "e");
                    // Errors are only logged. Unlike the other requests, no message is shown.
                    ApiClient.INSTANCE.logError(tag, throwable);
                }

                @Override
                public void onComplete() {
                    Log.i("Rx-Complete", tag);
                }
            });
            return r.a;
        }
    }

    /**
     * params is passed to RateTrip and sent as the request body as given.
     */
    public final void rateTrip(f4.a.f.a apiRequest, Context context, HashMap<String, String> params) {
        j.g(context, "context");
        j.g(params, "params");
        w0.i0(c4.a.a.a.a.R(this), w3.a.k0.b_4, null, new RateTrip(this, context, params, apiRequest, null), 2, null);
    }

    /**
     * Fetches the signed-in user's trip summary into myTripsLiveData.
     */
    public final void fetchMyTrips(f4.a.f.a apiRequest, Context context) {
        j.g(context, "context");
        w0.i0(c4.a.a.a.a.R(this), w3.a.k0.b_4, null, new FetchMyTrips(this, context, apiRequest, null), 2, null);
    }
}
