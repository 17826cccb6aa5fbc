/*
 * Fetches vehicle permission details as a coroutine body. invokeSuspend posts params to the
 * VehiclePermissionInfo endpoint, and a mapper reads the reply's Result object into a
 * CompanyInformationModel and a VehicleInformationModel. These go to the companyInfo and
 * vehicleInfo fields of PermitLicenseAddNewCompanyViewModel. invoke works on a fresh copy made by
 * create, which carries the same view model, params, context and disposables. Failures are only
 * logged or skipped and no error LiveData is written, so both values then keep what they held
 * before.
 */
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
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseAddNewCompanyViewModel$fastFetchVehiclePermissionInfo$1", f = "PermitLicenseAddNewCompanyViewModel.kt", l = {}, m = "invokeSuspend")
public final class VehiclePermissionFetchRoutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public kotlinx.coroutines.CoroutineScope scope;
    public final PermitLicenseAddNewCompanyViewModel viewModel;
    public final HashMap params;
    public final Context context;
    // May be null; the subscription is then left untracked.
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public VehiclePermissionFetchRoutine(PermitLicenseAddNewCompanyViewModel viewModel, HashMap params, Context context, io.reactivex.disposables.CompositeDisposable disposables, kotlin.coroutines.Continuation completion) {
        // 2 is the arity, matching invoke's two parameters.
        super(2, completion);
        this.viewModel = viewModel;
        this.params = params;
        this.context = context;
        this.disposables = disposables;
    }

    @Override
    public Object invoke(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        // Makes a copy bound to completion and runs its body at once with kotlin.Unit.INSTANCE.
        return ((VehiclePermissionFetchRoutine) (Object) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object object, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        VehiclePermissionFetchRoutine fastVehiclePermissionInfo = new VehiclePermissionFetchRoutine(this.viewModel, params, context, disposables, completion);
        // Requires a CoroutineScope; any other type throws ClassCastException.
        fastVehiclePermissionInfo.scope = (kotlinx.coroutines.CoroutineScope) object;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) fastVehiclePermissionInfo;
    }

    @Override
    public Object invokeSuspend(Object object) {
        d4.v.w.i3(object);
        // Unlike the permission-list routine, this one clears no error text before the request.
        final String tag = "VehPermission";
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.transport.example/Live/V1/VehiclePermissionInfo", tag, params, true, context)
                .map(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object model) {
                        JSONObject json = (JSONObject) model;
                        p3.y.c.j.g(json, "json");
                        try {
                            Log.d("Rx-Resp-" + tag, "" + json);
                            // On a failed status check nothing is posted and no error message is
                            // set.
                            if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                                // optJSONObject returns null when the key is missing or holds
                                // something other than an object, so a reply without a Result
                                // object posts nothing.
                                JSONObject result = json.optJSONObject("Result");
                                if (result != null) {
                                    // The company and vehicle blocks are independent: a reply
                                    // carrying only one of them posts only that one.
                                    JSONObject item = result.optJSONObject("CompanyInformation");
                                    if (item != null) {
                                        // optString with an empty fallback turns a missing key
                                        // into the empty string. A key holding JSON null gives the
                                        // text null instead, and a number comes back as its text
                                        // form.
                                        String companyID = item.optString("CompanyID", "");
                                        String companyName = item.optString("CompanyName", "");
                                        String tradeLicenseNo = item.optString("TradeLicenseNo", "");
                                        String tradeIssuePlace = item.optString("TradeIssuePlace", "");
                                        String companyActivity = item.optString("CompanyActivity", "");

                                        // The constructor is positional: ID, name, trade license
                                        // number, issue place and activity, in the order read
                                        // above.
                                        CompanyInformationModel companyInfo = new CompanyInformationModel(companyID, companyName, tradeLicenseNo, tradeIssuePlace, companyActivity);
                                        viewModel.companyInfo.postValue(companyInfo);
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
                                        // Seats stays text, like every other value read here.
                                        String seats = jsonObject.optString("Seats", "");
                                        // Arguments are positional, and the null slots are left
                                        // unset by this reply. trafficNumber goes fourth, ahead of
                                        // plateIssuedPlace and plateCode, so the order differs
                                        // from the read order above.
                                        VehicleInformationModel vehicleInfo = new VehicleInformationModel(vehicleID, null, plateNumber, trafficNumber,
                                                plateIssuedPlace, plateCode, null, vehicleMake, vehicleModel, null, seats, null, null);
                                        viewModel.vehicleInfo.postValue(vehicleInfo);
                                    }


                                }
                            }
                        } catch (Exception ex) {
                            // Any exception, including one thrown by a model constructor, is only
                            // logged; a block already posted before it stays posted.
                            UiHelper.logDebugException("", ex, UiHelper.newBuilder("Rx-Exc-").append(tag).toString());
                        }

                        // Returning the JSON unchanged keeps the JSONObject cast in onNext valid.
                        return json;
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        p3.y.c.j.g(disposable, "d");
                        if (disposables != null) disposables.add(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        p3.y.c.j.g(e, "e");
                        // Only logs; companyInfo and vehicleInfo keep their earlier values.
                        ApiClient.INSTANCE.logError(tag, e);
                    }

                    @Override
                    public void onNext(Object model) {
                        p3.y.c.j.g((JSONObject) model, "model");
                    }

                    @Override
                    public void onComplete() {
                        Log.i("Rx-Complete", tag);
                    }
                });
        // Results reach the view model through the callbacks, not through this return value.
        return kotlin.Unit.INSTANCE;
    }
}
