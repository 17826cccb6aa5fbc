package app.reference;

import android.util.Log;

import app.api.ApiClient;

import org.json.JSONObject;

import p3.y.c.j;

/**
 * Logs errors and completion under tag and ignores emitted values. With a null callback the
 * subscription is not handed over.
 */
public final class TaggedObserver implements f4.a.c {
    public final String tag;
    public final f4.a.f.a callback;

    public TaggedObserver(String tag, f4.a.f.a callback) {
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public void b(f4.a.f.b disposable) {
        j.g(disposable, "d");
        f4.a.f.a callback = this.callback;
        if (callback != null) {
            callback.d(disposable);
        }
    }

    @Override
    public void c(Throwable e) {
        j.g(e, "e");
        ApiClient.INSTANCE.logError(this.tag, e);
    }

    @Override
    public void d(Object o) {
        j.g((JSONObject) o, "model");
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", this.tag);
    }
}
