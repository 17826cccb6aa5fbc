package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import com.quasarex.R;
import com.quasarex.model.DriverInformationModel;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Task that posts the driver permission request with the caller's params and builds one
 * DriverInformationModel from the Result object.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.PermitLicenseViewInfoViewModel$fastFetchDriverPermissionInfo$1", f = "PermitLicenseViewInfoViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchDriverPermissionTask extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final PermitLicenseViewInfoViewModel viewModel;
    public final HashMap params;
    public final Context context;
    public final f4.a.f.a disposable;

    public FetchDriverPermissionTask(PermitLicenseViewInfoViewModel permitLicenseViewInfoViewModel, HashMap hashMap, Context context, f4.a.f.a disposable, p3.w.d completion) {
        super(2, completion);
        this.viewModel = permitLicenseViewInfoViewModel;
        this.params = hashMap;
        this.context = context;
        this.disposable = disposable;
    }

    @Override
    public final Object d(w3.a.a0 coroutineScope, p3.w.d<? super p3.r> completion) {
        // The body runs on a fresh copy from f, leaving this instance's scope unset.
        return ((FetchDriverPermissionTask) (Object) f(coroutineScope, completion)).h(p3.r.a);
    }

    @Override
    public final p3.w.d<p3.r> f(Object obj, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        FetchDriverPermissionTask fetchDriverPermissionTask = new FetchDriverPermissionTask(this.viewModel, this.params, this.context, this.disposable, completion);
        fetchDriverPermissionTask.scope = (w3.a.a0) obj;
        return (p3.w.d<p3.r>) (p3.w.d) fetchDriverPermissionTask;
    }

    @Override
    public final Object h(Object obj) {
        d4.v.w.i3(obj);
        // As in the driver-list task, errorMessage receives an empty string before the request is
        // sent.
        this.viewModel.errorMessage.k("");
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.transit.example/Live/V1/DriverPermissionInfo", "DriPermission", this.params, true, this.context).c(new ResponseMapper()).d(f4.a.k.a.b_4).g(new ResponseObserver());
        return p3.r.a;
    }

    public final class ResponseMapper implements f4.a.h.c {

        @Override
        public Object apply(Object obj) {
            JSONObject json = (JSONObject) obj;
            p3.y.c.j.g(json, "json");
            try {
                Log.d("Rx-Resp-" + "DriPermission", "" + json);
                if (ApiClient.INSTANCE.isStatusCode("DriPermission", json)) {
                    // optJSONObject returns null for a missing or non-object Result. In that case
                    // a successful reply yields neither a driver nor an error message.
                    JSONObject result = json.optJSONObject("Result");
                    if (result != null) {
                        // Every field falls back to an empty string when absent, so a sparse
                        // Result still builds a model.
                        String driverId = result.optString("DriverID", "");
                        String driverName = result.optString("DriverName", "");
                        String licenseNumber = result.optString("DriverLicenseNumber", "");
                        String companyId = result.optString("CompanyID", "");
                        String issuedPlace = result.optString("IssuedPlace", "");
                        String sponsorName = result.optString("SponsorName", "");
                        String mobileNumber = result.optString("MobileNumber", "");
                        String vehiclePermitted = result.optString("VehiclePermitted", "");
                        String nationality = result.optString("Nationality", "");
                        String profession = result.optString("Profession", "");
                        // Arguments are positional and mostly Strings. Their order differs from
                        // the reads above, and swapping two still compiles but mislabels fields.
                        DriverInformationModel driverInformationModel = new DriverInformationModel(null, driverId, companyId, driverName, issuedPlace, nationality, licenseNumber, mobileNumber, profession, sponsorName, vehiclePermitted, 1, null);
                        FetchDriverPermissionTask.this.viewModel.driverInfo.k(driverInformationModel);
                    }
                } else {
                    FetchDriverPermissionTask fetchDriverPermissionTask = FetchDriverPermissionTask.this;
                    fetchDriverPermissionTask.viewModel.errorMessage.k(ApiClient.INSTANCE.getStatusDescription(fetchDriverPermissionTask.context, json));
                }
            } catch (Exception e) {
                // An exception is only logged; driverInfo and errorMessage receive nothing
                // further.
                UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append("DriPermission").toString());
            }
            return json;
        }
    }

    public final class ResponseObserver implements f4.a.c {

        @Override
        public void onComplete() {
            Log.i("Rx-Complete", "DriPermission");
        }

        @Override
        public void c(Throwable th) {
            p3.y.c.j.g(th, "e");
            FetchDriverPermissionTask fetchDriverPermissionTask = FetchDriverPermissionTask.this;
            // Stream errors always show the general message, regardless of network state.
            fetchDriverPermissionTask.viewModel.errorMessage.k(LocaleUtils.getStringForDeviceLocale(fetchDriverPermissionTask.context, R.string.err_general_msg));
            ApiClient.INSTANCE.logError("DriPermission", th);
        }

        @Override
        public void d(Object obj) {
            p3.y.c.j.g((JSONObject) obj, "model");
        }

        @Override
        public void b(f4.a.f.b d) {
            p3.y.c.j.g(d, "d");
            f4.a.f.a disposable = FetchDriverPermissionTask.this.disposable;
            if (disposable != null) {
                disposable.d(d);
            }
        }
    }
}
