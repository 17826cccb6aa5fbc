package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.places.LocaleUtils;

import com.quasarex.R;
import com.quasarex.model.RepresentativeInformationModel;

import java.util.HashMap;

import org.json.JSONObject;

import support.log.LogHelper;

/**
 * Loads the representative list using params and publishes it to viewModel.representativeList.
 * Server-side failures go to viewModel.errorMessage.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.PermitLicenseViewInfoViewModel$fastFetchRepresentativeInformation$1", f = "PermitLicenseViewInfoViewModel.kt", l = {}, m = "invokeSuspend")
public final class RepresentativeInfoFetch extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final PermitLicenseViewInfoViewModel viewModel;
    public final HashMap params;
    public final Context context;
    public final f4.a.f.a disposables;

    public RepresentativeInfoFetch(PermitLicenseViewInfoViewModel permitLicenseViewInfoViewModel, HashMap hashMap, Context context, f4.a.f.a apiRequest, p3.w.d completion) {
        super(2, completion);
        this.viewModel = permitLicenseViewInfoViewModel;
        this.params = hashMap;
        this.context = context;
        this.disposables = apiRequest;
    }

    @Override
    public final Object h(Object obj) {
        d4.v.w.i3(obj);
        // The old error is cleared to an empty string before the new request.
        viewModel.errorMessage.k("");

        String REP = "RepInfo";
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.cityservice.example/Live/V1/RepresentativeList", REP, params, true, context)
                .c(new f4.a.h.c() {
                    @Override
                    public Object apply(Object o1) {
                        JSONObject json = (JSONObject) o1;
                        try {
                            Log.d("Rx-Resp-" + REP, "" + json);
                            if (ApiClient.INSTANCE.isStatusCode(REP, json)) {
                                // The parsed model is published as a whole. Observers get whatever
                                // ModelParser.parse returns for this response.
                                viewModel.representativeList.k(ModelParser.parse(json, RepresentativeInformationModel.class));
                            } else {
                                viewModel.errorMessage.k(ApiClient.INSTANCE.getStatusDescription(context, json));
                            }
                        } catch (Exception e) {
                            LogHelper.logDebugException("", e, LogHelper.stringBuilder("Rx-Exc-").append(REP).toString());
                        }
                        // The subscriber ignores this value.
                        return json;
                    }
                }).d(f4.a.k.a.b_4)
                .g(new f4.a.c() {
                    @Override
                    public void c(Throwable th) {
                        // Transport failures show the general message in the device locale, not a
                        // server text.
                        viewModel.errorMessage.k(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
                        ApiClient.INSTANCE.logError(REP, th);
                    }

                    @Override
                    public void d(Object obj) {
                        // the result is not used
                    }

                    @Override
                    public void b(f4.a.f.b bVar) {
                        // disposables may be null, in which case nothing is registered.
                        f4.a.f.a apiRequest = disposables;
                        if (null != apiRequest) {
                            apiRequest.d(bVar);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.i("Rx-Complete", REP);
                    }
                });

        return p3.r.a;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        // Builds a fresh instance through f and then runs h, so each start gets its own scope.
        return ((RepresentativeInfoFetch) (Object) f(obj, (p3.w.d) obj2)).h(p3.r.a);
    }

    @Override
    public final p3.w.d<p3.r> f(Object obj, p3.w.d<?> completion) {
        // params is passed on as the same map, so later changes by the caller show up in the
        // request.
        RepresentativeInfoFetch representativeInfoFetch = new RepresentativeInfoFetch(viewModel, params, context, disposables, completion);
        representativeInfoFetch.scope = (w3.a.a0) obj;
        return (p3.w.d<p3.r>) (p3.w.d) representativeInfoFetch;
    }
}
