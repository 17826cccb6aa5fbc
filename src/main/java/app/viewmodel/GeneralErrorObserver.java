/*
 * Reusable Rx observer for requests whose results feed nothing back. It ignores emitted values and
 * registers each subscription in the given CompositeDisposable so the caller can cancel it. On
 * failure it logs the error under the tag and posts the localized general error text to the
 * profile view model's userProfileError.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.places.LocaleUtils;

import com.quasarex.R;

public final class GeneralErrorObserver implements io.reactivex.Observer {
    private final UserProfileViewModel viewModel;
    private final String tag;
    private final io.reactivex.disposables.CompositeDisposable disposables;
    private final Context context;

    public GeneralErrorObserver(UserProfileViewModel userProfileViewModel, String str, io.reactivex.disposables.CompositeDisposable apiRequest, Context context) {
        viewModel = userProfileViewModel;
        tag = str;
        disposables = apiRequest;
        this.context = context;
    }

    @Override
    public void onError(Throwable th) {
        ApiClient.INSTANCE.logError(tag, th);
        viewModel.userProfileError.postValue(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
    }

    @Override
    public void onNext(Object obj) {
        // the result is not used
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable bVar) {
        io.reactivex.disposables.CompositeDisposable apiRequest = disposables;
        if (null != apiRequest) {
            apiRequest.add(bVar);
        }
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", tag);
    }
}
