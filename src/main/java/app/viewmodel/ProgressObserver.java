/*
 * Ends a CountryCodesViewModel request chain. It tracks each subscription in the optional
 * CompositeDisposable. On failure, it marks the response as arrived, posts a localized general
 * error and logs the throwable under the tag. Items are cast to LiveData and otherwise ignored.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.places.LocaleUtils;

import com.quasarex.R;

public final class ProgressObserver implements io.reactivex.Observer {
    public final CountryCodesViewModel viewModel;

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
        p3.y.c.j.g((LiveData) t, "userModel");
    }

    @Override
    public void onError(Throwable e) {
        p3.y.c.j.g(e, "e");
        // TRUE is posted even on failure, so the arrival flag reads the same as after a response,
        // while errorMessage carries the failure.
        viewModel.encryptionResponseArrived.postValue(Boolean.TRUE);
        viewModel.errorMessage.postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg));
        ApiClient.INSTANCE.logError(tag, e);
    }

    @Override
    public void onComplete() {
        // Completion only logs and changes no view model state.
        Log.i("Rx-Complete", tag);
    }

    public ProgressObserver(CountryCodesViewModel viewModel, String tag, io.reactivex.disposables.CompositeDisposable disposables, Context context) {
        this.viewModel = viewModel;
        this.tag = tag;
        this.disposables = disposables;
        this.context = context;
    }
}
