/*
 * Ends the issued-states chain. It adds its subscription to the caller's CompositeDisposable and
 * logs completion. On error it posts an empty list to the LiveData the mapper fills, then logs the
 * error through ApiClient. onNext only receives the response that StateResponseMapper passes
 * through.
 */
package app.reference;

import android.util.Log;

import app.api.ApiClient;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import org.json.JSONObject;

import p3.y.c.j;

public final class StateObserver implements io.reactivex.Observer {
    public final String requestName;
    public final io.reactivex.disposables.CompositeDisposable request;
    public final MutableLiveData liveData;

    public StateObserver(String requestName, io.reactivex.disposables.CompositeDisposable request, MutableLiveData liveData) {
        this.requestName = requestName;
        this.request = request;
        this.liveData = liveData;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        j.g(disposable, "d");
        // With a null collection the subscription is not registered and cannot be cancelled by the
        // caller.
        if (request != null) {
            request.add(disposable);
        }
    }

    @Override
    public void onError(Throwable e) {
        j.g(e, "e");
        // Posted before logging, so screens see an empty list even if logError fails. postValue
        // works from this background thread.
        liveData.postValue(new ArrayList());
        ApiClient.INSTANCE.logError(requestName, e);
    }

    @Override
    public void onNext(Object o) {
        j.g((JSONObject) o, "model");
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", requestName);
    }
}
