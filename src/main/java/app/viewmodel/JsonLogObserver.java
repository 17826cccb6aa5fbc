/*
 * Observer that only logs. Errors are logged under the tag str, completion writes an info line,
 * and JSON values are dropped. Its subscription goes into the disposable of the DeviceTokenSender
 * it was built with.
 */
package app.viewmodel;

import android.util.Log;

import app.api.ApiClient;
import org.json.JSONObject;

public final class JsonLogObserver implements io.reactivex.Observer {
    public final DeviceTokenSender viewModel;
    public final String str;

    public JsonLogObserver(DeviceTokenSender deviceTokenSender, String str) {
        this.viewModel = deviceTokenSender;
        this.str = str;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        p3.y.c.j.g(d, "d");
        // The sender's disposable is read when the subscription starts, not at construction, so it
        // must be set by then for the call to be tracked.
        io.reactivex.disposables.CompositeDisposable container = this.viewModel.disposable;
        if (container != null) {
            container.add(d);
        }
    }

    @Override
    public void onError(Throwable e) {
        p3.y.c.j.g(e, "e");
        ApiClient.INSTANCE.logError(this.str, e);
    }

    @Override
    public void onNext(Object obj) {
        p3.y.c.j.g((JSONObject) obj, "t");
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", this.str);
    }
}
