package app.viewmodel;

import android.util.Log;

import app.api.ApiClient;

/**
 * Observer that registers its subscription with disposables when non-null, logs errors and
 * completion under tag, and ignores emitted values.
 */
public final class TaggedObserver implements f4.a.c {
    public final String tag;

    public final f4.a.f.a disposables;

    public TaggedObserver(String str, f4.a.f.a disposables) {
        this.tag = str;
        this.disposables = disposables;
    }

    @Override
    public void b(f4.a.f.b d) {
        f4.a.f.a disposables = this.disposables;
        if (disposables != null) {
            disposables.d(d);
        }
    }

    @Override
    public void c(Throwable e) {
        // Errors are only logged; nothing is published to any view model.
        ApiClient.INSTANCE.logError(this.tag, e);
    }

    @Override
    public void d(Object obj) {
        // Values are not consumed here.
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", this.tag);
    }
}
