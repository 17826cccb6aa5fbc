/*
 * Maps a JSON reply onto ScreenStateViewModel.errorMessage for both outcomes. A good status posts
 * "Success_" followed by the Result text, and anything else posts the localized status
 * description. It returns errorMessage itself as the stream's value.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.ui.util.UiHelper;

import org.json.JSONObject;

public final class SuccessResponseHandler<T, R> implements io.reactivex.functions.Function<T, R> {
   public final Context $context;
   public final String $tag;
   public final ScreenStateViewModel $this_processApiResponse;

   public SuccessResponseHandler(ScreenStateViewModel viewModel, String tag, Context context) {
      this.$this_processApiResponse = viewModel;
      this.$tag = tag;
      this.$context = context;
   }

   @Override
   public Object apply(Object response) {
      JSONObject json = (JSONObject) response;
      p3.y.c.j.g(json, "json");

      try {
         Log.d("RxResp-", "" + json);
         if (ApiClient.INSTANCE.isStatusCode(this.$tag, json)) {
            // The Success_ prefix marks the good case inside a field that also carries errors. For
            // example, Result "42" posts "Success_42", and a missing Result gives "Success_".
            this.$this_processApiResponse.errorMessage.postValue("Success_" + json.optString("Result", ""));
         } else {
            this.$this_processApiResponse.errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(this.$context, json));
         }
      } catch (Exception e) {
         UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append(this.$tag).toString());
         // Reply-handling exceptions still post the status description, so the stream continues to
         // onComplete.
         this.$this_processApiResponse.errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(this.$context, json));
      }

      return this.$this_processApiResponse.errorMessage;
   }
}
