/*
 * Holds the driver form's state: LiveData lists for the form's pickers and one result channel for
 * submitting a new driver. addDriver uploads the text fields and files in a single call and turns
 * the reply into a string on addDriverResult. That string is "Success_" plus the reply's Result
 * value when the status check passes, and otherwise a localized description or the generic error
 * message. fetchOtherInfo hands the list loading to a DriverOtherInfoFetch coroutine. Each
 * subscription joins the caller's CompositeDisposable when one is given, so disposing it ends
 * pending calls.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.reference.ReferenceDataRepository;
import app.ui.util.UiHelper;
import com.quasarex.R;
import com.quasarex.model.CountryNationalityModel;
import com.quasarex.model.DriverProfessionModel;
import com.quasarex.model.DriverVehiclePermitModel;
import com.quasarex.model.PermitDurationModel;
import com.quasarex.model.StateModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class DriverViewModel extends androidx.lifecycle.ViewModel {
    public final ReferenceDataRepository repository = new ReferenceDataRepository();
    /**
     * Observers tell success from failure only by the "Success_" prefix; any other string is a
     * message to show. For example, a passing reply with Result 42 gives "Success_42", and a
     * passing reply with no Result gives "Success_?".
     */
    public final androidx.lifecycle.MutableLiveData<String> addDriverResult = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<List<CountryNationalityModel>> countries = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<List<DriverProfessionModel>> professions = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<List<PermitDurationModel>> permitDurations = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<List<String>> mobileCodes = new androidx.lifecycle.MutableLiveData<>();
    /** The mobile codes, under the name the driver form's picker reads (the driver's mobile code). */
    public final androidx.lifecycle.MutableLiveData<List<String>> nationalities = mobileCodes;
    public final androidx.lifecycle.MutableLiveData<List<DriverVehiclePermitModel>> vehiclePermits = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<List<StateModel>> states = new androidx.lifecycle.MutableLiveData<>();

    /**
     * hashMap carries the form's text values and hashMapFiles the files to upload, both sent under
     * the "AddDriver" tag that also labels every log line. The method returns at once, and the
     * outcome arrives later on addDriverResult.
     */
    public final void addDriver(io.reactivex.disposables.CompositeDisposable disposable, Context context, HashMap<String, String> hashMap, HashMap<String, File> hashMapFiles) {
        p3.y.c.j.g(context, "context");
        p3.y.c.j.g(hashMap, "hashMap");
        p3.y.c.j.g(hashMapFiles, "hashMapFiles");
        // The map step does all the publishing and returns the LiveData itself, so the value
        // reaching onNext carries nothing new.
        ApiClient.INSTANCE.makeCallUploadFiles("https://mobileapp.transit.example/Live/V1/AddNewDriver", "AddDriver", hashMap, true, hashMapFiles).map(new io.reactivex.functions.Function() {
            @Override // io.reactivex.functions.Function
            public Object apply(Object obj) {
                JSONObject json = (JSONObject) obj;
                p3.y.c.j.g(json, "json");
                try {
                    Log.d("Rx-Resp-" + "AddDriver", "" + json);
                    // The same tag is given to the status check so that its handling and logging
                    // line up with this call.
                    if (ApiClient.INSTANCE.isStatusCode("AddDriver", json)) {
                        DriverViewModel.this.addDriverResult.postValue("Success_" + json.optString("Result", "?"));
                    } else {
                        DriverViewModel.this.addDriverResult.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                    }
                } catch (Exception e) {
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append("AddDriver").toString());
                    DriverViewModel.this.addDriverResult.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                }
                return DriverViewModel.this.addDriverResult;
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
            @Override // io.reactivex.Observer
            public void onComplete() {
                Log.i("Rx-Complete", "AddDriver");
            }

            @Override // io.reactivex.Observer
            public void onError(Throwable e) {
                p3.y.c.j.g(e, "e");
                // A stream error replaces the result with the generic localized error text and
                // logs the throwable under the same tag.
                DriverViewModel.this.addDriverResult.postValue(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
                ApiClient.INSTANCE.logError("AddDriver", e);
            }

            @Override // io.reactivex.Observer
            public void onNext(Object obj) {
                LiveData liveData = (LiveData) obj;
                p3.y.c.j.g(liveData, "userModel");
            }

            @Override // io.reactivex.Observer
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                p3.y.c.j.g(d, "d");
                io.reactivex.disposables.CompositeDisposable container = disposable;
                // With a null container the subscription is not tracked and runs until it ends by
                // itself.
                if (container != null) {
                    container.add(d);
                }
            }
        });
    }

    /**
     * Loads the form's lists (nationalities, issued states, professions, vehicle permits, mobile
     * codes, permit durations) one after another in this view model's scope.
     */
    public final void fetchOtherInfo(io.reactivex.disposables.CompositeDisposable disposable, Context context) {
        p3.y.c.j.g(context, "context");
        // Launches DriverOtherInfoFetch in viewModelScope, so the loading is cancelled when this
        // view model is cleared.
        p3.a.a.a.g1.l.w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new DriverOtherInfoFetch(this, disposable, context), 3, null);
    }
}
