/*
 * Observes a user-profile request stream for UserProfileViewModel. It registers the subscription
 * with an optional CompositeDisposable and logs completion under the given tag. On error it logs
 * the failure and posts the localized general error message to userProfileError. onNext only
 * null-checks the JSON and does nothing else with it.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.places.LocaleUtils;
import com.quasarex.R;

import org.json.JSONObject;

public final class ResponseObserver implements io.reactivex.Observer {

    public final UserProfileViewModel  viewModel;
    /**
     * Log label used for both the error log and the completion message.
     */
    public final String                tag;
    public final io.reactivex.disposables.CompositeDisposable              disposables;
    public final Context               context;

    public ResponseObserver(UserProfileViewModel userProfileViewModel, String str, io.reactivex.disposables.CompositeDisposable apiRequest,
                            Context context)
    {

        this.viewModel   = userProfileViewModel;
        this.tag         = str;
        this.disposables = apiRequest;
        this.context     = context;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        p3.y.c.j.g(disposable, "d");
        io.reactivex.disposables.CompositeDisposable apiRequest = this.disposables;
        // A null container leaves the subscription unregistered for disposal.
        if (apiRequest != null) {
            apiRequest.add(disposable);
        }
    }

    @Override
    public void onError(Throwable th) {
        p3.y.c.j.g(th, "e");
        ApiClient.INSTANCE.logError(tag, th);
        androidx.lifecycle.MutableLiveData<String> errorData = this.viewModel.userProfileError;
        Context context = this.context;
        errorData.postValue(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
    }

    @Override
    public void onNext(Object obj) {
        p3.y.c.j.g((JSONObject) obj, "json");
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", this.tag);
    }
}
