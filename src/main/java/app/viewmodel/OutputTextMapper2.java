/*
 * Map step for a UserProfileViewModel encryption reply. It marks the reply as arrived, then posts
 * either the Result object's OutputText to extraMessage or a status description to
 * passwordEncryptionError. Whatever the outcome, it emits the shared UserModel LiveData.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.ui.util.UiHelper;
import com.quasarex.model.UserModel;

import org.json.JSONObject;

public final class OutputTextMapper2<T, R> implements io.reactivex.functions.Function<T, R> {
    public final UserProfileViewModel viewModel;
    public final String tag;
    public final Context context;

    public OutputTextMapper2(UserProfileViewModel viewModel, String tag, Context context) {
        this.viewModel = viewModel;
        this.tag = tag;
        this.context = context;
    }

    @Override
    public Object apply(Object arg1) {
        JSONObject jsonObject = (JSONObject) arg1;
        p3.y.c.j.g(jsonObject, "json");

        try {
            // Posted first and inside the try, so the arrival flag turns true even when the status
            // check fails.
            UserProfileViewModel.encryptionApiResponseArrived(viewModel).postValue(true);
            Log.d("Rx-Resp-" + tag, "" + jsonObject);
            if (ApiClient.INSTANCE.isStatusCode(tag, jsonObject)) {
                JSONObject jsonObject2 = jsonObject.getJSONObject("Result");
                // optString gives an empty string when OutputText is absent; a missing Result
                // object throws instead and takes the catch path.
                viewModel.extraMessage.postValue(jsonObject2.optString("OutputText"));
            } else {
                viewModel.passwordEncryptionError.postValue(ApiClient.INSTANCE.getStatusDescription(context, jsonObject));
            }
        } catch (Exception exc1) {
            UiHelper.logDebugException("", exc1, UiHelper.newBuilder("Rx-Exc-").append(tag).toString());
            // A read error reports the same status description as a failed status check.
            viewModel.passwordEncryptionError.postValue(ApiClient.INSTANCE.getStatusDescription(context, jsonObject));
        }
        return UserModel.Companion.getLiveDataUserModel();
    }


}
