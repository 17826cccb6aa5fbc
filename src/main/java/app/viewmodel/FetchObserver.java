/*
 * Rx observer for a ScreenStateViewModel request. It adds its Disposable to an optional
 * CompositeDisposable and logs completion under the tag. On any stream error it posts the generic
 * error string from the given Context to errorMessage and logs the throwable.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;

import com.quasarex.R;

public final class FetchObserver implements io.reactivex.Observer {
   public final ScreenStateViewModel $this_run;
   public final String $tag;
   public final io.reactivex.disposables.CompositeDisposable $callback;
   public final Context $context;

   public FetchObserver(ScreenStateViewModel viewModel, String tag, io.reactivex.disposables.CompositeDisposable callback, Context context) {
      this.$this_run = viewModel;
      this.$tag = tag;
      this.$callback = callback;
      this.$context = context;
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
      // Only the generic text is posted; the throwable's own details go to the log, not to
      // errorMessage.
      this.$this_run.errorMessage.postValue(this.$context.getString(R.string.err_general_msg));
      ApiClient.INSTANCE.logError(this.$tag, e);
   }

   @Override
   public void onNext(Object value) {
      p3.y.c.j.g((LiveData) value, "t");
   }

   @Override
   public void onComplete() {
      Log.i("Rx-Complete", this.$tag);
   }
}
