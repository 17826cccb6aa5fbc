/*
 * Minimal RxJava observer that adds its subscription to an optional CompositeDisposable and
 * ignores emitted values. It only logs: errors go through ApiClient.logError and completion to the
 * Rx-Complete log, both under the given tag. It posts nothing to any view model, so a failure
 * never reaches the UI.
 */
package app.viewmodel;

import android.util.Log;

import app.api.ApiClient;

public final class JsonCallbackObserver implements io.reactivex.Observer {
    public final String tag;
    public final io.reactivex.disposables.CompositeDisposable disposable;

    public JsonCallbackObserver(String tag, io.reactivex.disposables.CompositeDisposable disposable) {
        this.tag = tag;
        this.disposable = disposable;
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
        ApiClient.INSTANCE.logError(tag, error);
    }

    @Override
    public void onNext(Object json) {
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", tag);
    }
}
