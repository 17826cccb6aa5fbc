/*
 * Maps the JSON reply of a user-profile request. It first sets passwordEncryptionFlag to true. On
 * a good status it posts the server's StatusDescription to passwordMessage; otherwise the
 * localized status description goes to userProfileError. It returns the shared UserModel LiveData,
 * not the reply.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.ui.util.UiHelper;
import com.quasarex.model.UserModel;

import org.json.JSONObject;

public final class OtpResponseHandler<T, R> implements io.reactivex.functions.Function<T, R> {
   public final Context $context;
   public final String $tag;
   public final UserProfileViewModel $this_getUserEncryptionFlag;

   public OtpResponseHandler(UserProfileViewModel viewModel, String tag, Context context) {
      this.$this_getUserEncryptionFlag = viewModel;
      this.$tag = tag;
      this.$context = context;
   }

   @Override
   public Object apply(Object response) {
      JSONObject json = (JSONObject) response;
      p3.y.c.j.g(json, "json");

      try {
         Log.d("Rx-Resp-" + this.$tag, "" + json);
         // Set before the status check, so the flag is true even when the status is bad.
         this.$this_getUserEncryptionFlag.passwordEncryptionFlag.postValue(Boolean.TRUE);
         if (ApiClient.INSTANCE.isStatusCode(this.$tag, json)) {
            // A reply without StatusDescription falls back to the fixed OTP-sent text.
            this.$this_getUserEncryptionFlag.passwordMessage.postValue(json.optString("StatusDescription", "Four digit OTP code sent to your registered email!"));
         } else {
            this.$this_getUserEncryptionFlag.userProfileError.postValue(ApiClient.INSTANCE.getStatusDescription(this.$context, json));
         }
      } catch (Exception e) {
         UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(this.$tag).toString());
         // Exceptions while reading the reply also end in userProfileError, after the flag may
         // already be set.
         this.$this_getUserEncryptionFlag.userProfileError.postValue(ApiClient.INSTANCE.getStatusDescription(this.$context, json));
      }

      return UserModel.Companion.getLiveDataUserModel();
   }
}
