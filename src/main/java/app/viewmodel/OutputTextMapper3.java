/*
 * Turns a response into updates on CountryCodesViewModel. It first flags that the response
 * arrived, then posts the Result's OutputText to errorDetails on success or the status description
 * to responseMessage otherwise. It emits the shared user-model LiveData instead of the JSON, which
 * matches the LiveData cast in ProgressObserver.onNext.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.ui.util.UiHelper;

import com.quasarex.model.UserModel;

import org.json.JSONObject;

public final class OutputTextMapper3<T, R> implements io.reactivex.functions.Function<T, R> {
    public final CountryCodesViewModel viewModel;

    public final String tag;

    public final Context context;

    @Override
    public Object apply(Object o) {
        JSONObject json = (JSONObject) o;
        p3.y.c.j.g(json, "json");
        try {
            // Posted before the status check, so the arrival flag is raised for success, failure
            // and later exceptions alike.
            CountryCodesViewModel.accessEncryptionApiResponseArrived(viewModel).postValue(Boolean.TRUE);
            Log.d("Rx-Resp-" + tag, "" + json);
            if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                JSONObject result = json.getJSONObject("Result");
                // optString does not throw when OutputText is absent, but a missing Result object
                // does throw and reaches the catch.
                String outputText = result.optString("OutputText");

                viewModel.errorDetails.postValue(outputText);
            } else {

                viewModel.responseMessage.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
            }

        } catch (Exception e) {
            UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(tag).toString());
            String statusDescription = ApiClient.INSTANCE.getStatusDescription(context, json);
            viewModel.responseMessage.postValue(statusDescription);
        }


        return UserModel.Companion.getLiveDataUserModel();
    }

    public OutputTextMapper3(CountryCodesViewModel viewModel, String tag, Context context) {
        this.viewModel = viewModel;
        this.tag = tag;
        this.context = context;
    }
}
