/*
 * Receives the job-details stream after JobDetailsHandler has done the parsing. It hands the
 * subscription to the caller's CompositeDisposable and turns transport failures into a localized
 * message.
 */
package app.viewmodel;

import android.util.Log;

import com.quasarex.R;

import org.json.JSONObject;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.places.ConnectivityLiveData;
import p3.y.c.j;

public final class JobDetailsObserver implements io.reactivex.Observer {
    public final FetchJobDetails parent;
    public final String tag;

    public JobDetailsObserver(FetchJobDetails fetchJobDetails, String tag) {
        this.parent = fetchJobDetails;
        this.tag = tag;
    }

    @Override
    public void onNext(Object o) {
        // Nothing to do per item, because the handler already published the result.
        j.g((JSONObject) o, "t");
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        j.g(disposable, "d");
        io.reactivex.disposables.CompositeDisposable apiRequest = this.parent.request;
        // With no container supplied, the subscription is simply not tracked.
        if (apiRequest == null) {
            return;
        }
        apiRequest.add(disposable);
    }

    @Override
    public void onError(Throwable throwable) {
        j.g(throwable, "e");
        // Chooses the connection-error text when the device reports no network, and the general
        // error text otherwise.
        this.parent.viewModel.messageLiveData.postValue(LocaleUtils.getStringForDeviceLocale(this.parent.context, ConnectivityLiveData.isNetworkConnected() ? R.string.err_general_msg : R.string.err_connection));
        ApiClient.INSTANCE.logError(this.tag, throwable);
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", this.tag);
    }
}
