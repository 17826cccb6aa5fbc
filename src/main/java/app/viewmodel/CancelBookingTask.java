package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.places.ConnectivityLiveData;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import com.quasarex.R;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Task that cancels a taxi job by number and reason; loadingLiveData ends true only when the
 * cancel succeeds.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.TaxiBookingViewModel$fastCancelBooking$1", f = "TaxiBookingViewModel.kt", l = {}, m = "invokeSuspend")
public final class CancelBookingTask extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final TaxiBookingViewModel viewModel;
    public final String jobNo;
    public final Integer reason;
    public final Context context;
    public final f4.a.f.a disposable;

    public CancelBookingTask(TaxiBookingViewModel taxiBookingViewModel, String str, Integer num, Context context, f4.a.f.a disposable, p3.w.d completion) {
        super(2, completion);
        this.viewModel = taxiBookingViewModel;
        this.jobNo = str;
        this.reason = num;
        this.context = context;
        this.disposable = disposable;
    }

    @Override
    public final Object d(w3.a.a0 coroutineScope, p3.w.d<? super p3.r> completion) {
        return ((CancelBookingTask) (Object) f(coroutineScope, completion)).h(p3.r.a);
    }

    @Override
    public final p3.w.d<p3.r> f(Object obj, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        CancelBookingTask cancelBookingTask = new CancelBookingTask(this.viewModel, this.jobNo, this.reason, this.context, this.disposable, completion);
        cancelBookingTask.scope = (w3.a.a0) obj;
        return (p3.w.d<p3.r>) (p3.w.d) cancelBookingTask;
    }

    @Override
    public final Object h(Object obj) {
        HashMap params = UiHelper.newHashMap(obj);
        params.put("jobNo", this.jobNo);
        // A null reason is sent as the text "null", since string concatenation turns null into
        // that word.
        params.put("reason", "" + this.reason);
        this.viewModel.messageLiveData.k("");
        // loadingLiveData gets FALSE before the request, and every failure path passes FALSE
        // again, so only the success branch changes it.
        this.viewModel.loadingLiveData.k(Boolean.FALSE);
        // Tag "JobCancel_" is reused for the success check, the logs and the exception tag; keep
        // them in step when renaming.
        ApiClient.postTaxiWithDefaults(ApiClient.INSTANCE, "https://ebooking.transit.example:9101/taxidispatch/cancel", "JobCancel_", params, false, this.context, 8).c(new ResponseMapper()).d(f4.a.k.a.b_4).g(new ResponseObserver());
        return p3.r.a;
    }

    public final class ResponseMapper implements f4.a.h.c {

        @Override
        public Object apply(Object obj) {
            JSONObject json = (JSONObject) obj;
            p3.y.c.j.g(json, "json");
            try {
                Log.d("RxResp-" + "JobCancel_", "" + json);
                // Judged by isSuccessResult like the booking call, not by isStatusCode.
                if (ApiClient.INSTANCE.isSuccessResult("JobCancel_", json)) {
                    CancelBookingTask.this.viewModel.loadingLiveData.k(Boolean.TRUE);
                } else {
                    // Both the unsuccessful reply and the exception build their message from the
                    // reply through getErrorMessage.
                    CancelBookingTask.this.viewModel.messageLiveData.k(ApiClient.INSTANCE.getErrorMessage(CancelBookingTask.this.context, json, false));
                    CancelBookingTask.this.viewModel.loadingLiveData.k(Boolean.FALSE);
                }
            } catch (Exception e) {
                UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append("JobCancel_").toString());
                CancelBookingTask cancelBookingTask = CancelBookingTask.this;
                cancelBookingTask.viewModel.messageLiveData.k(ApiClient.INSTANCE.getErrorMessage(cancelBookingTask.context, json, false));
                CancelBookingTask.this.viewModel.loadingLiveData.k(Boolean.FALSE);
            }
            return json;
        }
    }

    public final class ResponseObserver implements f4.a.c {

        @Override
        public void onComplete() {
            Log.i("Rx-Complete", "JobCancel_");
        }

        @Override
        public void c(Throwable th) {
            p3.y.c.j.g(th, "e");
            ApiClient.INSTANCE.logError("JobCancel_", th);
            CancelBookingTask cancelBookingTask = CancelBookingTask.this;
            // Connected devices get the general message, disconnected ones the connection message.
            cancelBookingTask.viewModel.messageLiveData.k(LocaleUtils.getStringForDeviceLocale(cancelBookingTask.context, ConnectivityLiveData.isNetworkConnected() ? R.string.err_general_msg : R.string.err_connection));
            CancelBookingTask.this.viewModel.loadingLiveData.k(Boolean.FALSE);
        }

        @Override
        public void d(Object obj) {
            p3.y.c.j.g((JSONObject) obj, "t");
        }

        @Override
        public void b(f4.a.f.b d) {
            p3.y.c.j.g(d, "d");
            f4.a.f.a disposable = CancelBookingTask.this.disposable;
            if (disposable != null) {
                disposable.d(d);
            }
        }
    }
}
