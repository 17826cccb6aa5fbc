/*
 * Fetches one driver's permission record for the permit/license view and publishes it as a
 * DriverInformationModel. A coroutine body clears errorMessage and posts the parameter map to the
 * DriverPermissionInfo endpoint under the tag DriPermission. ResponseMapper, run in the Rx map
 * step, copies fields out of the reply's Result object by hand and posts the model to driverInfo,
 * or else posts the server's status description to errorMessage. ResponseObserver shows a general
 * error on transport failure and adds the subscription to the view model's composite so it can be
 * disposed with it.
 */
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

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseViewInfoViewModel$fastFetchDriverPermissionInfo$1", f = "PermitLicenseViewInfoViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchDriverPermissionTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    // Set by create; unused by the body.
    public kotlinx.coroutines.CoroutineScope scope;
    public final PermitLicenseViewInfoViewModel viewModel;
    public final HashMap params;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposable;

    public FetchDriverPermissionTask(PermitLicenseViewInfoViewModel permitLicenseViewInfoViewModel, HashMap hashMap, Context context, io.reactivex.disposables.CompositeDisposable disposable, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = permitLicenseViewInfoViewModel;
        this.params = hashMap;
        this.context = context;
        this.disposable = disposable;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        // Runs a freshly created copy bound to this completion.
        return ((FetchDriverPermissionTask) (Object) create(coroutineScope, completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        // Copies the view model, params, context and disposable into the new instance.
        FetchDriverPermissionTask fetchDriverPermissionTask = new FetchDriverPermissionTask(this.viewModel, this.params, this.context, this.disposable, completion);
        fetchDriverPermissionTask.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) fetchDriverPermissionTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        // Clears the previous error before the request goes out.
        this.viewModel.errorMessage.postValue("");
        // Subscription only; the coroutine ends before the reply is handled.
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.transit.example/Live/V1/DriverPermissionInfo", "DriPermission", this.params, true, this.context).map(new ResponseMapper()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new ResponseObserver());
        return kotlin.Unit.INSTANCE;
    }

    public final class ResponseMapper implements io.reactivex.functions.Function {

        @Override
        public Object apply(Object obj) {
            JSONObject json = (JSONObject) obj;
            p3.y.c.j.g(json, "json");
            try {
                Log.d("Rx-Resp-" + "DriPermission", "" + json);
                if (ApiClient.INSTANCE.isStatusCode("DriPermission", json)) {
                    // A success without a Result object posts nothing at all, neither a model nor
                    // a message.
                    JSONObject result = json.optJSONObject("Result");
                    if (result != null) {
                        // Each field defaults to an empty string when absent, so a missing key
                        // never yields null; a reply lacking SponsorName gives sponsorName "".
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
                        // Arguments follow the model's constructor order, which differs from the
                        // reading order above: null first, then id, company id, name, issued
                        // place, nationality, license number, mobile number, profession, sponsor
                        // name and vehicle permitted.
                        DriverInformationModel driverInformationModel = new DriverInformationModel(null, driverId, companyId, driverName, issuedPlace, nationality, licenseNumber, mobileNumber, profession, sponsorName, vehiclePermitted);
                        FetchDriverPermissionTask.this.viewModel.driverInfo.postValue(driverInformationModel);
                    }
                } else {
                    FetchDriverPermissionTask fetchDriverPermissionTask = FetchDriverPermissionTask.this;
                    // A failing status shows the server's status description.
                    fetchDriverPermissionTask.viewModel.errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(fetchDriverPermissionTask.context, json));
                }
            } catch (Exception e) {
                // Read failures are only logged; driverInfo and errorMessage stay as they were.
                UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append("DriPermission").toString());
            }
            return json;
        }
    }

    public final class ResponseObserver implements io.reactivex.Observer {

        @Override
        public void onComplete() {
            Log.i("Rx-Complete", "DriPermission");
        }

        @Override
        public void onError(Throwable th) {
            p3.y.c.j.g(th, "e");
            FetchDriverPermissionTask fetchDriverPermissionTask = FetchDriverPermissionTask.this;
            // Transport errors always show err_general_msg; connectivity is not checked.
            fetchDriverPermissionTask.viewModel.errorMessage.postValue(LocaleUtils.getStringForDeviceLocale(fetchDriverPermissionTask.context, R.string.err_general_msg));
            ApiClient.INSTANCE.logError("DriPermission", th);
        }

        @Override
        public void onNext(Object obj) {
            // Emitted json is ignored; the mapper already published the result.
            p3.y.c.j.g((JSONObject) obj, "model");
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            p3.y.c.j.g(d, "d");
            io.reactivex.disposables.CompositeDisposable disposable = FetchDriverPermissionTask.this.disposable;
            // A null composite leaves the subscription untracked.
            if (disposable != null) {
                disposable.add(d);
            }
        }
    }
}
