/*
 * Maps a JSON reply for CountryCodesViewModel into LiveData updates, for use in an Rx map step.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.quasarex.model.UserModel;

import org.json.JSONObject;

import app.api.ApiClient;
import app.ui.util.UiHelper;
import io.reactivex.functions.Function;
import p3.y.c.j;

public final class ResultTextMapper<T, R> implements Function<JSONObject, LiveData<UserModel>> {
    public final CountryCodesViewModel viewModel;
    public final String               tag;
    public final Context              context;

    public ResultTextMapper(CountryCodesViewModel countryCodesViewModel, String str, Context context) {
        this.viewModel = countryCodesViewModel;
        this.tag = str;
        this.context = context;
    }

    @Override
    public LiveData<UserModel> apply(JSONObject jSONObject) {
        JSONObject json = jSONObject;
        j.g(json, "json");
        try {
            // The arrival flag is posted first, for every reply that reaches this mapper, whether
            // it succeeds, fails or throws.
            CountryCodesViewModel.accessEncryptionApiResponseArrived(viewModel).postValue(Boolean.TRUE);
            Log.d("Rx-Resp-" + tag, "" + json);
            if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                // Throws if Result is missing or not an object; the catch then posts the status
                // description instead of a value. A missing OutputText yields an empty string.
                String text = json.getJSONObject("Result").optString("OutputText");
                viewModel.selectedValue.postValue(text);
            } else
                viewModel.responseMessage.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
        } catch (Exception e) {
            UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(tag).toString());
            // Exceptions from the status check or from reading Result both end here, so
            // responseMessage gets text on any failure.
            viewModel.responseMessage.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
        }
        // Returns the shared UserModel LiveData whatever happened above; the outcome is carried
        // only by the posted values.
        return UserModel.Companion.getLiveDataUserModel();
    }
}
