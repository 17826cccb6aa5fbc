package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import com.quasarex.R;
import com.quasarex.model.DriverInformationModel;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Task that posts the driver-list request with the caller's params; the list goes to driverList,
 * failures to errorMessage.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.PermitLicenseViewInfoViewModel$fastFetchDriverInformation$1", f = "PermitLicenseViewInfoViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchDriverInfoTask extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final PermitLicenseViewInfoViewModel viewModel;
    public final HashMap params;
    public final Context context;
    public final f4.a.f.a disposable;

    public FetchDriverInfoTask(PermitLicenseViewInfoViewModel permitLicenseViewInfoViewModel, HashMap hashMap, Context context, f4.a.f.a disposable, p3.w.d completion) {
        super(2, completion);
        this.viewModel = permitLicenseViewInfoViewModel;
        this.params = hashMap;
        this.context = context;
        this.disposable = disposable;
    }

    @Override
    public final Object d(w3.a.a0 coroutineScope, p3.w.d<? super p3.r> completion) {
        // Unlike the passenger-type task, the body runs on a fresh copy built by f, so each run
        // gets its own scope field.
        return ((FetchDriverInfoTask) (Object) f(coroutineScope, completion)).h(p3.r.a);
    }

    @Override
    public final p3.w.d<p3.r> f(Object obj, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        FetchDriverInfoTask fetchDriverInfoTask = new FetchDriverInfoTask(this.viewModel, this.params, this.context, this.disposable, completion);
        fetchDriverInfoTask.scope = (w3.a.a0) obj;
        return (p3.w.d<p3.r>) (p3.w.d) fetchDriverInfoTask;
    }

    @Override
    public final Object h(Object obj) {
        d4.v.w.i3(obj);
        // errorMessage receives an empty string before the request is sent, so this happens ahead
        // of any reply or failure.
        this.viewModel.errorMessage.k("");
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.transit.example/Live/V1/DriverList", "DriverInfo", this.params, true, this.context).c(new ResponseMapper()).d(f4.a.k.a.b_4).g(new ResponseObserver());
        return p3.r.a;
    }

    public final class ResponseMapper implements f4.a.h.c {

        @Override
        public Object apply(Object obj) {
            JSONObject json = (JSONObject) obj;
            p3.y.c.j.g(json, "json");
            // An exception here is only logged. Neither driverList nor errorMessage receives
            // anything, and the JSON still goes downstream unchanged.
            try {
                Log.d("Rx-Resp-" + "DriverInfo", "" + json);
                if (ApiClient.INSTANCE.isStatusCode("DriverInfo", json)) {
                    FetchDriverInfoTask.this.viewModel.driverList.k(ModelParser.instance.parseList(json, DriverInformationModel.class));
                } else {
                    FetchDriverInfoTask fetchDriverInfoTask = FetchDriverInfoTask.this;
                    fetchDriverInfoTask.viewModel.errorMessage.k(ApiClient.INSTANCE.getStatusDescription(fetchDriverInfoTask.context, json));
                }
            } catch (Exception e) {
                UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append("DriverInfo").toString());
            }
            return json;
        }
    }

    public final class ResponseObserver implements f4.a.c {

        @Override
        public void onComplete() {
            Log.i("Rx-Complete", "DriverInfo");
        }

        @Override
        public void c(Throwable th) {
            p3.y.c.j.g(th, "e");
            // Stream errors always show the general message, never the server's status text,
            // whatever the network state.
            FetchDriverInfoTask.this.viewModel.errorMessage.k(LocaleUtils.getStringForDeviceLocale(FetchDriverInfoTask.this.context, R.string.err_general_msg));
            ApiClient.INSTANCE.logError("DriverInfo", th);
        }

        @Override
        public void d(Object obj) {
            p3.y.c.j.g((JSONObject) obj, "model");
        }

        @Override
        public void b(f4.a.f.b d) {
            p3.y.c.j.g(d, "d");
            f4.a.f.a disposable = FetchDriverInfoTask.this.disposable;
            // With a null disposable, nothing is done with the subscription here.
            if (disposable != null) {
                disposable.d(d);
            }
        }
    }
}
