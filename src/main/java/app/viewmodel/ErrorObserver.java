package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.R;

import app.api.ApiClient;

public final class ErrorObserver implements f4.a.c {
    public final ScreenStateViewModel viewModel;
    public final String tag;
    public final f4.a.f.a disposable;
    public final Context context;

    public ErrorObserver(ScreenStateViewModel screenStateViewModel, String tag, f4.a.f.a disposable, Context context) {
        this.viewModel = screenStateViewModel;
        this.tag = tag;
        this.disposable = disposable;
        this.context = context;
    }

    @Override
    public void b(f4.a.f.b d) {
        f4.a.f.a disposable = this.disposable;
        if (disposable != null) {
            disposable.d(d);
        }
    }

    @Override
    public void c(Throwable error) {
        viewModel.errorMessage.k(context.getString(R.string.err_general_msg));
        ApiClient.INSTANCE.logError(tag, error);
    }

    @Override
    public void d(Object result) {
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", tag);
    }
}
