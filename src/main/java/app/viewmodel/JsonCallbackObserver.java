package app.viewmodel;

import android.util.Log;

import app.api.ApiClient;

public final class JsonCallbackObserver implements f4.a.c {
    public final String tag;
    public final f4.a.f.a disposable;

    public JsonCallbackObserver(String tag, f4.a.f.a disposable) {
        this.tag = tag;
        this.disposable = disposable;
    }

    @Override
    public void b(f4.a.f.b d) {
        f4.a.f.a disposable = this.disposable;
        if (disposable != null) {
            disposable.d(d);
        }
    }

    @Override
    public void c(Throwable error) {
        ApiClient.INSTANCE.logError(tag, error);
    }

    @Override
    public void d(Object json) {
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", tag);
    }
}
