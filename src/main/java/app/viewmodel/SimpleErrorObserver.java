/*
 * Observes a social media request and reacts only to failure: it posts a localized message to the
 * view model's message LiveData and logs the error under the tag. Completion is only logged and
 * the reply passed to onNext is ignored, so any handling of success happens upstream.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.R;

import org.json.JSONObject;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.places.ConnectivityLiveData;

public final class SimpleErrorObserver implements io.reactivex.Observer {
    public final SocialMediaViewModel viewModel;
    public final String tag;
    public final io.reactivex.disposables.CompositeDisposable compositeDisposable;
    public final Context context;

    public SimpleErrorObserver(SocialMediaViewModel socialMediaViewModel, String str, io.reactivex.disposables.CompositeDisposable compositeDisposable, Context context) {
        this.viewModel = socialMediaViewModel;
        this.tag = str;
        this.compositeDisposable = compositeDisposable;
        this.context = context;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        p3.y.c.j.g(d, "d");
        io.reactivex.disposables.CompositeDisposable disposables = this.compositeDisposable;
        if (disposables != null) {
            // Lets the owner cancel the request by clearing the composite; skipped when the
            // composite is null.
            disposables.add(d);
        }
    }

    @Override
    public void onError(Throwable e) {
        p3.y.c.j.g(e, "e");
        // Picks the message by connectivity at the moment of the error. A connected device gets
        // the general error and an offline one gets the connection error.
        this.viewModel.message.postValue(LocaleUtils.getStringForDeviceLocale(this.context, ConnectivityLiveData.isNetworkConnected() ? R.string.err_general_msg : R.string.err_connection));
        ApiClient.INSTANCE.logError(this.tag, e);
    }

    @Override
    public void onNext(Object o) {
        p3.y.c.j.g((JSONObject) o, "t");
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", this.tag);
    }
}
