/*
 * Observes an Rx stream for a LoginViewModel's encryption call. Subscriptions go into the optional
 * CompositeDisposable. An error posts the general message in the device locale to
 * encryptionErrorMessage, sets the arrived flag to false and logs under tag. Completion logs and
 * sets the arrived flag to true.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.places.LocaleUtils;

import com.quasarex.R;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationErrorObserver implements Observer {
  public final LoginViewModel viewModel;
  public final String tag;
  public final CompositeDisposable disposable;
  public final Context context;

  public RegistrationErrorObserver(LoginViewModel viewModel, String tag, CompositeDisposable disposable, Context context) {
    this.viewModel = viewModel;
    this.tag = tag;
    this.disposable = disposable;
    this.context = context;
  }

  @Override
  public void onSubscribe(Disposable d) {
    Intrinsics.checkParameterIsNotNull(d, "d");
    // A null disposable is allowed; the subscription is then not tracked.
    if (disposable != null) {
      disposable.add(d);
    }
  }

  @Override
  public void onError(Throwable e) {
    Intrinsics.checkParameterIsNotNull(e, "e");
    viewModel.encryptionErrorMessage.postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg));
    // Posting false here and true on completion lets observers tell a failed call from one that
    // finished.
    viewModel.getIsEncryptionApiResponseArrived().postValue(false);

    ApiClient.INSTANCE.logError(tag, e);
  }

  @Override
  public void onComplete() {
    Log.i("Rx-Complete", tag);
    LoginViewModel.access$encryptionResponseArrivedOf(viewModel).postValue(true);
  }

  @Override
  public void onNext(Object userModel) {
    // Items are only cast to LiveData and null-checked; nothing is stored.
    Intrinsics.checkParameterIsNotNull((LiveData) userModel, "userModel");
  }
}
