package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.places.ConnectivityLiveData;

import com.quasarex.R;
import com.quasarex.model.VehicleTypeModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import support.log.LogHelper;

/**
 * Fetches one fare estimate and writes it onto every vehicle type in vehicleTypes, then publishes
 * that list.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.TaxiBookingViewModel$fastFetchFare$1", f = "TaxiBookingViewModel.kt", l = {}, m = "invokeSuspend")
public final class TaxiFareFetch extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final TaxiBookingViewModel viewModel;
    public final Context context;
    public final HashMap params;
    public final ArrayList vehicleTypes;
    public final f4.a.f.a disposables;

    public TaxiFareFetch(TaxiBookingViewModel taxiBookingViewModel, Context context, HashMap hashMap, ArrayList arrayList, f4.a.f.a apiRequest, p3.w.d completion) {
        super(2, completion);
        this.viewModel = taxiBookingViewModel;
        this.context = context;
        this.params = hashMap;
        this.vehicleTypes = arrayList;
        this.disposables = apiRequest;
    }

    @Override
    public final Object h(Object obj) {
        d4.v.w.i3(obj);
        // The previous message is cleared before the request.
        viewModel.messageLiveData.k("");

        String TAG = "FetchFare";
        ApiClient.makeCallPostTaxi(ApiClient.INSTANCE, "https://ebooking.cityservice.example:9101/taxidispatch/getFare", TAG, params, false, context, 8)
                .c(new f4.a.h.c() {
                    @Override
                    public Object apply(Object o1) {
                        JSONObject jSONObject = (JSONObject) o1;
                        try {
                            Log.d("RxResp-" + TAG, "" + jSONObject);
                            // Success is judged with isSuccessResult, not with isStatusCode as the
                            // other calls use.
                            if (ApiClient.INSTANCE.isSuccessResult(TAG, jSONObject)) {
                                // With estFareLo "15" and estFareHi "25" every type shows "AED 15
                                // - AED 25". Missing fields give "AED  - AED ".
                                String str = jSONObject.optString("estFareLo", "");
                                String str2 = jSONObject.optString("estFareHi", "");

                                // The caller's list objects are changed in place, and every entry
                                // must be a VehicleTypeModel or the cast throws.
                                for (Object vehicleType : vehicleTypes) {
                                    ((VehicleTypeModel) vehicleType).setVehicleFare("AED " + str + " - AED " + str2);
                                }
                                // The same list instance the caller passed in is published.
                                viewModel.vehicleTypesLiveData.k(vehicleTypes);
                            } else {
                                viewModel.messageLiveData.k(ApiClient.INSTANCE.getErrorMessage(context, jSONObject, false));
                            }
                        } catch (Exception e) {
                            LogHelper.logDebugException("", e, LogHelper.stringBuilder("Exc_").append(TAG).toString());
                            // A parse exception reports the error text taken from the same
                            // response.
                            viewModel.messageLiveData.k(ApiClient.INSTANCE.getErrorMessage(context, jSONObject, false));
                        }
                        // The subscriber ignores this value.
                        return jSONObject;
                    }
                }).d(f4.a.k.a.b_4)
                .g(new f4.a.c() {
                    @Override
                    public void b(f4.a.f.b disposable) {
                        if (null != disposables) disposables.d(disposable);
                    }

                    @Override
                    public void d(Object obj) {
                        // the result is not used
                    }

                    @Override
                    public void c(Throwable e) {
                        // With no network the connection error is shown. Otherwise the general
                        // error is shown.
                        viewModel.messageLiveData.k(LocaleUtils.getStringForDeviceLocale(context,
                                ConnectivityLiveData.isNetworkConnected() ? R.string.err_general_msg : R.string.err_connection));
                        ApiClient.INSTANCE.logError(TAG, e);
                    }

                    @Override
                    public void onComplete() {
                        Log.i("Rx-Complete", TAG);
                    }
                });
        return p3.r.a;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        // Builds a fresh instance through f and then runs h.
        return ((TaxiFareFetch) (Object) f(obj, (p3.w.d) obj2)).h(p3.r.a);
    }

    @Override
    public final p3.w.d<p3.r> f(Object obj, p3.w.d<?> completion) {
        TaxiFareFetch taxiFareFetch = new TaxiFareFetch(viewModel, context, params, vehicleTypes, disposables, completion);
        taxiFareFetch.scope = (w3.a.a0) obj;
        return (p3.w.d<p3.r>) (p3.w.d) taxiFareFetch;
    }
}
