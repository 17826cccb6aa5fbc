/*
 * Tracks the job-summary subscription in the caller's CompositeDisposable when one is given, and
 * ignores the items themselves. On a transport error it logs the error and posts the general error
 * text.
 */
package app.viewmodel;

import android.util.Log;

import com.quasarex.R;

import org.json.JSONObject;

import app.api.ApiClient;
import app.places.LocaleUtils;
import p3.y.c.j;

public final class MyTripsObserver implements io.reactivex.Observer {
    public final FetchMyTrips parent;
    public final String tag;

    public MyTripsObserver(FetchMyTrips fetchMyTrips, String tag) {
        this.parent = fetchMyTrips;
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
        // Always uses the general error text, with no connectivity check here.
        this.parent.viewModel.messageLiveData.postValue(LocaleUtils.getStringForDeviceLocale(this.parent.context, R.string.err_general_msg));
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", this.tag);
    }
}
