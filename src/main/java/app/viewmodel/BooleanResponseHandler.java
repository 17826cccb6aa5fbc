/*
 * Turns one JSON reply into a yes/no outcome on the action's view model. When ApiClient accepts
 * the status for the tag, success gets true. Otherwise success gets false and the localized status
 * description goes to error.
 */
package app.viewmodel;

import android.util.Log;

import app.api.ApiClient;

import org.json.JSONObject;

public final class BooleanResponseHandler<T, R> implements io.reactivex.functions.Function<T, R> {
   public final LogoutAction this$0;
   public final String $tag;

   public BooleanResponseHandler(LogoutAction action, String tag) {
      this.this$0 = action;
      this.$tag = tag;
   }

   @Override
   public Object apply(Object response) {
      JSONObject json = (JSONObject) response;
      p3.y.c.j.g(json, "json");
      Log.d("Rx-Resp-" + this.$tag, "" + json);
      if (ApiClient.INSTANCE.isStatusCode(this.$tag, json)) {
         this.this$0.viewModel.success.postValue(Boolean.TRUE);
      } else {
         this.this$0.viewModel.success.postValue(Boolean.FALSE);
         LogoutAction action = this.this$0;
         action.viewModel.error.postValue(ApiClient.INSTANCE.getStatusDescription(action.context, json));
      }

      // The mapped value is the success LiveData holder, not the Boolean itself.
      return this.this$0.viewModel.success;
   }
}
