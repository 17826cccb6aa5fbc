/*
 * Observer that reports how a CountryCodesViewModel request ended, through that view model's
 * LiveData fields. On error it posts the generic localized error to responseMessage, posts FALSE
 * through isEncryptionApiResponseArrived and logs the throwable. On completion it logs and posts
 * TRUE through accessEncryptionApiResponseArrived. Emitted values are ignored, and the
 * subscription is added to the given disposable when one is present.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.places.LocaleUtils;
import com.quasarex.R;

public final class LoadingObserver implements io.reactivex.Observer {
    public final io.reactivex.disposables.CompositeDisposable disposable;
    public final Context context;
    public final CountryCodesViewModel viewModel;
    public final String str;

    public LoadingObserver(CountryCodesViewModel countryCodesViewModel, String str, io.reactivex.disposables.CompositeDisposable disposable, Context context) {
        this.viewModel = countryCodesViewModel;
        this.str = str;
        this.disposable = disposable;
        this.context = context;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        p3.y.c.j.g(d, "d");
        io.reactivex.disposables.CompositeDisposable container = this.disposable;
        if (container != null) {
            container.add(d);
        }
    }

    @Override
    public void onError(Throwable e) {
        p3.y.c.j.g(e, "e");
        // The message is read for the device locale through LocaleUtils, using the context
        // captured at construction.
        this.viewModel.responseMessage.postValue(LocaleUtils.getStringForDeviceLocale(this.context, R.string.err_general_msg));
        this.viewModel.isEncryptionApiResponseArrived().postValue(Boolean.FALSE);
        ApiClient.INSTANCE.logError(this.str, e);
    }

    @Override
    public void onNext(Object obj) {
        p3.y.c.j.g((LiveData) obj, "userModel");
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", this.str);
        // TRUE is posted only here, after the stream ends without error. The error path posts
        // FALSE instead.
        CountryCodesViewModel.accessEncryptionApiResponseArrived(this.viewModel).postValue(Boolean.TRUE);
    }
}
