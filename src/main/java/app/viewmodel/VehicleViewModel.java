package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.places.LocaleUtils;

import com.quasarex.R;
import com.quasarex.model.PlateCategoryModel;
import com.quasarex.model.PlateCodeModel;
import com.quasarex.model.PlateIssuePlaceModel;
import com.quasarex.model.TrafficModel;
import com.quasarex.model.VehicleCategoryModel;
import com.quasarex.model.VehicleMakerModel;
import com.quasarex.model.VehiclePermitLicenseModel;
import com.quasarex.model.VehicleTypePermitLicenseModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import support.log.LogHelper;

/**
 * Of the fields shown, only addVehicleResultLiveData is written here, by addVehicle.
 */
public final class VehicleViewModel extends d4.q.b0 {
    public final d4.q.t<List<TrafficModel>> trafficLiveData;
    public final d4.q.t<List<PlateIssuePlaceModel>> plateIssuePlaceLiveData;
    public final d4.q.t<List<PlateCodeModel>> plateCodeLiveData;
    public final d4.q.t<List<PlateCategoryModel>> plateCategoryLiveData;
    public final d4.q.t<List<VehicleMakerModel>> vehicleMakerLiveData;
    public final d4.q.t<List<VehicleTypePermitLicenseModel>> vehicleTypeLiveData;
    public final d4.q.t<List<VehicleCategoryModel>> vehicleCategoryLiveData;
    public final d4.q.t<List<VehiclePermitLicenseModel>> vehiclePermitLiveData;
    /**
     * A single channel for both outcomes. Success is "Success_" plus Result, and anything else is
     * an error text, so observers must check that prefix.
     */
    public final d4.q.t<String> addVehicleResultLiveData;

    /**
     * Sends hashMap as form fields and uploads file under paramKey in the same request.
     */
    public final void addVehicle(final f4.a.f.a disposable, final Context context, final HashMap<String, String> hashMap, final File file, final String paramKey) {
        final String TAG = "AddNewVehicle";

        ApiClient.INSTANCE.makeCallUpload("https://mobileapp.cityservice.example/Live/V1/AddNewVehicle", TAG, hashMap, true, context, file, paramKey)
                .c(new f4.a.h.c() {
                    @Override
                    public Object apply(Object o) {
                        JSONObject json = (JSONObject) o;
                        try {
                            Log.d("Rx-Resp-" + TAG, "" + json);
                            if (ApiClient.INSTANCE.isStatusCode(TAG, json)) {
                                // For example, a Result of "123" gives "Success_123". A missing
                                // Result gives "Success_?", which still counts as success.
                                addVehicleResultLiveData.k("Success_" + json.optString("Result", "?"));
                            } else {
                                addVehicleResultLiveData.k(ApiClient.INSTANCE.getStatusDescription(context, json));
                            }
                        } catch (Exception e) {
                            LogHelper.logDebugException("", e, LogHelper.stringBuilder("Rx-Exc-").append(TAG).toString());
                            // On a parse exception the status description from the same response
                            // is shown, not the general message.
                            addVehicleResultLiveData.k(ApiClient.INSTANCE.getStatusDescription(context, json));
                        }
                        // The subscriber ignores this value.
                        return addVehicleResultLiveData;
                    }
                }).d(f4.a.k.a.b_4)
                .g(new f4.a.c() {
                    @Override
                    public void b(f4.a.f.b b) {
                        if (null != disposable) disposable.d(b);
                    }

                    @Override
                    public void d(Object o) {
                        // the result is not used
                    }

                    @Override
                    public void c(Throwable e) {
                        // Transport failures always publish the general message, so an observer
                        // waiting on this field always gets a value.
                        addVehicleResultLiveData.k(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
                        ApiClient.INSTANCE.logError(TAG, e);
                    }

                    @Override
                    public void onComplete() {
                        Log.i("Rx-Complete", TAG);
                    }
                });
    }

    /**
     * Every field starts empty, so observers receive nothing until a call answers.
     */
    public VehicleViewModel() {
        trafficLiveData = new d4.q.t<>();
        plateIssuePlaceLiveData = new d4.q.t<>();
        plateCodeLiveData = new d4.q.t<>();
        plateCategoryLiveData = new d4.q.t<>();
        vehicleMakerLiveData = new d4.q.t<>();
        vehicleCategoryLiveData = new d4.q.t<>();
        vehicleTypeLiveData = new d4.q.t<>();
        vehiclePermitLiveData = new d4.q.t<>();
        addVehicleResultLiveData = new d4.q.t<>();
    }
}
