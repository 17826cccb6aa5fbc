/*
 * Terminal Rx observer for the NOC options request started by NocOptionsFetchJob. It adds its
 * subscription to the job's CompositeDisposable when there is one and logs completion. On a stream
 * error it logs the error and posts the general error text, in the device locale, to errorMessage.
 * onNext does nothing with the JSON, because NocOptionsResponseHandler has already posted the
 * results.
 */
package app.viewmodel;

import android.util.Log;

import com.quasarex.R;

import org.json.JSONObject;

import app.api.ApiClient;
import app.places.LocaleUtils;

public final class NocOptionsObserver implements io.reactivex.Observer {
    public final NocOptionsFetchJob fetchJob;
    public final String tag;

    public NocOptionsObserver(NocOptionsFetchJob fetchJob, String tag) {
        this.fetchJob = fetchJob;
        this.tag = tag;
    }

    @Override
    public void onComplete() {
        // Logged under the tag given by the job.
        Log.i("Rx-Complete", tag);
    }

    @Override
    public void onError(Throwable th) {
        p3.y.c.j.g(th, "e");
        ApiClient.INSTANCE.logError(tag, th);
        // The text is looked up through LocaleUtils for the device locale, not directly from the
        // context.
        fetchJob.viewModel.errorMessage.postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(fetchJob.context, R.string.err_general_msg));
    }

    @Override
    public void onNext(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        p3.y.c.j.g(jSONObject, "jsonObject");
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable bVar) {
        p3.y.c.j.g(bVar, "d");
        io.reactivex.disposables.CompositeDisposable disposables = fetchJob.disposables;
        // With no CompositeDisposable, the subscription is simply not registered.
        if (disposables != null) {
            disposables.add(bVar);
        }
    }
}
