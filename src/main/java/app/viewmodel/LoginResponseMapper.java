/*
 * Rx mapping step for an encryption-style request. It marks the encryption response as arrived,
 * then either posts Result.OutputText to outputText or posts a status description to
 * encryptionErrorMessage. Any exception raised while reading the reply also leads to the status
 * description being posted. The value it returns is the same in every case, so subscribers must
 * read the outcome from the view model's fields.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.ui.util.UiHelper;

import com.quasarex.model.UserModel;

import org.json.JSONObject;

public final class LoginResponseMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final LoginViewModel viewModel;
    public final String requestName;
    public final Context context;

    @Override
    public Object apply(Object o) {
        JSONObject json = (JSONObject) o;
        p3.y.c.j.g(json, "json");
        try {
            // The flag is set before the status check, so observers learn that a reply came even
            // when it reports a failure.
            LoginViewModel.access$encryptionResponseArrivedOf(viewModel).postValue(true);
            Log.d("Rx-Resp-" + this.requestName, "" + json);
            if (ApiClient.INSTANCE.isStatusCode(this.requestName, json)) {
                JSONObject jsonResult = json.getJSONObject("Result");
                // optString yields an empty string when OutputText is absent, so a Result without
                // it posts "" instead of reaching the catch block.
                this.viewModel.outputText.postValue(jsonResult.optString("OutputText"));
            } else {
                this.viewModel.encryptionErrorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(this.context, json));
            }
        } catch (Exception throwable) {
            UiHelper.logDebugException("", throwable, UiHelper.newBuilder("Rx-Exc-").append(this.requestName).toString());
            this.viewModel.encryptionErrorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
        }
        // The shared user LiveData is returned whatever the outcome; it carries no information
        // about this reply.
        return UserModel.Companion.getLiveDataUserModel();
    }

    public LoginResponseMapper(LoginViewModel viewModel, String requestName, Context context) {
        this.viewModel = viewModel;
        this.requestName = requestName;
        this.context = context;
    }
}
