/*
 * Holds the LiveData behind the new-company vehicle permit form and starts the network work that
 * fills it. addVehiclePermission uploads the form fields and files and reports the outcome as one
 * string in permitResult: "Success_" plus the permit id, or an error text. loadNewCompanyLists and
 * fetchVehiclePermission each hand viewModelScope and a task object, carrying this view model, the
 * disposable and the context, to a helper. FastFetchIssuedStatesCoroutine reads repository and
 * states from here.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.reference.ReferenceDataRepository;
import app.ui.util.UiHelper;
import com.quasarex.R;
import com.quasarex.model.CompanyInformationModel;
import com.quasarex.model.PassengerTypeModel;
import com.quasarex.model.PermitDurationModel;
import com.quasarex.model.StateModel;
import com.quasarex.model.VehicleInformationModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * ViewModel for adding new company vehicle permit details.
 */
public final class PermitLicenseAddNewCompanyViewModel extends androidx.lifecycle.ViewModel {
    /**
     * Read by FastFetchIssuedStatesCoroutine, which asks it to fill states.
     */
    public final ReferenceDataRepository repository = new ReferenceDataRepository();
    public final androidx.lifecycle.MutableLiveData<List<PermitDurationModel>> permitDurations = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<List<PassengerTypeModel>> passengerTypes = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<List<StateModel>> states = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<VehicleInformationModel> vehicleInfo = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<CompanyInformationModel> companyInfo = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Carries both outcomes as text: a value starting with "Success_" means the upload was
     * accepted, and anything else is an error message.
     */
    public final androidx.lifecycle.MutableLiveData<String> permitResult = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Adds vehicle permission to the company.
     * 
     * @param disposable Request disposable, may be null
     * @param context Application context
     * @param hashMap Request parameters
     * @param hashMapFiles File parameters
     * @param isResultInStructure Whether the result is an object holding the RequestPermitID
     */
    public final void addVehiclePermission(final io.reactivex.disposables.CompositeDisposable disposable, final Context context, HashMap<String, String> hashMap, HashMap<String, File> hashMapFiles, final boolean isResultInStructure) {
        final String tag = "AddVehPerm";
        // The upload receives the field and file maps but no context, unlike the other calls in
        // this class.
        ApiClient.INSTANCE.makeCallUploadFiles("https://mobile.transport.example/Live/V1/AddVehiclePermission", tag, hashMap, true, hashMapFiles).map(new io.reactivex.functions.Function<JSONObject, androidx.lifecycle.MutableLiveData<String>>() {
            @Override
            public androidx.lifecycle.MutableLiveData<String> apply(JSONObject json) {
                try {
                    Log.d("Rx-Resp-" + tag, "" + json);
                    if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                        // With the flag set, the id comes from Result.RequestPermitID, so
                        // {"Result":{"RequestPermitID":"42"}} posts "Success_42"; without it,
                        // Result itself is taken as the id text.
                        if (isResultInStructure) {
                            JSONObject result = json.optJSONObject("Result");
                            // When Result is missing or not an object, nothing is posted, so
                            // observers get no value for that response.
                            if (result != null) {
                                String permitId = result.optString("RequestPermitID", "");
                                androidx.lifecycle.MutableLiveData<String> liveData = PermitLicenseAddNewCompanyViewModel.this.permitResult;
                                liveData.postValue("Success_" + permitId);
                            }
                        } else {
                            // optString gives an empty string when Result is absent, so the post
                            // is just "Success_".
                            String permitId = json.optString("Result", "");
                            androidx.lifecycle.MutableLiveData<String> liveData = PermitLicenseAddNewCompanyViewModel.this.permitResult;
                            liveData.postValue("Success_" + permitId);
                        }
                    } else {
                        // A rejected status posts ApiClient's description of the response instead.
                        androidx.lifecycle.MutableLiveData<String> liveData = PermitLicenseAddNewCompanyViewModel.this.permitResult;
                        ApiClient instance = ApiClient.INSTANCE;
                        liveData.postValue(instance.getStatusDescription(context, json));
                    }
                } catch (Exception e) {
                    String prefix = "Rx-Exc-";
                    StringBuilder builder = UiHelper.newBuilder(prefix);
                    builder.append(tag);
                    UiHelper.logDebugException("", e, builder.toString());
                    // Exceptions are logged under "Rx-Exc-" plus the tag and also post the status
                    // description, so observers still get a value.
                    androidx.lifecycle.MutableLiveData<String> liveData = PermitLicenseAddNewCompanyViewModel.this.permitResult;
                    ApiClient instance = ApiClient.INSTANCE;
                    liveData.postValue(instance.getStatusDescription(context, json));
                }
                return PermitLicenseAddNewCompanyViewModel.this.permitResult;
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // A null disposable is allowed; the subscription is then not added anywhere.
                if (disposable != null) {
                    disposable.add(d);
                }
            }

            @Override
            public void onError(Throwable error) {
                // Transport failures post the general error text for the device locale, which has
                // no "Success_" prefix.
                PermitLicenseAddNewCompanyViewModel.this.permitResult.postValue(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
                ApiClient.INSTANCE.logError(tag, error);
            }

            @Override
            public void onNext(Object result) {
                // The result is delivered through permitResult.
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", tag);
            }
        });
    }

    /**
     * Loads the form's lists (issued states, permit durations, passenger types) in this view
     * model's scope.
     */
    public final void loadNewCompanyLists(io.reactivex.disposables.CompositeDisposable disposable, Context context) {
        p3.y.c.j.g(context, "context");
        // The task receives this view model, the disposable and the context, and viewModelScope is
        // passed as the scope; no dispatcher is given here.
        p3.a.a.a.g1.l.w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new NewCompanyListsTask(this, disposable, context), 3, null);
    }

    /**
     * The company and vehicle information of params' VehicleID (VehiclePermissionFetchRoutine)
     * into companyInfo and vehicleInfo.
     */
    public final void fetchVehiclePermission(io.reactivex.disposables.CompositeDisposable disposable, Context context, HashMap<String, String> params) {
        p3.y.c.j.g(context, "context");
        // Unlike loadNewCompanyLists, this passes Dispatchers.IO along with viewModelScope, and it
        // hands params through to VehiclePermissionFetchRoutine.
        p3.a.a.a.g1.l.w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), null, new VehiclePermissionFetchRoutine(this, params, context, disposable, null), 2, null);
    }
}
