/*
 * Maps a password-change response onto UserProfileViewModel. It first marks the encryption step as
 * loaded, then posts a success message to userProfileMessage or the server's status description to
 * userProfileError. Exceptions are logged and also reported through the status description. It
 * emits the shared user-model LiveData rather than the JSON, matching the LiveData cast in
 * ActionObserver.onNext.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.ui.util.UiHelper;

import com.quasarex.model.UserModel;

import org.json.JSONObject;

public final class PasswordChangeMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final UserProfileViewModel viewModel;
    public final String tag;
    public final Context context;

    @Override
    public Object apply(Object o) {
        JSONObject json = (JSONObject) o;
        p3.y.c.j.g(json, "json");

        try {

            Log.d("Rx-Resp-" + tag, "" + json);
            viewModel.passwordEncryptionLoaded.postValue(Boolean.TRUE);
            if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                // The server's StatusDescription is shown when present; otherwise the fixed
                // success text is used.
                String optString = json.optString("StatusDescription", "Your password has been successfully updated!");
                viewModel.userProfileMessage.postValue(optString);
            } else {
                String statusDescription = ApiClient.INSTANCE.getStatusDescription(context, json);
                viewModel.userProfileError.postValue(statusDescription);

            }

        } catch (Exception e) {

            String statusDescription = ApiClient.INSTANCE.getStatusDescription(context, json);
            viewModel.userProfileError.postValue(statusDescription);

            UiHelper.logDebugException("", e, "Rx-Exc-" + tag);
        }


        return UserModel.Companion.getLiveDataUserModel();
    }

    public PasswordChangeMapper(
            UserProfileViewModel viewModel, String tag, Context context
    ) {
        this.viewModel = viewModel;
        this.tag = tag;
        this.context = context;
    }
}
