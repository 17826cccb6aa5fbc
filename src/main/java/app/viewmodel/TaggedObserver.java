/*
 * Reusable Rx observer that tracks its subscription in an optional CompositeDisposable and logs
 * errors and completion under a fixed tag, while ignoring emitted values.
 */
package app.viewmodel;

import android.util.Log;

import app.api.ApiClient;

public final class TaggedObserver implements io.reactivex.Observer {
    public final String tag;

    /**
     * May be null; the subscription is then not tracked and cannot be disposed through it.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public TaggedObserver(String str, io.reactivex.disposables.CompositeDisposable disposables) {
        this.tag = str;
        this.disposables = disposables;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.add(d);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged; nothing is posted, so any visible reaction must come from
        // elsewhere.
        ApiClient.INSTANCE.logError(this.tag, e);
    }

    @Override
    public void onNext(Object obj) {
        // Values are not consumed here.
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", this.tag);
    }
}
