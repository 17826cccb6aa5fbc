/*
 * Maps an encryption reply for the login view model. It first posts true to the response-arrived
 * LiveData. On a success status it posts the Result object's OutputText to encryptionMessage;
 * otherwise, or on an exception, it posts the status description to encryptionErrorMessage. It
 * returns the shared user model LiveData, which the downstream observer does not use.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.model.UserModel;

import org.json.JSONObject;

import app.api.ApiClient;
import app.ui.util.UiHelper;

public final class OutputTextMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final LoginViewModel viewModel;
    public final String tag;
    public final Context context;

    public OutputTextMapper(LoginViewModel loginViewModel, String str, Context context) {
        this.viewModel = loginViewModel;
        this.tag = str;
        this.context = context;
    }

    @Override
    public Object apply(Object o) {
        JSONObject json = (JSONObject) o;
        p3.y.c.j.g(json, "json");
        try {
            // Posted before the status check, so the flag is raised for failing replies as well as
            // successful ones.
            LoginViewModel.access$encryptionResponseArrivedOf(this.viewModel).postValue(true);
            Log.d("Rx-Resp-" + this.tag, "" + json);
            if (ApiClient.INSTANCE.isStatusCode(this.tag, json)) {
                final JSONObject result = json.getJSONObject("Result");
                // optString returns an empty string when OutputText is missing, so a success reply
                // without it still posts a value.
                this.viewModel.encryptionMessage.postValue(result.optString("OutputText"));
            } else {
                this.viewModel.encryptionErrorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(this.context, json));
            }
        } catch (Exception ex) {
            UiHelper.logDebugException("", ex, "Rx-Exc-" + this.tag);
            this.viewModel.encryptionErrorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(this.context, json));
        }
        return UserModel.Companion.getLiveDataUserModel();
    }
}
