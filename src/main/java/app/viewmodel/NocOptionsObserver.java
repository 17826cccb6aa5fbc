package app.viewmodel;

import android.util.Log;

import com.quasarex.R;

import org.json.JSONObject;

import app.api.ApiClient;
import app.places.LocaleUtils;

/**
 * End of the NOC_Options chain. The reply was already handled in NocOptionsResponseHandler, so
 * only failure and subscription handling remain here.
 */
public final class NocOptionsObserver implements f4.a.c {
    public final NocOptionsFetchJob fetchJob;
    public final String tag;

    public NocOptionsObserver(NocOptionsFetchJob fetchJob, String tag) {
        this.fetchJob = fetchJob;
        this.tag = tag;
    }

    @Override
    public void onComplete() {
        Log.i("Rx-Complete", tag);
    }

    @Override
    public void c(Throwable th) {
        p3.y.c.j.g(th, "e");
        ApiClient.INSTANCE.logError(tag, th);
        // Localized through the device locale, the same as the handler's exception path.
        fetchJob.viewModel.errorMessage.k(LocaleUtils.INSTANCE.getStringForDeviceLocale(fetchJob.context, R.string.err_general_msg));
    }

    @Override
    public void d(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        p3.y.c.j.g(jSONObject, "jsonObject");
    }

    @Override
    public void b(f4.a.f.b bVar) {
        p3.y.c.j.g(bVar, "d");
        f4.a.f.a disposables = fetchJob.disposables;
        if (disposables != null) {
            disposables.d(bVar);
        }
    }
}
