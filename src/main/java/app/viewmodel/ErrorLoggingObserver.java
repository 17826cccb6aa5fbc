/*
 * Observes an Rx stream on behalf of a ScreenStateViewModel. Each subscription is added to the
 * given CompositeDisposable, so it can be disposed along with the others. A failure posts the
 * general error text to the view model's errorMessage and logs the throwable under tag. Completion
 * is only logged.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;

import com.quasarex.R;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorLoggingObserver implements Observer {
  public final ScreenStateViewModel viewModel;
  public final String tag;
  public final CompositeDisposable disposable;
  public final Context context;

  public ErrorLoggingObserver(ScreenStateViewModel viewModel, String tag, CompositeDisposable disposable, Context context) {
    this.viewModel = viewModel;
    this.tag = tag;
    this.disposable = disposable;
    this.context = context;
  }

  @Override
  public void onSubscribe(Disposable d) {
    Intrinsics.checkParameterIsNotNull(d, "d");
    // A null disposable is allowed; the subscription is then not tracked.
    if(disposable != null) {
      disposable.add(d);
    }
  }

  @Override
  public void onError(Throwable e) {
    Intrinsics.checkParameterIsNotNull(e, "e");
    viewModel.errorMessage.postValue(context.getString(R.string.err_general_msg));

    ApiClient.INSTANCE.logError(tag, e);
  }

  @Override
  public void onComplete() {
    Log.i("Rx-Complete", tag);
  }

  @Override
  public void onNext(Object liveData) {
    // Items are only cast to LiveData and null-checked, and nothing is stored. An item that is not
    // LiveData makes the cast throw inside onNext.
    Intrinsics.checkParameterIsNotNull((LiveData) liveData, "t");
  }
}
