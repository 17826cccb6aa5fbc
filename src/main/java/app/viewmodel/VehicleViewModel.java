/*
 * Holds the LiveData streams for the vehicle screens and submits new-vehicle registrations. The
 * class creates nine LiveData holders in its constructor, and within this class only addVehicle
 * writes to one of them, addVehicleResultLiveData. addVehicle uploads a file together with form
 * fields through ApiClient and interprets the response in an Rx map step. It reports each outcome,
 * success or failure, as a single string on that LiveData.
 */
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

import app.ui.util.UiHelper;

public final class VehicleViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData<List<TrafficModel>> trafficLiveData;
    public final androidx.lifecycle.MutableLiveData<List<PlateIssuePlaceModel>> plateIssuePlaceLiveData;
    public final androidx.lifecycle.MutableLiveData<List<PlateCodeModel>> plateCodeLiveData;
    public final androidx.lifecycle.MutableLiveData<List<PlateCategoryModel>> plateCategoryLiveData;
    public final androidx.lifecycle.MutableLiveData<List<VehicleMakerModel>> vehicleMakerLiveData;
    public final androidx.lifecycle.MutableLiveData<List<VehicleTypePermitLicenseModel>> vehicleTypeLiveData;
    public final androidx.lifecycle.MutableLiveData<List<VehicleCategoryModel>> vehicleCategoryLiveData;
    public final androidx.lifecycle.MutableLiveData<List<VehiclePermitLicenseModel>> vehiclePermitLiveData;
    /**
     * Success strings start with "Success_" and anything else is error text, so observers tell the
     * two apart by that prefix.
     */
    public final androidx.lifecycle.MutableLiveData<String> addVehicleResultLiveData;

    public final void addVehicle(final io.reactivex.disposables.CompositeDisposable disposable, final Context context, final HashMap<String, String> hashMap, final File file, final String paramKey) {
        final String TAG = "AddNewVehicle";

        // The file and paramKey are handed to the upload call along with the form fields in
        // hashMap; this method does not check the file.
        ApiClient.INSTANCE.makeCallUpload("https://mobileapp.cityservice.example/Live/V1/AddNewVehicle", TAG, hashMap, true, context, file, paramKey)
                .map(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o) {
                        JSONObject json = (JSONObject) o;
                        try {
                            Log.d("Rx-Resp-" + TAG, "" + json);
                            if (ApiClient.INSTANCE.isStatusCode(TAG, json)) {
                                // Example: a Result of "1052" posts "Success_1052". A missing
                                // Result posts "Success_?", which still counts as success.
                                addVehicleResultLiveData.postValue("Success_" + json.optString("Result", "?"));
                            } else {
                                addVehicleResultLiveData.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                            }
                        } catch (Exception e) {
                            UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(TAG).toString());
                            // A parse exception reports the server's status description, the same
                            // text a rejected request produces.
                            addVehicleResultLiveData.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                        }
                        // The returned LiveData is ignored downstream, since onNext does nothing
                        // with it.
                        return addVehicleResultLiveData;
                    }
                }).observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable b) {
                        // With a null container the caller cannot cancel the upload.
                        if (null != disposable) disposable.add(b);
                    }

                    @Override
                    public void onNext(Object o) {
                        // the result is not used
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures post the generic localized message to the same
                        // LiveData, so failures reach the same observer as successes.
                        addVehicleResultLiveData.postValue(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
                        ApiClient.INSTANCE.logError(TAG, e);
                    }

                    @Override
                    public void onComplete() {
                        Log.i("Rx-Complete", TAG);
                    }
                });
    }

    /**
     * Only creates the holders. Unlike NewsViewModel, no initial value is posted, so each holder
     * stays unset until written.
     */
    public VehicleViewModel() {
        trafficLiveData = new androidx.lifecycle.MutableLiveData<>();
        plateIssuePlaceLiveData = new androidx.lifecycle.MutableLiveData<>();
        plateCodeLiveData = new androidx.lifecycle.MutableLiveData<>();
        plateCategoryLiveData = new androidx.lifecycle.MutableLiveData<>();
        vehicleMakerLiveData = new androidx.lifecycle.MutableLiveData<>();
        vehicleCategoryLiveData = new androidx.lifecycle.MutableLiveData<>();
        vehicleTypeLiveData = new androidx.lifecycle.MutableLiveData<>();
        vehiclePermitLiveData = new androidx.lifecycle.MutableLiveData<>();
        addVehicleResultLiveData = new androidx.lifecycle.MutableLiveData<>();
    }
}
