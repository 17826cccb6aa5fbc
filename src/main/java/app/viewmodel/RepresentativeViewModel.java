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

/**
 * View model for adding a representative. The outcome of addRepresentative is reported as one
 * string in addRepresentativeResult.
 */
public final class RepresentativeViewModel extends d4.q.b0 {

    public final ReferenceDataRepository apiClient;

    public final d4.q.t<List<CountryNationalityModel>> countries;

    public final d4.q.t<List<StateModel>> states;

    public final d4.q.t<List<PermitDurationModel>> permitDurations;

    public final d4.q.t<List<RequestTypeModel>> requestTypes;

    public final d4.q.t<String> addRepresentativeResult;

    /**
     * Uploads the form fields and files to AddRepresentative. Success and failure share one
     * LiveData, and only a "Success_" prefix marks success.
     */
    public final void
    addRepresentative(final f4.a.f.a disposables, final Context context, HashMap<String, String> hashMap, HashMap<String, File> hashMapFiles) {
        // context, hashMap and hashMapFiles must be non-null. disposables may be null.
        p3.y.c.j.g(context, "context");
        p3.y.c.j.g(hashMap, "hashMap");
        p3.y.c.j.g(hashMapFiles, "hashMapFiles");
        final String tag = "AddRep";
        ApiClient.INSTANCE.makeCallUploadFiles("https://mobileapp.transit.example/Live/V1/AddRepresentative", tag, hashMap, true, hashMapFiles).c(new f4.a.h.c() {
            @Override
            public final Object apply(Object o) {
                JSONObject json = (JSONObject) o;
                p3.y.c.j.g(json, "json");

                try {

                    Log.d("Rx-Resp-" + tag, "" + json);
                    if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                        StringBuilder
                                builder = new StringBuilder();
                        // Worked example: a Result of "1234" yields "Success_1234". A missing
                        // Result yields "Success_?".
                        builder.append("Success_");
                        builder.append(json.optString("Result", "?"));
                        String
                                result = builder.toString();
                        addRepresentativeResult.k(result);
                    } else {
                        String
                                statusDescription = ApiClient.INSTANCE.getStatusDescription(context, json);
                        // A failure status stores the server description without the prefix, so
                        // observers must test the prefix.
                        addRepresentativeResult.k(statusDescription);
                    }
                } catch (Exception e) {
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(tag).toString());
                    String
                            statusDescription = ApiClient.INSTANCE.getStatusDescription(context, json);
                    addRepresentativeResult.k(statusDescription);
                }


                // Returns the LiveData itself, so d below casts its item to LiveData.
                return addRepresentativeResult;
            }
        }).d(f4.a.k.a.b_4).g(new f4.a.c() {
            @Override
            public void b(f4.a.f.b d) {
                p3.y.c.j.g(d, "d");
                if (disposables != null) {
                    disposables.d(d);
                }

            }

            @Override
            public void d(Object o) {
                p3.y.c.j.g((LiveData) o, "userModel");
            }

            @Override
            public void c(Throwable e) {
                p3.y.c.j.g(e, "e");
                String
                        message = LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg);
                // Transport failures store the general message, which also lacks the "Success_"
                // prefix.
                addRepresentativeResult.k(message);
                ApiClient.INSTANCE.logError(tag, e);
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", tag);
            }
        });
    }


    public RepresentativeViewModel() {
        this.apiClient = new ReferenceDataRepository();
        this.countries = new d4.q.t<>();
        this.states = new d4.q.t<>();
        this.permitDurations = new d4.q.t<>();
        this.requestTypes = new d4.q.t<>();
        this.addRepresentativeResult = new d4.q.t<>();
    }
}
