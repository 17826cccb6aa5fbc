package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.R;

import app.api.ApiClient;
import app.places.LocaleUtils;

public final class RequestObserver implements f4.a.c {
    public final PermitLicenseViewInfoViewModel viewModel;
    public final String tag;
    public final f4.a.f.a disposable;
    public final Context context;

    public RequestObserver(PermitLicenseViewInfoViewModel permitLicenseViewInfoViewModel, String tag, f4.a.f.a disposable, Context context) {
        this.viewModel = permitLicenseViewInfoViewModel;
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
        d4.q.t<String> message = this.viewModel.message;
        Context context = this.context;
        message.k(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
        ApiClient.INSTANCE.logError(this.tag, error);
    }

    @Override
    public void d(Object result) {
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", this.tag);
    }
}
