/*
 * Holds the LiveData that the taxi booking screens observe, and offers entry points that each hand
 * a request task to w0.i0 together with viewModelScope and the IO dispatcher. Each task posts to a
 * remote endpoint, and its handler and observer write results back into these fields through
 * postValue. messageLiveData is the common channel for error text. A caller may pass a
 * CompositeDisposable so the RxJava subscription can be disposed with its screen; passing null
 * leaves it untracked. Driver info is the only request whose task, handler and observer are
 * declared inside this class.
 */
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
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import p3.y.c.j;

public final class TaxiBookingViewModel extends androidx.lifecycle.ViewModel {
    /**
     * Shared error channel: tasks clear it with an empty string before sending, and handlers and
     * observers post error text into it.
     */
    public final androidx.lifecycle.MutableLiveData<String> messageLiveData = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<List<VehicleTypeModel>> vehicleTypesLiveData = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<List<VehicleModel>> vehiclesLiveData = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Written by JobDetailsHandler, which reads the current value back and updates that same
     * instance in place.
     */
    public final androidx.lifecycle.MutableLiveData<JobModel> jobModelLiveData = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<String> statusLiveData = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<LatLng> driverLocationLiveData = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Raw bytes decoded from the base64 image field of the driver-info reply.
     */
    public final androidx.lifecycle.MutableLiveData<byte[]> driverImageLiveData = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Boolean> loadingLiveData = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Empty while a rating is pending or after it failed; set to the server's text or the default
     * thank-you text on success.
     */
    public final androidx.lifecycle.MutableLiveData<String> feedbackLiveData = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<List<NoteModel>> notesLiveData = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<List<CancelReasonModel>> cancelReasonsLiveData = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Replaced with a whole new list on each successful trip summary.
     */
    public final androidx.lifecycle.MutableLiveData<List<JobModel>> myTripsLiveData = new androidx.lifecycle.MutableLiveData<>();

    /**
     * vehicleId and the fare map are consulted only once the reply arrives, by
     * VehicleTypesHandler.
     */
    public final void fetchVehicleTypes(io.reactivex.disposables.CompositeDisposable apiRequest, Context context, HashMap<String, String> hashParamsForFare, Integer vehicleId) {
        j.g(context, "context");
        j.g(hashParamsForFare, "hashParamsForFare");
        w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), null, new FetchVehicleTypes(this, context, vehicleId, hashParamsForFare, apiRequest, null), 2, null);
    }

    // Bit 0x10 of the mask selects the default value (true) for startFetchingVehicleLocation.
    public static void fetchJobDetails$default(TaxiBookingViewModel viewModel, io.reactivex.disposables.CompositeDisposable apiRequest, Context context, String jobNo, int mode, boolean startFetchingVehicleLocation, int mask) {
        viewModel.fetchJobDetails(apiRequest, context, jobNo, mode, (mask & 0x10) != 0 ? true : startFetchingVehicleLocation);
    }

    /** Kotlin callers' form with startFetchingVehicleLocation left at its default (true). */
    public final void fetchJobDetails(io.reactivex.disposables.CompositeDisposable apiRequest, Context context, String jobNo, int mode) {
        fetchJobDetails(apiRequest, context, jobNo, mode, true);
    }

    public final void fetchJobDetails(io.reactivex.disposables.CompositeDisposable apiRequest, Context context, String jobNo, int mode, boolean startFetchingVehicleLocation) {
        j.g(context, "context");
        j.g(jobNo, "jobNo");
        // A blank job number, such as "   " which trims to length 0, starts no task and posts no
        // message, so the caller gets no feedback at all.
        if (!(kotlin.text.StringsKt.trim(jobNo).toString().length() == 0)) {
            w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), null, new FetchJobDetails(this, jobNo, mode, context, startFetchingVehicleLocation, apiRequest, null), 2, null);
        }
    }

    public final void fetchDriverInfo(io.reactivex.disposables.CompositeDisposable apiRequest, Context context, String taxiCode) {
        j.g(context, "context");
        j.g(taxiCode, "taxiCode");
        // This task is an inner class and reaches the view model through TaxiBookingViewModel.this
        // rather than through a field.
        w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), null, new FetchDriverInfoTask(taxiCode, context, apiRequest, null), 2, null);
    }

    /**
     * Fetches the driver's photo for a taxi code and publishes it as bytes. Failures are only
     * logged, so this request never changes messageLiveData.
     */
    @DebugMetadata(c = "com.quasarex.viewmodel.TaxiBookingViewModel$fastFetchDriverInfo$1", f = "TaxiBookingViewModel.kt", l = {}, m = "invokeSuspend")
    private final class FetchDriverInfoTask extends SuspendLambda implements Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> {
        public kotlinx.coroutines.CoroutineScope scope;
        private final String taxiCode;
        private final Context context;
        private final io.reactivex.disposables.CompositeDisposable vmRequest;

        public FetchDriverInfoTask(String taxiCode, Context context, io.reactivex.disposables.CompositeDisposable vmRequest, kotlin.coroutines.Continuation completion) {
            super(2, completion);
            this.taxiCode = taxiCode;
            this.context = context;
            this.vmRequest = vmRequest;
        }

        @Override
        public final Object invoke(kotlinx.coroutines.CoroutineScope o, kotlin.coroutines.Continuation<? super kotlin.Unit> o1) {
            return ((FetchDriverInfoTask) (Object) create(o, (kotlin.coroutines.Continuation) o1)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final kotlin.coroutines.Continuation<Unit> create(Object o, kotlin.coroutines.Continuation<?> completion) {
            j.g(completion, "completion");
            FetchDriverInfoTask fetchDriverInfoTask = new FetchDriverInfoTask(this.taxiCode, this.context, this.vmRequest, completion);
            fetchDriverInfoTask.scope = (kotlinx.coroutines.CoroutineScope) o;
            return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) fetchDriverInfoTask;
        }

        @Override
        public final Object invokeSuspend(Object o) {
            String tag = "DriverImage";
            HashMap map = UiHelper.emptyMapFor(o);
            // The taxi code is the only field sent.
            map.put("TaxiCode", this.taxiCode);
            ApiClient.INSTANCE.makeCallPost("https://mobileapp.example/Live/V1/DriverInfo", tag, map, true, this.context).map(new io.reactivex.functions.Function() {
                @Override
                public Object apply(Object o2) {
                    JSONObject json = (JSONObject) o2;
                    j.g(json, "json");
                    try {
                        Log.d("RxResp-" + tag, "" + json);
                        // A failure status posts nothing, leaving any earlier image in place.
                        if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                            // Flag 0 is Base64.DEFAULT. A missing DriverImage gives an empty
                            // string, which decodes to an empty array that is still posted. A
                            // missing Result object throws and is only logged.
                            byte[] decode = Base64.decode(json.getJSONObject("Result").optString("DriverImage", ""), 0);
                            TaxiBookingViewModel.this.driverImageLiveData.postValue(decode);
                        }
                    } catch (Exception e) {
                        UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append(tag).toString());
                    }
                    return json;
                }
            }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
                @Override
                public void onNext(Object o3) {
                    j.g((JSONObject) o3, "t");
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    j.g(disposable, "d");
                    // Same optional tracking as the other observers: without a container, the
                    // subscription is not recorded.
                    io.reactivex.disposables.CompositeDisposable vmRequest = FetchDriverInfoTask.this.vmRequest;
                    if (vmRequest == null) {
                        return;
                    }
                    vmRequest.add(disposable);
                }

                @Override
                public void onError(Throwable throwable) {
                    // Transport errors are logged only; no user-visible message is posted.
                    j.g(throwable, "e");
                    ApiClient.INSTANCE.logError(tag, throwable);
                }

                @Override
                public void onComplete() {
                    Log.i("Rx-Complete", tag);
                }
            });
            return Unit.INSTANCE;
        }
    }

    /**
     * params becomes the request body unchanged inside RateTrip.
     */
    public final void rateTrip(io.reactivex.disposables.CompositeDisposable apiRequest, Context context, HashMap<String, String> params) {
        j.g(context, "context");
        j.g(params, "params");
        w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), null, new RateTrip(this, context, params, apiRequest, null), 2, null);
    }

    /**
     * Takes no request data beyond context; the token and mobile number are read when the task
     * runs.
     */
    public final void fetchMyTrips(io.reactivex.disposables.CompositeDisposable apiRequest, Context context) {
        j.g(context, "context");
        w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), null, new FetchMyTrips(this, context, apiRequest, null), 2, null);
    }
}
