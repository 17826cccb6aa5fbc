/*
 * Reports only the outcome of a CountryCodesViewModel request and ignores the emitted values.
 * Completion sets the view model's response-arrived flag to true. An error posts a generic message
 * in the device locale, sets the flag to false and logs the failure under the tag.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.places.LocaleUtils;

import com.quasarex.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class UserModelObserver implements Observer {
    public final CountryCodesViewModel viewModel;
    public final String tag;
    public final io.reactivex.disposables.CompositeDisposable disposable;
    public final Context context;

    @Override
    public void onSubscribe(Disposable d) {
        // Adding the subscription to the caller's composite lets clearing it cancel the call.
        if (disposable != null) disposable.add(d);
    }

    @Override
    public void onNext(Object userModel) {
    }

    @Override
    public void onError(Throwable e) {
        viewModel.responseMessage.
                postValue(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
        // The error and completion paths both set this flag, so observers waiting on it are
        // answered either way.
        viewModel.isEncryptionApiResponseArrived().postValue(false);
        ApiClient.INSTANCE.logError(tag, e);
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", tag);
        CountryCodesViewModel.accessEncryptionApiResponseArrived(viewModel).postValue(true);
    }

    public UserModelObserver(CountryCodesViewModel viewModel, String tag, io.reactivex.disposables.CompositeDisposable disposable, Context context) {

        this.viewModel = viewModel;
        this.tag = tag;
        this.disposable = disposable;
        this.context = context;

    }
}
