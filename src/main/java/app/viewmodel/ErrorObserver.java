/*
 * Terminal RxJava observer that adds its subscription to an optional CompositeDisposable and
 * ignores emitted values. On failure it posts the general error string to the screen view model's
 * errorMessage, then passes the throwable to ApiClient.logError under the stored tag.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.R;

import app.api.ApiClient;

public final class ErrorObserver implements io.reactivex.Observer {
    public final ScreenStateViewModel viewModel;
    public final String tag;
    public final io.reactivex.disposables.CompositeDisposable disposable;
    public final Context context;

    public ErrorObserver(ScreenStateViewModel screenStateViewModel, String tag, io.reactivex.disposables.CompositeDisposable disposable, Context context) {
        this.viewModel = screenStateViewModel;
        this.tag = tag;
        this.disposable = disposable;
        this.context = context;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        // A null disposable is allowed; the subscription is then simply not added to any
        // composite.
        io.reactivex.disposables.CompositeDisposable disposable = this.disposable;
        if (disposable != null) {
            disposable.add(d);
        }
    }

    @Override
    public void onError(Throwable error) {
        viewModel.errorMessage.postValue(context.getString(R.string.err_general_msg));
        ApiClient.INSTANCE.logError(tag, error);
    }

    /**
     * Emitted values are ignored, so any result must be published by an earlier stage of the
     * chain.
     */
    @Override
    public void onNext(Object result) {
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", tag);
    }
}
