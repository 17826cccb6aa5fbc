/*
 * Observes an encryption request for the login view model and turns the end of the stream into
 * LiveData updates. Completion posts true to the view model's response-arrived LiveData. Failure
 * posts a generic localized error to encryptionErrorMessage and false to the LiveData from
 * getIsEncryptionApiResponseArrived. The value passed to onNext is ignored, because the mapper
 * delivers the results.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.quasarex.R;

import app.api.ApiClient;
import app.places.LocaleUtils;

public final class LoadStateObserver implements io.reactivex.Observer {
    public final LoginViewModel viewModel;
    public final String tag;
    public final io.reactivex.disposables.CompositeDisposable compositeDisposable;
    public final Context context;

    public LoadStateObserver(LoginViewModel loginViewModel, String str, io.reactivex.disposables.CompositeDisposable compositeDisposable, Context context) {
        this.viewModel = loginViewModel;
        this.tag = str;
        this.compositeDisposable = compositeDisposable;
        this.context = context;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        p3.y.c.j.g(d, "d");
        io.reactivex.disposables.CompositeDisposable disposables = this.compositeDisposable;
        if (disposables != null) {
            // Tracked so the owner can cancel the request by clearing the composite; skipped when
            // no composite was given.
            disposables.add(d);
        }
    }

    @Override
    public void onError(Throwable e) {
        p3.y.c.j.g(e, "e");
        // There is no JSON reply on this path, so a generic localized message is used instead of a
        // status description.
        this.viewModel.encryptionErrorMessage.postValue(LocaleUtils.getStringForDeviceLocale(this.context, R.string.err_general_msg));
        this.viewModel.getIsEncryptionApiResponseArrived().postValue(false);
        ApiClient.INSTANCE.logError(this.tag, e);
    }

    @Override
    public void onNext(Object o) {
        p3.y.c.j.g((LiveData) o, "userModel");
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", this.tag);
        LoginViewModel.access$encryptionResponseArrivedOf(this.viewModel).postValue(true);
    }
}
