package app.viewmodel;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import app.api.ApiClient;
import app.ui.util.UiHelper;

/**
 * Mapping step for UserProfileViewModel requests, keyed by tag for logging and the status check. A
 * valid status marks passwordCheckLoaded; any other status or an exception feeds userProfileError.
 */
public final class ApiResponseHandler<T, R> implements io.reactivex.functions.Function<T, R> {
    public final String tag;
    public final UserProfileViewModel viewModel;
    public final Context context;

    public ApiResponseHandler(UserProfileViewModel viewModel, String tag, Context context) {
        this.viewModel = viewModel;
        this.tag = tag;
        this.context = context;
    }

    /**
     * Handles the JSON response and updates the LiveData accordingly.
     *
     * @param response The JSON object received from the API.
     * @return The same JSON object after processing.
     */
    @Override
    public Object apply(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        p3.y.c.j.g(jsonObject, "json");
        try {
            Log.d("Rx-Resp-" + tag, "" + jsonObject);
            if (ApiClient.INSTANCE.isStatusCode(tag, jsonObject)) {
                // If status code is valid, mark as loaded
                viewModel.passwordCheckLoaded.postValue(Boolean.TRUE);
            } else {
                // If status code is invalid, update the error message
                viewModel.userProfileError.postValue(ApiClient.INSTANCE.getStatusDescription(context, jsonObject));
            }
        } catch (Exception e) {
            // Log the exception and update the error message
            UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(tag).toString());
            // Even after an exception the text comes from the reply's own status description, not
            // from a generic string.
            viewModel.userProfileError.postValue(ApiClient.INSTANCE.getStatusDescription(context, jsonObject));
        }
        return jsonObject;
    }
}
