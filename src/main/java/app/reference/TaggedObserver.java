/*
 * A generic subscriber keyed by a tag string. It adds its subscription to the optional
 * CompositeDisposable, sends errors to ApiClient.logError under the tag and logs completion. It
 * touches no LiveData, so any result has to be delivered earlier in the chain, as the response
 * mappers here do.
 */
package app.reference;

import android.util.Log;

import app.api.ApiClient;

import org.json.JSONObject;

import p3.y.c.j;

public final class TaggedObserver implements io.reactivex.Observer {
    public final String tag;
    public final io.reactivex.disposables.CompositeDisposable callback;

    public TaggedObserver(String tag, io.reactivex.disposables.CompositeDisposable callback) {
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        j.g(disposable, "d");
        io.reactivex.disposables.CompositeDisposable callback = this.callback;
        // The collection is optional; with null the subscription is not tracked.
        if (callback != null) {
            callback.add(disposable);
        }
    }

    @Override
    public void onError(Throwable e) {
        j.g(e, "e");
        ApiClient.INSTANCE.logError(this.tag, e);
    }

    @Override
    public void onNext(Object o) {
        // The cast throws ClassCastException if an item is not a JSONObject; otherwise the value
        // is ignored.
        j.g((JSONObject) o, "model");
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", this.tag);
    }
}
