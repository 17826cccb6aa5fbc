/*
 * An RxJava observer for a ComplaintSubmitViewModel request that tracks its subscription in an
 * optional CompositeDisposable. On a transport error it posts the general error text, resolved for
 * the device locale, to locationLiveData and logs the error under the tag.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.R;

import org.json.JSONObject;

import app.api.ApiClient;
import app.places.LocaleUtils;

@SuppressWarnings("ClassEscapesDefinedScope")
public final class RequestErrorObserver implements io.reactivex.Observer {
    public final ComplaintSubmitViewModel viewModel;
    public final String tag;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final Context context;

    public RequestErrorObserver(ComplaintSubmitViewModel viewModel, String tag, io.reactivex.disposables.CompositeDisposable disposables, Context context) {
        this.viewModel = viewModel;
        this.tag = tag;
        this.disposables = disposables;
        this.context = context;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        p3.y.c.j.g(disposable, "d");
        if (disposables != null) disposables.add(disposable);
    }

    @Override
    public void onError(Throwable e) {
        p3.y.c.j.g(e, "e");
        // locationLiveData is the only LiveData this observer writes.
        viewModel.locationLiveData.postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg));
        ApiClient.INSTANCE.logError(tag, e);
    }

    @Override
    public void onNext(Object json) {
        // The upstream must emit JSONObject values, or this cast throws.
        p3.y.c.j.g((JSONObject)json, "json");
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", tag);
    }
}
