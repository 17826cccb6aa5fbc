/*
 * RxJava observer that only records events. It adds its subscription to the shared
 * CompositeDisposable, sends errors to ApiClient under its tag, logs completion, and drops every
 * emitted item.
 */
package app.viewmodel;

import android.util.Log;

import app.api.ApiClient;

import org.json.JSONObject;

public final class LoggingObserver implements io.reactivex.Observer {
    public final String tag;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public LoggingObserver(String tag, io.reactivex.disposables.CompositeDisposable disposables) {
        this.tag = tag;
        this.disposables = disposables;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        p3.y.c.j.g(d, "d");
        // With a null container the subscription is not tracked, so nothing outside the stream can
        // cancel it.
        if (this.disposables != null) {
            this.disposables.add(d);
        }
    }

    @Override
    public void onError(Throwable e) {
        p3.y.c.j.g(e, "e");
        ApiClient.INSTANCE.logError(this.tag, e);
    }

    @Override
    public void onNext(Object o) {
        // The cast means any item that is not a JSONObject raises ClassCastException here; a
        // JSONObject is otherwise discarded.
        p3.y.c.j.g((JSONObject) o, "json");
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", this.tag);
    }
}
