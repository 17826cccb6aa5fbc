package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.model.CompanyInformationModel;
import com.quasarex.model.VehicleInformationModel;

import java.util.HashMap;

import org.json.JSONObject;

import app.api.ApiClient;
import app.ui.util.UiHelper;

@SuppressWarnings({"ClassCanBeRecord", "ClassEscapesDefinedScope"})
@p3.w.j.a.e(c = "com.quasarex.viewmodel.PermitLicenseAddNewCompanyViewModel$fastFetchVehiclePermissionInfo$1", f = "PermitLicenseAddNewCompanyViewModel.kt", l = {}, m = "invokeSuspend")
public final class VehiclePermissionFetchRoutine extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final PermitLicenseAddNewCompanyViewModel viewModel;
    public final HashMap params;
    public final Context context;
    public final f4.a.f.a disposables;

    // params is passed to makeCallPost as it is and is shared by every copy made in f.
    public VehiclePermissionFetchRoutine(PermitLicenseAddNewCompanyViewModel viewModel, HashMap params, Context context, f4.a.f.a disposables, p3.w.d completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.params = params;
        this.context = context;
        this.disposables = disposables;
    }

    @Override
    public Object d(Object scope, Object completion) {
        // Makes a copy bound to completion and runs its body at once with p3.r.a.
        return ((VehiclePermissionFetchRoutine) (Object) f(scope, (p3.w.d) completion)).h(p3.r.a);
    }

    @Override
    public p3.w.d<p3.r> f(Object object, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        VehiclePermissionFetchRoutine fastVehiclePermissionInfo = new VehiclePermissionFetchRoutine(this.viewModel, params, context, disposables, completion);
        fastVehiclePermissionInfo.scope = (w3.a.a0) object;
        return (p3.w.d<p3.r>) (p3.w.d) fastVehiclePermissionInfo;
    }

    @Override
    public Object h(Object object) {
        d4.v.w.i3(object);
        final String tag = "VehPermission";
        // errorMessage is not reset here, and a failed request is only logged. The view model gets
        // no error text from this routine.
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.transport.example/Live/V1/VehiclePermissionInfo", tag, params, true, context)
                .c(new f4.a.h.c() {
                    @Override
                    public Object apply(Object model) {
                        JSONObject json = (JSONObject) model;
                        p3.y.c.j.g(json, "json");
                        try {
                            Log.d("Rx-Resp-" + tag, "" + json);
                            // The response is read only when the status check passes. Otherwise
                            // companyInfo and vehicleInfo keep their old values and nothing
                            // signals the failure.
                            if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                                JSONObject result = json.optJSONObject("Result");
                                // The company part and the vehicle part are independent. Either
                                // may be missing and the other is still written.
                                if (result != null) {
                                    JSONObject item = result.optJSONObject("CompanyInformation");
                                    if (item != null) {
                                        // Missing fields become empty strings, so the model never
                                        // gets null for these values.
                                        String companyID = item.optString("CompanyID", "");
                                        String companyName = item.optString("CompanyName", "");
                                        String tradeLicenseNo = item.optString("TradeLicenseNo", "");
                                        String tradeIssuePlace = item.optString("TradeIssuePlace", "");
                                        String companyActivity = item.optString("CompanyActivity", "");

                                        CompanyInformationModel companyInfo = new CompanyInformationModel(companyID, companyName, tradeLicenseNo, tradeIssuePlace, companyActivity);
                                        viewModel.companyInfo.k(companyInfo);
                                    }

                                    JSONObject jsonObject = result.optJSONObject("VehicleInformation");
                                    if (jsonObject != null) {
                                        String vehicleID = jsonObject.optString("VehicleID", "");
                                        String plateNumber = jsonObject.optString("PlateNumber", "");
                                        String plateIssuedPlace = jsonObject.optString("PlateIssuedPlace", "");
                                        String plateCode = jsonObject.optString("PlateCode", "");
                                        String trafficNumber = jsonObject.optString("TrafficNumber", "");
                                        String vehicleMake = jsonObject.optString("VehicleMake", "");
                                        String vehicleModel = jsonObject.optString("VehicleModel", "");
                                        String seats = jsonObject.optString("Seats", "");
                                        // Positions with no matching field in the response get
                                        // null. 6722 is passed as given.
                                        VehicleInformationModel vehicleInfo = new VehicleInformationModel(vehicleID, null, plateNumber, trafficNumber,
                                                plateIssuedPlace, plateCode, null, vehicleMake, vehicleModel, null, seats, null, null, 6722, null);
                                        viewModel.vehicleInfo.k(vehicleInfo);
                                    }


                                }
                            }
                        } catch (Exception ex) {
                            // Failures are only logged. An exception after the company part can
                            // leave companyInfo written while vehicleInfo is not.
                            UiHelper.logDebugException("", ex, UiHelper.newBuilder("Rx-Exc-").append(tag).toString());
                        }

                        // The raw response is returned so that the cast to JSONObject in d below
                        // holds.
                        return json;
                    }
                })
                .d(f4.a.k.a.b_4)
                .g(new f4.a.c() {
                    @Override
                    public void b(f4.a.f.b disposable) {
                        p3.y.c.j.g(disposable, "d");
                        if (disposables != null) disposables.d(disposable);
                    }

                    @Override
                    public void c(Throwable e) {
                        p3.y.c.j.g(e, "e");
                        // Network and mapping errors are only logged.
                        ApiClient.INSTANCE.logError(tag, e);
                    }

                    @Override
                    public void d(Object model) {
                        p3.y.c.j.g((JSONObject) model, "model");
                    }

                    @Override
                    public void onComplete() {
                        Log.i("Rx-Complete", tag);
                    }
                });
        return p3.r.a;
    }
}
