/*
 * Maps a profile-update reply into the user profile view model. On a success status it parses
 * Result into a UserModel, keeps the remember-me and password values of the user currently held,
 * sets nationality from the request's CountryName and stores the model locally. The reply json is
 * returned unchanged for the downstream observer.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.ui.util.UiHelper;

import com.quasarex.model.UserModel;

import java.util.HashMap;

import org.json.JSONObject;

public final class UserProfileMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final Context context;
    public final HashMap params;
    public final String tag;
    public final UserProfileViewModel viewModel;

    public UserProfileMapper(UserProfileViewModel userProfileViewModel, String str, HashMap hashMap, Context context) {
        this.viewModel = userProfileViewModel;
        this.tag = str;
        this.params = hashMap;
        this.context = context;
    }

    @Override
    public Object apply(Object obj) {
        JSONObject json = (JSONObject) obj;
        p3.y.c.j.g(json, "json");
        try {
            Log.d("Rx-Resp-" + this.tag, "" + json);
            // Posted before the status check, so every reply that reaches this line sets
            // userModelLiveData to true, success or not.
            this.viewModel.userModelLiveData.postValue(Boolean.valueOf(true));
            if (ApiClient.INSTANCE.isStatusCode(this.tag, json)) {
                // getJSONObject throws when Result is missing, which lands in the catch and shows
                // the status description.
                JSONObject jsonResult = json.getJSONObject("Result");
                ApiClient apiClient = ApiClient.INSTANCE;
                p3.y.c.j.c(jsonResult, "jsonResult");
                UserModel parseUser = apiClient.parseUser(jsonResult);
                UserModel userModel = (UserModel) UserModel.Companion.getLiveDataUserModel().getValue();
                // Both values are copied only when a user is currently held; with none, the parsed
                // user's own values stay.
                if (userModel != null) {
                    parseUser.setUserRememberMe(userModel.getUserRememberMe());
                    parseUser.setUserPassword(userModel.getUserPassword());
                }
                // A missing CountryName key gives an empty nationality.
                parseUser.setUserNationality(this.params.get("CountryName") == null ? "" : (String) this.params.get("CountryName"));
                UserModel.Companion.storeLocalUserModel(this.context, parseUser);
                // Uses the server's StatusDescription, or the fixed success text when the reply
                // has none.
                this.viewModel.countriesMessage.postValue(json.optString("StatusDescription", "Your profile has been successfully updated!"));
            } else {
                this.viewModel.passwordOutputMessage.postValue(ApiClient.INSTANCE.getStatusDescription(this.context, json));
            }
        } catch (Exception e) {
            UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append(this.tag).toString());
            this.viewModel.passwordOutputMessage.postValue(ApiClient.INSTANCE.getStatusDescription(this.context, json));
        }
        return json;
    }
}
