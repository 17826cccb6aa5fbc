/*
 * Adds the rating subscription to the caller's CompositeDisposable when one is present. On a
 * transport error it logs the error, posts a connection or general error text depending on network
 * state, and clears feedbackLiveData.
 */
package app.viewmodel;

import android.util.Log;

import com.quasarex.R;

import org.json.JSONObject;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.places.ConnectivityLiveData;
import p3.y.c.j;

public final class RateTripObserver implements io.reactivex.Observer {
    public final RateTrip parent;
    public final String tag;

    public RateTripObserver(RateTrip rateTrip, String tag) {
        this.parent = rateTrip;
        this.tag = tag;
    }

    @Override
    public void onNext(Object o) {
        j.g((JSONObject) o, "t");
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        j.g(disposable, "d");
        io.reactivex.disposables.CompositeDisposable apiRequest = this.parent.vmRequest;
        if (apiRequest == null) {
            return;
        }
        apiRequest.add(disposable);
    }

    @Override
    public void onError(Throwable throwable) {
        j.g(throwable, "e");
        ApiClient.INSTANCE.logError(this.tag, throwable);
        this.parent.viewModel.messageLiveData.postValue(LocaleUtils.getStringForDeviceLocale(this.parent.context, ConnectivityLiveData.isNetworkConnected() ? R.string.err_general_msg : R.string.err_connection));
        // Clearing feedback leaves it in the same empty state as a rejected rating.
        this.parent.viewModel.feedbackLiveData.postValue("");
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", this.tag);
    }
}
