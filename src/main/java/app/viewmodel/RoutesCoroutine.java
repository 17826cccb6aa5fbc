package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import com.quasarex.R;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Sends the bus-routes POST under the caller's tag and params. A successful response goes whole
 * into routesLazy's LiveData, and failures go to errorMessage.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.JourneyPlannerVM$getRoutes$1", f = "JourneyPlannerVM.kt", l = {}, m = "invokeSuspend")
public final class RoutesCoroutine extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;

    public final JourneyPlannerVM viewModel;

    public final String tag;

    public final HashMap params;

    public final Context context;

    public final f4.a.f.a disposables;


    public RoutesCoroutine(JourneyPlannerVM vm, String tg, HashMap pm, Context ct, f4.a.f.a rqDp, p3.w.d cont) {
        super(2, cont);
        this.viewModel = vm;
        this.tag = tg;
        this.params = pm;
        this.context = ct;
        this.disposables = rqDp;
    }

    @Override
    public final Object d(Object value, Object completion) {
        // Builds a fresh instance through f and runs its body at once, so each start works on its
        // own copy of the captured fields.
        return ((RoutesCoroutine) (Object) this.f(value, (p3.w.d) completion)).h(p3.r.a);
    }

    @Override
    public final p3.w.d<p3.r> f(Object value, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        // The copy must carry every captured field, or the re-run request would lose its tag,
        // params or disposables.
        RoutesCoroutine coroutine = new RoutesCoroutine(this.viewModel, this.tag, this.params, this.context, this.disposables, completion);
        coroutine.scope = (w3.a.a0) value;
        return (p3.w.d<p3.r>) (p3.w.d) coroutine;
    }

    @Override
    public final Object h(Object result) {
        d4.v.w.i3(result);
        // h returns p3.r.a without any response value. Results arrive only through the callbacks
        // below.
        ApiClient.INSTANCE.makeCallPost(
                "https://mobileapp.transit.example/Live/V2/BusRoutes"
                , this.tag, this.params, true, this.context
        ).c(new f4.a.h.c() {
                    @Override
                    public Object apply(Object o) {
                        JSONObject json = (JSONObject) o;
                        p3.y.c.j.g(json, "json");
                        try {
                            Log.d("Rx-Resp-" + tag, "" + json);
                            // Success stores the raw JSON object unparsed, so observers parse it
                            // themselves.
                            if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                                // the routes LiveData sits behind a lazy delegate
                                ((d4.q.t) viewModel.routesLazy.getValue()).k(json);
                            } else {
                                viewModel.errorMessage.k(ApiClient.INSTANCE.getStatusDescription(context, json));
                            }
                        } catch (Exception e) {
                            // A failure while handling a received response stores null as the
                            // error. Transport failures at c store the general message instead.
                            UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(tag).toString());
                            viewModel.errorMessage.k(null);
                        }
                        // Returns the LiveData, not the JSON, which is why d below casts its item
                        // to LiveData.
                        return (d4.q.t) viewModel.routesLazy.getValue();
                    }
                })
                .d(f4.a.k.a.b_4)
                .g(new f4.a.c() {
                    @Override
                    public void b(f4.a.f.b d) {
                        p3.y.c.j.g(d, "d");
                        f4.a.f.a compositeDisposable = disposables;
                        // A null disposables is allowed. The subscription is then not tracked.
                        if (compositeDisposable != null) {
                            compositeDisposable.d(d);
                        }
                    }

                    @Override
                    public void d(Object t) {
                        p3.y.c.j.g((LiveData) t, "t");
                    }

                    @Override
                    public void c(Throwable e) {
                        p3.y.c.j.g(e, "e");
                        // Transport failures show the general error text in the device locale,
                        // then are logged under the tag.
                        viewModel.errorMessage.k(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg));
                        ApiClient.INSTANCE.logError(tag, e);
                    }

                    @Override
                    public void onComplete() {
                        Log.i("Rx-Complete", tag);
                    }
                });
        return p3.r.a;
    }
}
