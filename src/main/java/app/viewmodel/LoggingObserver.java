package app.viewmodel;

import android.util.Log;

import app.api.ApiClient;

import org.json.JSONObject;

public final class LoggingObserver implements f4.a.c {
    public final String tag;
    public final f4.a.f.a disposables;

    public LoggingObserver(String tag, f4.a.f.a disposables) {
        this.tag = tag;
        this.disposables = disposables;
    }

    @Override
    public void b(f4.a.f.b d) {
        p3.y.c.j.g(d, "d");
        if (this.disposables != null) {
            this.disposables.d(d);
        }
    }

    @Override
    public void c(Throwable e) {
        p3.y.c.j.g(e, "e");
        ApiClient.INSTANCE.logError(this.tag, e);
    }

    @Override
    public void d(Object o) {
        p3.y.c.j.g((JSONObject) o, "json");
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", this.tag);
    }
}
