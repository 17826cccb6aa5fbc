package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Posts params to the landmarks endpoint under the caller's tag. The same tag drives the status
 * check and the log labels.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.JourneyPlannerVM$getLandmarks$1", f = "JourneyPlannerVM.kt", l = {}, m = "invokeSuspend")
public final class LandmarksFetch extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final JourneyPlannerVM viewModel;
    public final String tag;
    public final HashMap params;
    public final Context context;
    public final f4.a.f.a disposables;

    @Override
    public final Object h(Object result) {
        d4.v.w.i3(result);
        ApiClient.INSTANCE.makeCallPost("https://api.transport.example/Live/V2/Landmarks", tag, params, true,context)
                .c(new f4.a.h.c() {
                    @Override
                    public Object apply(Object arg1) {
                        p3.y.c.j.g((JSONObject) arg1, "json");
                        try {
                            Log.d("Rx-Resp-" + tag, "" + arg1 );
                            // On success the whole JSON response is stored. Any other status
                            // stores the server's status description in landmarkError instead.
                            if (ApiClient.INSTANCE.isStatusCode(tag, (JSONObject) arg1 )) {
                                p3.f landmarkLazy1 = viewModel.landmarkResponse;
                                p3.a.k landmarkKAnnotation = JourneyPlannerVM.delegatedProperties[5];
                                ((d4.q.t) landmarkLazy1.getValue()).k((JSONObject) arg1 );
                            } else {
                                viewModel.landmarkError.k(ApiClient.INSTANCE.getStatusDescription(context, (JSONObject) arg1 ));
                            }
                        } catch (Exception exc1) {
                            UiHelper.logDebugException("", exc1, UiHelper.newBuilder("Rx-Exc-").append(tag).toString());
                            // A parse failure stores null in landmarkError, so null is one of the
                            // error outcomes, alongside a status description or the general
                            // message.
                            viewModel.landmarkError.k(null);
                        }
                        p3.f landmarkLazy2 = viewModel.landmarkResponse;
                        p3.a.k landmarkKAnnotation = JourneyPlannerVM.delegatedProperties[5];
                        // The landmarkResponse holder is passed on, whichever path ran.
                        return ((d4.q.t) landmarkLazy2.getValue());
                    }
                }).d(f4.a.k.a.b_4).g(new f4.a.c() {
                    @Override
                    public void b(f4.a.f.b d) {
                        p3.y.c.j.g(d, "d");
                        f4.a.f.a disposables1 = disposables;
                        if (disposables1 != null) {
                            disposables1.d(d);
                        }
                    }

                    @Override
                    public void c(Throwable e) {
                        p3.y.c.j.g(e, "e");
                        // A transport error uses the general error text for the device locale
                        // rather than a server description.
                        viewModel.landmarkError.k(LocaleUtils.getStringForDeviceLocale(context, com.quasarex.R.string.err_general_msg));

                        ApiClient.INSTANCE.logError(tag, e);
                    }

                    @Override
                    public void d(Object t) {
                        p3.y.c.j.g((LiveData) t, "t");
                    }

                    @Override
                    public void onComplete() {
                        Log.i("Rx-Complete", tag);
                    }
                });
        return p3.r.a;
    }


    public LandmarksFetch(JourneyPlannerVM viewModel, String tag, HashMap params, Context context, f4.a.f.a disposables, p3.w.d completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.tag = tag;
        this.params = params;
        this.context = context;
        this.disposables = disposables;
    }
    @Override
    public final Object d(Object scopeObject, Object completion) {
        // Builds a fresh instance for the given scope and runs its body at once.
        return ((LandmarksFetch) (Object) f(scopeObject, (p3.w.d) completion)).h(p3.r.a);
    }

    @Override
    public final p3.w.d<p3.r> f(Object scopeObject, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        LandmarksFetch localAnnotation = new LandmarksFetch(viewModel, tag, params, context, disposables, completion);
        localAnnotation.scope = (w3.a.a0) scopeObject;
        return (p3.w.d<p3.r>) (p3.w.d) localAnnotation;
    }

}
