package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.places.LocaleUtils;
import com.quasarex.R;

/**
 * Observer for a CountryCodesViewModel request. str is the tag used in both the completion log and
 * the error log.
 */
public final class LoadingObserver implements f4.a.c {
    public final f4.a.f.a disposable;
    public final Context context;
    public final CountryCodesViewModel viewModel;
    public final String str;

    public LoadingObserver(CountryCodesViewModel countryCodesViewModel, String str, f4.a.f.a disposable, Context context) {
        this.viewModel = countryCodesViewModel;
        this.str = str;
        this.disposable = disposable;
        this.context = context;
    }

    @Override
    public void b(f4.a.f.b d) {
        p3.y.c.j.g(d, "d");
        f4.a.f.a container = this.disposable;
        if (container != null) {
            container.d(d);
        }
    }

    @Override
    public void c(Throwable e) {
        p3.y.c.j.g(e, "e");
        // An error sets the general message and then FALSE through
        // getEncryptionApiResponseArrived. Completion sets TRUE through getEncryptionApiLiveData
        // instead.
        this.viewModel.responseMessage.k(LocaleUtils.getStringForDeviceLocale(this.context, R.string.err_general_msg));
        this.viewModel.getEncryptionApiResponseArrived().k(Boolean.FALSE);
        ApiClient.INSTANCE.logError(this.str, e);
    }

    @Override
    public void d(Object obj) {
        p3.y.c.j.g((LiveData) obj, "userModel");
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", this.str);
        CountryCodesViewModel.getEncryptionApiLiveData(this.viewModel).k(Boolean.TRUE);
    }
}
