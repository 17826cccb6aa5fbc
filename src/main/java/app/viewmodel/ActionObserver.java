/*
 * Receives the outcome of a user-profile request chain and reports it through the LiveData fields
 * of UserProfileViewModel. Each subscription is added to the caller's CompositeDisposable when one
 * is given, so disposing that container cancels the request. A failure posts a localized general
 * error, marks the encryption response as not arrived, and logs the throwable under the tag.
 * Completion logs the tag and marks the response as arrived.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.places.LocaleUtils;

import com.quasarex.R;

public final class ActionObserver implements io.reactivex.Observer {
    public final UserProfileViewModel viewModel;

    public final String tag;

    public final io.reactivex.disposables.CompositeDisposable disposables;

    public final Context context;

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        p3.y.c.j.g(d, "d");
        io.reactivex.disposables.CompositeDisposable compositeDisposable = disposables;
        if (compositeDisposable != null) {
            compositeDisposable.add(d);
        }
    }

    @Override
    public void onNext(Object t) {
        // Each item is cast to LiveData and otherwise ignored; the view model receives no data
        // from this callback.
        p3.y.c.j.g((LiveData) t, "userModel");
    }

    @Override
    public void onError(Throwable e) {
        p3.y.c.j.g(e, "e");
        viewModel.passwordEncryptionError.postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg));
        viewModel.isEncryptionApiResponseArrived().postValue(Boolean.FALSE);
        ApiClient.INSTANCE.logError(tag, e);
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", tag);
        UserProfileViewModel.encryptionApiResponseArrived(viewModel).postValue(Boolean.TRUE);
    }

    public ActionObserver(UserProfileViewModel viewModel, String tag, io.reactivex.disposables.CompositeDisposable disposables, Context context) {
        this.viewModel = viewModel;
        this.tag = tag;
        this.disposables = disposables;
        this.context = context;
    }
}
