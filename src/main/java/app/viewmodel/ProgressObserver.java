package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.places.LocaleUtils;

import com.quasarex.R;

/**
 * Subscriber for a CountryCodesViewModel request. d expects a LiveData item. On failure it still
 * marks the response as arrived, so waiting UI can stop.
 */
public final class ProgressObserver implements f4.a.c {
    public final CountryCodesViewModel viewModel;

    public final String tag;

    public final f4.a.f.a disposables;

    public final Context context;

    @Override
    public void b(f4.a.f.b d) {
        p3.y.c.j.g(d, "d");
        f4.a.f.a compositeDisposable = disposables;
        if (compositeDisposable != null) {
            compositeDisposable.d(d);
        }
    }

    @Override
    public void d(Object t) {
        p3.y.c.j.g((LiveData) t, "userModel");
    }

    @Override
    public void c(Throwable e) {
        p3.y.c.j.g(e, "e");
        // Set before the error message, so the arrival flag changes even though the request
        // failed.
        viewModel.encryptionResponseArrived.k(Boolean.TRUE);
        viewModel.errorMessage.k(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg));
        ApiClient.INSTANCE.logError(tag, e);
    }

    @Override
    public void onComplete() {
        // Completion only logs. No flag is set here.
        Log.i("Rx-Complete", tag);
    }

    public ProgressObserver(CountryCodesViewModel viewModel, String tag, f4.a.f.a disposables, Context context) {
        this.viewModel = viewModel;
        this.tag = tag;
        this.disposables = disposables;
        this.context = context;
    }
}
