/*
 * Ends the request-type chain. It registers its subscription with the optional
 * CompositeDisposable, logs completion, and passes errors to ApiClient.logError without touching
 * any LiveData. Results are posted earlier by RequestTypeResponseMapper, so onNext does nothing
 * with the JSON.
 */
package app.reference;

import android.util.Log;

import app.api.ApiClient;

import org.json.JSONObject;

import p3.y.c.j;

public final class RequestTypeObserver implements io.reactivex.Observer {
    public final String requestName;
    public final io.reactivex.disposables.CompositeDisposable request;

    public RequestTypeObserver(String requestName, io.reactivex.disposables.CompositeDisposable request) {
        this.requestName = requestName;
        this.request = request;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        j.g(disposable, "d");
        // Without a CompositeDisposable the subscription is simply not tracked.
        if (request != null) {
            request.add(disposable);
        }
    }

    @Override
    public void onError(Throwable e) {
        j.g(e, "e");
        ApiClient.INSTANCE.logError(requestName, e);
    }

    @Override
    public void onNext(Object o) {
        // The cast throws if the item is not a JSONObject; otherwise the value is ignored.
        j.g((JSONObject) o, "model");
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", requestName);
    }
}
