package app.viewmodel;

import android.util.Log;

import com.quasarex.R;

import org.json.JSONObject;

import app.api.ApiClient;
import app.places.LocaleUtils;

@SuppressWarnings("ClassEscapesDefinedScope")
public final class PermissionListObserver implements f4.a.c {
    public final PermissionListFetchRoutine routine;
    public final String tag;

    public PermissionListObserver(PermissionListFetchRoutine routine, String tag) {
        this.routine = routine;
        this.tag = tag;
    }

    @Override
    public void b(f4.a.f.b disposable) {
        p3.y.c.j.g(disposable, "d");
        f4.a.f.a requestDisposable = routine.disposable;
        if (requestDisposable != null) requestDisposable.d(disposable);
    }

    @Override
    public void d(Object model) {
        p3.y.c.j.g((JSONObject) model, "model");
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", tag);
    }

    @Override
    public void c(Throwable e) {
        p3.y.c.j.g(e, "e");
        // A transport error sets the general message for the device locale in errorMessage.
        routine.viewModel.errorMessage.k(LocaleUtils.INSTANCE.getStringForDeviceLocale(routine.context, R.string.err_general_msg));
        ApiClient.INSTANCE.logError(tag, e);
    }
}
