package app.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;

/**
 * When c gets a Throwable, it sets passwordEncryptionFlag to TRUE, the same value
 * OtpResponseHandler sets for every response. No error message is shown.
 */
public final class ErrorFlagObserver implements f4.a.c {
   public final UserProfileViewModel $this_getOrFetchUserEncryptionFlag;
   public final String $tag;
   public final f4.a.f.a $callback;

   public ErrorFlagObserver(UserProfileViewModel viewModel, String tag, f4.a.f.a callback) {
      this.$this_getOrFetchUserEncryptionFlag = viewModel;
      this.$tag = tag;
      this.$callback = callback;
   }

   @Override
   public void b(f4.a.f.b disposable) {
      p3.y.c.j.g(disposable, "d");
      f4.a.f.a callback = this.$callback;
      if (callback != null) {
         callback.d(disposable);
      }

   }

   @Override
   public void c(Throwable e) {
      p3.y.c.j.g(e, "e");
      this.$this_getOrFetchUserEncryptionFlag.passwordEncryptionFlag.k(Boolean.TRUE);
      ApiClient.INSTANCE.logError(this.$tag, e);
   }

   @Override
   public void d(Object value) {
      p3.y.c.j.g((LiveData) value, "userModel");
   }

   @Override
   public void onComplete() {
      Log.i("Rx-Complete", this.$tag);
   }
}
