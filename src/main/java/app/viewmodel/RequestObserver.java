/*
 * Terminal observer for permit view-info requests. It adds its subscription to an optional
 * CompositeDisposable, ignores emitted values and logs completion. On failure it posts the general
 * error text for the device locale to the view model's message LiveData, then logs the error.
 * ResultResponseHandler writes to the same message LiveData, so observers of message receive
 * success, status and transport-failure texts in one stream.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.R;

import app.api.ApiClient;
import app.places.LocaleUtils;

public final class RequestObserver implements io.reactivex.Observer {
    public final PermitLicenseViewInfoViewModel viewModel;
    public final String tag;
    public final io.reactivex.disposables.CompositeDisposable disposable;
    public final Context context;

    public RequestObserver(PermitLicenseViewInfoViewModel permitLicenseViewInfoViewModel, String tag, io.reactivex.disposables.CompositeDisposable disposable, Context context) {
        this.viewModel = permitLicenseViewInfoViewModel;
        this.tag = tag;
        this.disposable = disposable;
        this.context = context;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        // A null disposable is allowed; the subscription is then not added anywhere.
        io.reactivex.disposables.CompositeDisposable disposable = this.disposable;
        if (disposable != null) {
            disposable.add(d);
        }
    }

    @Override
    public void onError(Throwable error) {
        androidx.lifecycle.MutableLiveData<String> message = this.viewModel.message;
        Context context = this.context;
        // LocaleUtils picks the string by the device locale rather than by the context's
        // configuration.
        message.postValue(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
        ApiClient.INSTANCE.logError(this.tag, error);
    }

    @Override
    public void onNext(Object result) {
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", this.tag);
    }
}
