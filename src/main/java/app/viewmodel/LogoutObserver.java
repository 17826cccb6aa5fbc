/*
 * Terminal observer for the logout call. It ignores subscriptions and values and logs completion;
 * on failure it logs the error and posts the general error string to the splash view model's error
 * LiveData.
 */
package app.viewmodel;

import android.util.Log;

import com.quasarex.R;

import app.api.ApiClient;

/**
 * Observer for the logout request.
 */
public final class LogoutObserver implements io.reactivex.Observer {
    /**
     * Holds the LogoutAction rather than a view model; that action's viewModel and context fields
     * supply the LiveData and the string resource.
     */
    public final LogoutAction viewModel;
    public final String tag;

    public LogoutObserver(LogoutAction viewModel, String tag) {
        this.viewModel = viewModel;
        this.tag = tag;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onError(Throwable error) {
        ApiClient.INSTANCE.logError(tag, error);
        viewModel.viewModel.error.postValue(viewModel.context.getString(R.string.err_general_msg));
    }

    @Override
    public void onNext(Object result) {
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", tag);
    }
}
