/*
 * Rx map stage for a login response. On an accepted status it saves the access token, parses
 * UserInfo into a UserModel, sets remember-me and the given password on it, stores it locally and
 * posts true to isLoading. A rejected status, or any exception, posts ApiClient's status
 * description to errorMessage instead. The stage returns the errorMessage LiveData rather than the
 * response.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.model.UserModel;

import org.json.JSONObject;

import app.api.ApiClient;
import app.ui.util.UiHelper;

public final class LoginResponseHandler<T, R> implements io.reactivex.functions.Function<T, R> {
    public final ScreenStateViewModel viewModel;
    public final String tag;
    public final Context context;
    public final String password;

    public LoginResponseHandler(ScreenStateViewModel viewModel, String tag, Context context, String password) {
        this.viewModel = viewModel;
        this.tag = tag;
        this.context = context;
        this.password = password;
    }

    @Override
    public Object apply(Object o) {
        // The cast sits outside the try, so an input that is not a JSONObject fails the stream
        // instead of posting an error.
        JSONObject json = (JSONObject) o;
        try {
            String prefix = "RxResp-";
            Log.d(prefix, "" + json);
            if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                JSONObject jsonResult = json.getJSONObject("Result");
                ApiClient instance = ApiClient.INSTANCE;
                // The token is saved before UserInfo is read, so a response with a token but no
                // UserInfo object keeps the saved token even though the catch then posts an error.
                instance.saveAccessToken(jsonResult, context);
                JSONObject jsonUserInfo = jsonResult.getJSONObject("UserInfo");
                ApiClient instance2 = ApiClient.INSTANCE;
                UserModel model = instance2.parseUser(jsonUserInfo);
                model.setUserRememberMe(true);
                model.setUserPassword(password);
                // The stored model already carries the remember-me flag and the password set just
                // above.
                UserModel.Companion.storeLocalUserModel(context, model);
                viewModel.isLoading.postValue(true);
            } else {
                viewModel.errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
            }
        } catch (Exception e) {
            String prefix = "Exc_";
            StringBuilder builder = UiHelper.newBuilder(prefix);
            builder.append(tag);
            UiHelper.logDebugException("", e, builder.toString());
            // Parse failures are logged under "Exc_" plus the tag and then shown as the status
            // description of the whole response.
            viewModel.errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
        }
        return viewModel.errorMessage;
    }
}
