/*
 * Rx observer for a user-profile request. It adds its Disposable to an optional
 * CompositeDisposable and logs completion under the tag. On any stream error it sets the view
 * model's password encryption flag to true and logs the throwable.
 */
package app.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;

public final class ErrorFlagObserver implements io.reactivex.Observer {
   public final UserProfileViewModel $this_getOrFetchUserEncryptionFlag;
   public final String $tag;
   public final io.reactivex.disposables.CompositeDisposable $callback;

   public ErrorFlagObserver(UserProfileViewModel viewModel, String tag, io.reactivex.disposables.CompositeDisposable callback) {
      this.$this_getOrFetchUserEncryptionFlag = viewModel;
      this.$tag = tag;
      this.$callback = callback;
   }

   @Override
   public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
      p3.y.c.j.g(disposable, "d");
      io.reactivex.disposables.CompositeDisposable callback = this.$callback;
      if (callback != null) {
         callback.add(disposable);
      }

   }

   @Override
   public void onError(Throwable e) {
      p3.y.c.j.g(e, "e");
      // An error still leaves the flag true, the same value OtpResponseHandler posts whenever a
      // reply arrives.
      this.$this_getOrFetchUserEncryptionFlag.passwordEncryptionFlag.postValue(Boolean.TRUE);
      ApiClient.INSTANCE.logError(this.$tag, e);
   }

   @Override
   public void onNext(Object value) {
      p3.y.c.j.g((LiveData) value, "userModel");
   }

   @Override
   public void onComplete() {
      Log.i("Rx-Complete", this.$tag);
   }
}
