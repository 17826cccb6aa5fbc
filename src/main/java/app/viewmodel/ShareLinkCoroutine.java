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
 * Posts params for a share link under eventName. A successful JSON response goes to the view
 * model's shareLinkResponse. A failed status, parse error or transport error goes to
 * shareLinkError.
 */
public final class ShareLinkCoroutine extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final String eventName;
    public final JourneyPlannerVM viewModel;
    public final HashMap params;
    public final Context context;
    public final f4.a.f.a disposable;

    public ShareLinkCoroutine(JourneyPlannerVM viewModel, String eventName, HashMap params, Context context, f4.a.f.a disposable, p3.w.d completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.eventName = eventName;
        this.params = params;
        this.context = context;
        this.disposable = disposable;
    }

    @Override
    public final Object d(Object value, Object completion) {
        return ((ShareLinkCoroutine) this.f(value, (p3.w.d) completion)).h(p3.r.a);
    }

    @Override
    public final p3.w.d<p3.r> f(Object value, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        // The fresh copy keeps the same params map reference, so changes the caller makes to that
        // map later are seen by the copy.
        ShareLinkCoroutine coroutine = new ShareLinkCoroutine(viewModel, eventName, params, context, disposable, completion);
        coroutine.scope = (w3.a.a0) value;
        return (p3.w.d<p3.r>) (p3.w.d) coroutine;
    }

    @Override
    public final Object h(Object obj) {
        d4.v.w.i3(obj);
        ApiClient.INSTANCE.makeCallPost("https://api.transit.example/Live/V2/BusScheduleShareLink", eventName, params, true, context).c(new ResponseMapper()).d(f4.a.k.a.b_4).g(new ResponseObserver());
        return p3.r.a;
    }

    public final class ResponseMapper<T, R> implements f4.a.h.c<T, R> {


        @Override
        public final Object apply(Object response) {
            JSONObject json = (JSONObject) response;
            p3.y.c.j.g(json, "json");
            try {
                Log.d("Rx-Resp-" + eventName, "" + json);

                // The status check, the logs and the error report all use eventName, so they share
                // one tag.
                if (ApiClient.INSTANCE.isStatusCode(eventName, json)) {
                    ((d4.q.t) viewModel.shareLinkResponse.getValue()).k(json);
                } else {
                    viewModel.shareLinkError.k(ApiClient.INSTANCE.getStatusDescription(context, json));
                }
            } catch (Exception e) {
                UiHelper.logDebugException("", e, "Rx-Exc-" + eventName);
                // After an exception the error holder receives null, not a status description.
                // Observers of shareLinkError must accept null.
                viewModel.shareLinkError.k(null);
            }
            // The observer only receives this returned holder. The response itself was already put
            // into shareLinkResponse above.
            return ((d4.q.t) viewModel.shareLinkResponse.getValue());
        }
    }

    public final class ResponseObserver implements f4.a.c {
        @Override
        public void b(f4.a.f.b d) {
            p3.y.c.j.g(d, "d");
            f4.a.f.a composite = disposable;
            if (composite != null) {
                composite.d(d);
            }
        }

        @Override
        public void c(Throwable e) {
            p3.y.c.j.g(e, "e");
            // A transport-level failure reports the generic localized error message and logs it
            // under eventName.
            viewModel.shareLinkError.k(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg));
            ApiClient.INSTANCE.logError(eventName, e);
        }

        @Override
        public void d(Object t) {
            p3.y.c.j.g((LiveData) t, "t");
        }

        @Override
        public void onComplete() {
            Log.i("Rx-Complete", eventName);
        }
    }
}
