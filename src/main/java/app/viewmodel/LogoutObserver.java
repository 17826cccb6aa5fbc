package app.viewmodel;

import android.util.Log;

import com.quasarex.R;

import app.api.ApiClient;

/**
 * Observer for the logout request.
 */
public final class LogoutObserver implements f4.a.c {
    public final LogoutAction viewModel;
    public final String tag;

    public LogoutObserver(LogoutAction viewModel, String tag) {
        this.viewModel = viewModel;
        this.tag = tag;
    }

    @Override
    public void b(f4.a.f.b d) {
    }

    @Override
    public void c(Throwable error) {
        ApiClient.INSTANCE.logError(tag, error);
        viewModel.viewModel.error.k(viewModel.context.getString(R.string.err_general_msg));
    }

    @Override
    public void d(Object result) {
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", tag);
    }
}
