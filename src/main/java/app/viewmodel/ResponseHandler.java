/*
 * A map step for a UserProfileViewModel request. A passing status check posts TRUE to
 * passwordCheckFlag; otherwise the reply's status description goes to userProfileError. The reply
 * is returned unchanged, so the downstream observer still gets the JSON.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import app.api.ApiClient;
import app.ui.util.UiHelper;

@SuppressWarnings({"ClassEscapesDefinedScope", "WeakerAccess"})
public final class ResponseHandler<T, R> implements io.reactivex.functions.Function<T, R> {
    public final UserProfileViewModel viewModel;
    public final String tag;
    public final Context context;

    public ResponseHandler(UserProfileViewModel viewModel, String tag, Context context) {
        this.viewModel = viewModel;
        this.tag = tag;
        this.context = context;
    }

    @Override
    public Object apply(Object object) {
        final JSONObject json = (JSONObject) object;
        p3.y.c.j.g(json, "json");
        try {
            Log.d("Rx-Resp-" + tag, "" + json);
            if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                viewModel.passwordCheckFlag.postValue(Boolean.TRUE);
            } else {
                viewModel.userProfileError.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
            }
        } catch (Exception ex) {
            UiHelper.logDebugException("", ex, UiHelper.newBuilder("Rx-Exc-").append(tag).toString());
            // After an exception the error text is still taken from the same reply, and
            // passwordCheckFlag is not posted.
            viewModel.userProfileError.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
        }
        return (R) json;
    }
}
