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
 * One bus route stops request. str is both the request tag and the log tag suffix, so a str of
 * "Stops" logs under "Rx-Resp-Stops".
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.JourneyPlannerVM$getRoutesStops$1", f = "JourneyPlannerVM.kt", l = {}, m = "invokeSuspend")
public final class RoutesStopsFetch extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final String str;
    public final JourneyPlannerVM viewModel;
    public final HashMap hashMap;
    public final Context context;
    public final f4.a.f.a disposable;

    public RoutesStopsFetch(JourneyPlannerVM journeyPlannerVM, String str, HashMap hashMap, Context context, f4.a.f.a disposable, p3.w.d completion) {
        super(2, completion);
        this.viewModel = journeyPlannerVM;
        this.str = str;
        this.hashMap = hashMap;
        this.context = context;
        this.disposable = disposable;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        // This runs the body on a fresh instance built by f, so the scope is set on that copy and
        // this instance stays unchanged.
        return ((RoutesStopsFetch) (Object) f(obj, (p3.w.d) obj2)).h(p3.r.a);
    }

    @Override
    public final p3.w.d<p3.r> f(Object obj, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        RoutesStopsFetch routesStopsFetch = new RoutesStopsFetch(this.viewModel, this.str, this.hashMap, this.context, this.disposable, completion);
        routesStopsFetch.scope = (w3.a.a0) obj;
        return (p3.w.d<p3.r>) (p3.w.d) routesStopsFetch;
    }

    // Requests the stops of a bus route and publishes the response or an error message.
    @Override
    public final Object h(Object obj) {
        d4.v.w.i3(obj);
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.transit.example/Live/V2/BusRouteStops", this.str, this.hashMap, true, this.context).c(new f4.a.h.c() {
            @Override // f4.a.h.c
            public Object apply(Object obj) {
                JSONObject json = (JSONObject) obj;
                p3.y.c.j.g(json, "json");
                try {
                    Log.d("Rx-Resp-" + str, "" + json);
                    // Only a passing status check reaches the response holder. Any other status
                    // becomes a localized description in routesStopsError.
                    if (ApiClient.INSTANCE.isStatusCode(str, json)) {
                        ((d4.q.t) viewModel.routesStopsResponse.getValue()).k(json);
                    } else {
                        viewModel.routesStopsError.k(ApiClient.INSTANCE.getStatusDescription(context, json));
                    }
                } catch (Exception e) {
                    UiHelper.logDebugException("", e, UiHelper.newStringBuilder("Rx-Exc-").append(str).toString());
                    // An exception inside the handler leaves the response holder untouched and
                    // hands null to routesStopsError, so its observers must accept null.
                    viewModel.routesStopsError.k(null);
                }
                return viewModel.routesStopsResponse.getValue();
            }
        }).d(f4.a.k.a.b_4).g(new f4.a.c() {
            @Override // f4.a.c
            public void onComplete() {
                Log.i("Rx-Complete", str);
            }

            @Override // f4.a.c
            public void c(Throwable e) {
                p3.y.c.j.g(e, "e");
                // Failures outside the handler get the general message in the device locale, and
                // are then logged under str.
                viewModel.routesStopsError.k(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
                ApiClient.INSTANCE.logError(str, e);
            }

            @Override // f4.a.c
            public void d(Object obj) {
                LiveData liveData = (LiveData) obj;
                p3.y.c.j.g(liveData, "t");
            }

            @Override // f4.a.c
            public void b(f4.a.f.b d) {
                p3.y.c.j.g(d, "d");
                // With a null container the handle is not tracked, and nothing in this class
                // releases it.
                f4.a.f.a container = disposable;
                if (container != null) {
                    container.d(d);
                }
            }
        });
        return p3.r.a;
    }
}
