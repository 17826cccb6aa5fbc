/*
 * Observes the permission-list request. It adds the subscription to the routine's
 * CompositeDisposable when one exists. On a transport error it posts the general error text,
 * resolved for the device locale, to errorMessage and logs the error under the tag.
 */
package app.viewmodel;

import android.util.Log;

import com.quasarex.R;

import org.json.JSONObject;

import app.api.ApiClient;
import app.places.LocaleUtils;

@SuppressWarnings("ClassEscapesDefinedScope")
public final class PermissionListObserver implements io.reactivex.Observer {
    public final PermissionListFetchRoutine routine;
    public final String tag;

    public PermissionListObserver(PermissionListFetchRoutine routine, String tag) {
        this.routine = routine;
        this.tag = tag;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        p3.y.c.j.g(disposable, "d");
        io.reactivex.disposables.CompositeDisposable requestDisposable = routine.disposable;
        if (requestDisposable != null) requestDisposable.add(disposable);
    }

    @Override
    public void onNext(Object model) {
        // The mapper returns the reply JSON, so this cast holds.
        p3.y.c.j.g((JSONObject) model, "model");
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", tag);
    }

    @Override
    public void onError(Throwable e) {
        p3.y.c.j.g(e, "e");
        // permissionList is not touched here, so it keeps its earlier value.
        routine.viewModel.errorMessage.postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(routine.context, R.string.err_general_msg));
        ApiClient.INSTANCE.logError(tag, e);
    }
}
