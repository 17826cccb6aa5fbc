/*
 * Holds the LiveData for the add-representative form and starts its two network tasks.
 * addRepresentative uploads the form data and reports every outcome as a string on
 * addRepresentativeResult, where a success is marked by a "Success_" prefix.
 * fetchRepresentativeInfo hands this view model, the disposables and the context to
 * RepresentativeOtherInfoTask.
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
import com.quasarex.model.PermitDurationModel;
import com.quasarex.model.RequestTypeModel;
import com.quasarex.model.StateModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class RepresentativeViewModel extends androidx.lifecycle.ViewModel {

    public final ReferenceDataRepository apiClient;

    public final androidx.lifecycle.MutableLiveData<List<CountryNationalityModel>> countries;

    public final androidx.lifecycle.MutableLiveData<List<StateModel>> states;

    public final androidx.lifecycle.MutableLiveData<List<PermitDurationModel>> permitDurations;

    public final androidx.lifecycle.MutableLiveData<List<RequestTypeModel>> requestTypes;

    /**
     * Carries both success and failure text; readers tell them apart by the "Success_" prefix.
     */
    public final androidx.lifecycle.MutableLiveData<String> addRepresentativeResult;

    /**
     * Passes hashMap and hashMapFiles to an upload call tagged AddRep and subscribes at once, so
     * the method returns before any response. disposables may be null, in which case the
     * subscription is not tracked.
     */
    public final void
    addRepresentative(final io.reactivex.disposables.CompositeDisposable disposables, final Context context, HashMap<String, String> hashMap, HashMap<String, File> hashMapFiles) {
        p3.y.c.j.g(context, "context");
        p3.y.c.j.g(hashMap, "hashMap");
        p3.y.c.j.g(hashMapFiles, "hashMapFiles");
        // The same tag labels the request, the status check and every log line for this call.
        final String tag = "AddRep";
        ApiClient.INSTANCE.makeCallUploadFiles("https://mobileapp.transit.example/Live/V1/AddRepresentative", tag, hashMap, true, hashMapFiles).map(new io.reactivex.functions.Function() {
            @Override
            public final Object apply(Object o) {
                JSONObject json = (JSONObject) o;
                p3.y.c.j.g(json, "json");

                try {

                    Log.d("Rx-Resp-" + tag, "" + json);
                    if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                        StringBuilder
                                builder = new StringBuilder();
                        builder.append("Success_");
                        // A Result of "42" yields "Success_42", and a missing Result yields
                        // "Success_?", so a success always carries the prefix.
                        builder.append(json.optString("Result", "?"));
                        String
                                result = builder.toString();
                        addRepresentativeResult.postValue(result);
                    } else {
                        // A non-success status posts the status description into the same
                        // LiveData, so each response leaves one string there.
                        String
                                statusDescription = ApiClient.INSTANCE.getStatusDescription(context, json);
                        addRepresentativeResult.postValue(statusDescription);
                    }
                } catch (Exception e) {
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(tag).toString());
                    String
                            statusDescription = ApiClient.INSTANCE.getStatusDescription(context, json);
                    addRepresentativeResult.postValue(statusDescription);
                }


                // Emits the result LiveData itself so that the LiveData cast in onNext holds;
                // observers read the posted value, not this item.
                return addRepresentativeResult;
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
            // Observer callbacks run on the I/O scheduler, so results are written with postValue.
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                p3.y.c.j.g(d, "d");
                if (disposables != null) {
                    disposables.add(d);
                }

            }

            @Override
            public void onNext(Object o) {
                p3.y.c.j.g((LiveData) o, "userModel");
            }

            @Override
            public void onError(Throwable e) {
                p3.y.c.j.g(e, "e");
                // Stream errors post a localized general message, so the result LiveData also gets
                // a value when the stream fails.
                String
                        message = LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg);
                addRepresentativeResult.postValue(message);
                ApiClient.INSTANCE.logError(tag, e);
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", tag);
            }
        });
    }


    /**
     * Loads the form's lists (nationalities, issued states, permit durations, request types) in
     * this view model's scope.
     */
    public final void fetchRepresentativeInfo(io.reactivex.disposables.CompositeDisposable disposables, Context context) {
        p3.y.c.j.g(context, "context");
        p3.a.a.a.g1.l.w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new RepresentativeOtherInfoTask(this, disposables, context), 3, null);
    }

    public RepresentativeViewModel() {
        this.apiClient = new ReferenceDataRepository();
        this.countries = new androidx.lifecycle.MutableLiveData<>();
        this.states = new androidx.lifecycle.MutableLiveData<>();
        this.permitDurations = new androidx.lifecycle.MutableLiveData<>();
        this.requestTypes = new androidx.lifecycle.MutableLiveData<>();
        this.addRepresentativeResult = new androidx.lifecycle.MutableLiveData<>();
    }
}
