/*
 * An RxJava observer for a UserProfileViewModel request that tracks its subscription in an
 * optional CompositeDisposable. On error it posts TRUE to userModelLiveData and the general error
 * text, resolved for the device locale, to passwordOutputMessage. It then logs the error under the
 * given tag.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.R;

import org.json.JSONObject;

import app.api.ApiClient;
import app.places.LocaleUtils;

@SuppressWarnings("ClassEscapesDefinedScope")
public final class PaymentRequestObserver implements io.reactivex.Observer {
    public final UserProfileViewModel viewModel;
    public final String tag;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final Context context;

    public PaymentRequestObserver(UserProfileViewModel viewModel, String tag, io.reactivex.disposables.CompositeDisposable disposables, Context context) {
        this.viewModel = viewModel;
        this.tag = tag;
        this.disposables = disposables;
        this.context = context;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        p3.y.c.j.g(disposable, "d");
        // A null set leaves the subscription untracked.
        if (disposables != null) disposables.add(disposable);
    }

    @Override
    public void onError(Throwable e) {
        p3.y.c.j.g(e, "e");
        this.viewModel.userModelLiveData.postValue(Boolean.TRUE);
        this.viewModel.passwordOutputMessage.postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(this.context, R.string.err_general_msg));
        ApiClient.INSTANCE.logError(tag, e);
    }

    @Override
    public void onNext(Object value) {
        // The upstream must emit JSONObject values; anything else makes this cast throw.
        p3.y.c.j.g((JSONObject) value, "t");
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", tag);
    }
}
