package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.places.LocaleUtils;

import com.quasarex.R;

/**
 * Subscriber for a UserProfileViewModel encryption request. Failure stores an error and FALSE, and
 * completion stores TRUE, so the flag tells success from failure.
 */
public final class ActionObserver implements f4.a.c {
    public final UserProfileViewModel viewModel;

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
        // The error text is stored before the FALSE flag.
        viewModel.passwordEncryptionError.k(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg));
        viewModel.getEncryptionApiResponseArrived().k(Boolean.FALSE);
        ApiClient.INSTANCE.logError(tag, e);
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", tag);
        // Reached only on normal completion, never after c.
        UserProfileViewModel.accessEncryptionApiResponseArrived(viewModel).k(Boolean.TRUE);
    }

    public ActionObserver(UserProfileViewModel viewModel, String tag, f4.a.f.a disposables, Context context) {
        this.viewModel = viewModel;
        this.tag = tag;
        this.disposables = disposables;
        this.context = context;
    }
}
