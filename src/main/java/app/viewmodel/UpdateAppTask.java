package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import java.util.HashMap;

import org.json.JSONObject;

import app.api.ApiClient;
import app.ui.util.UiHelper;

/**
 * Task that requests the OS version info under the "SayerCard" tag and hands the Result object to
 * the view model's serviceJson.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.DashboardActivityViewModel$updateApp$1", f = "DashboardActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateAppTask extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final DashboardActivityViewModel viewModel;
    public final Context context;
    public final f4.a.f.a compositeDisposable;

    public final class UpdateAppMapper implements f4.a.h.c {

        @Override
        public Object apply(Object o) {
            JSONObject json = (JSONObject) o;
            p3.y.c.j.g(json, "json");
            try {
                Log.d("Rx-Resp-" + "SayerCard", "" + json);
                // Only a success status reaches serviceJson; any other status leaves it as it was.
                if (ApiClient.INSTANCE.isStatusCode("SayerCard", json)) {
                    final JSONObject result = json.getJSONObject("Result");
                    UpdateAppTask.this.viewModel.serviceJson.k(result);
                }
            } catch (Exception ignored) {
                // a malformed response leaves the current value untouched
            }
            // serviceJson is returned on every path, whether or not it was just updated.
            return UpdateAppTask.this.viewModel.serviceJson;
        }
    }

    public final class UpdateAppObserver implements f4.a.c {

        @Override
        public void b(f4.a.f.b d) {
            p3.y.c.j.g(d, "d");
            f4.a.f.a disposables = UpdateAppTask.this.compositeDisposable;
            // The subscription is only registered when a disposable container was supplied; with
            // null it is not registered anywhere here.
            if (disposables != null) {
                disposables.d(d);
            }
        }

        @Override
        public void c(Throwable e) {
            p3.y.c.j.g(e, "e");
            // Failures are only logged; serviceJson is left unchanged and no message is set.
            ApiClient.INSTANCE.logError("SayerCard", e);
        }

        @Override
        public void d(Object o) {
            p3.y.c.j.g((LiveData) o, "userModel");
        }

        @Override
        public void onComplete() {
            Log.i("Rx-Complete", "SayerCard");
        }
    }

    public UpdateAppTask(DashboardActivityViewModel dashboardActivityViewModel, Context context, f4.a.f.a compositeDisposable, p3.w.d completion) {
        super(2, completion);
        this.viewModel = dashboardActivityViewModel;
        this.context = context;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public final p3.w.d<p3.r> f(Object value, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        UpdateAppTask updateAppTask = new UpdateAppTask(this.viewModel, this.context, this.compositeDisposable, completion);
        updateAppTask.scope = (w3.a.a0) value;
        return (p3.w.d<p3.r>) (p3.w.d) updateAppTask;
    }

    @Override
    public final Object d(Object value, Object continuation) {
        p3.w.d completion = (p3.w.d) continuation;
        p3.y.c.j.g(completion, "completion");
        UpdateAppTask updateAppTask = new UpdateAppTask(this.viewModel, this.context, this.compositeDisposable, completion);
        updateAppTask.scope = (w3.a.a0) value;
        return updateAppTask.h(p3.r.a);
    }

    @Override
    public final Object h(Object result) {
        HashMap map = UiHelper.getEmptyHashParams(result);
        // The map from getEmptyHashParams is the whole parameter set for this GET; replies pass
        // through UpdateAppMapper before the observer sees them.
        ApiClient.INSTANCE.makeCallGet("https://api.transit.example/Live/V1/OSVersion", "SayerCard", map, false, this.context).c(new UpdateAppMapper()).d(f4.a.k.a.b_4).g(new UpdateAppObserver());
        return p3.r.a;
    }
}
