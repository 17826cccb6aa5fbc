/*
 * Receives the result of a Firebase instance-ID request and passes the push token, or null, to the
 * stored one-argument callback.
 */
package app.notify;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.util.UiHelper;

public final class TokenListener<TResult> implements OnCompleteListener<InstanceIdResult> {
   public final Function1 callback;

   @Override
   public final void onComplete(Task<InstanceIdResult> task) {
      Intrinsics.checkParameterIsNotNull(task, "task");
      if (!task.isSuccessful()) {
         Log.w("FCM_TOKEN_FAIL", "getInstanceId failed", task.getException());
         // A failed task is logged with its exception and still calls back, with null, so the
         // callback must handle a missing token.
         this.callback.invoke((Object)null);
      } else {
         InstanceIdResult result = (InstanceIdResult)task.getResult();
         String token;
         // A successful task with no result object also delivers null.
         if (result != null) {
            token = result.getToken();
         } else {
            token = null;
         }

         UiHelper.logDebugPair("", token, "FCM_TOKEN_RECEIVED");
         this.callback.invoke(token);
      }
   }

   public TokenListener(Function1 callback) {
      this.callback = callback;
   }
}
