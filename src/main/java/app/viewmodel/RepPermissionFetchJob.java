package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.R;
import com.quasarex.model.RepresentativeInformationModel;

import java.util.HashMap;

import org.json.JSONObject;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

/**
 * Fetches representative permission details and builds one RepresentativeInformationModel from
 * four Result fields. A bad status or a request failure fills errorMessage.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.PermitLicenseViewInfoViewModel$fastFetchRepresentativePermissionInfo$1", f = "PermitLicenseViewInfoViewModel.kt", l = {}, m = "invokeSuspend")
public final class RepPermissionFetchJob extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final PermitLicenseViewInfoViewModel viewModel;
    public final HashMap params;
    public final Context context;
    public final f4.a.f.a disposables;

    public RepPermissionFetchJob(PermitLicenseViewInfoViewModel permitLicenseViewInfoViewModel, HashMap hashMap, Context context, f4.a.f.a disposables, p3.w.d dVar) {
        super(2, dVar);
        this.viewModel = permitLicenseViewInfoViewModel;
        this.params = hashMap;
        this.context = context;
        this.disposables = disposables;
    }

    @Override
    public final p3.w.d<p3.r> f(Object obj, p3.w.d<?> dVar) {
        p3.y.c.j.g(dVar, "completion");
        RepPermissionFetchJob ftchJob = new RepPermissionFetchJob(this.viewModel, this.params, this.context, this.disposables, dVar);
        ftchJob.scope = (w3.a.a0) obj;
        return (p3.w.d<p3.r>) (p3.w.d) ftchJob;
    }

    @Override
    public final Object d(Object obj, Object dVar) {
        return ((RepPermissionFetchJob) (Object) f(obj, (p3.w.d) dVar)).h(p3.r.a);
    }

    public final class RepPermissionFetchObserver implements f4.a.c {
        @Override
        public void onComplete() {
            Log.i("Rx-Complete", "RepPermission");
        }

        @Override
        public void c(Throwable th) {
            p3.y.c.j.g(th, "e");
            // Transport failures get the generic message in the device locale.
            RepPermissionFetchJob.this.viewModel.errorMessage.k(LocaleUtils.INSTANCE.getStringForDeviceLocale(RepPermissionFetchJob.this.context, R.string.err_general_msg));
            ApiClient.INSTANCE.logError("RepPermission", th);
        }

        @Override
        public void d(Object obj) {
            p3.y.c.j.g((JSONObject) obj, "model");
        }

        @Override
        public void b(f4.a.f.b bVar) {
            p3.y.c.j.g(bVar, "d");
            f4.a.f.a disposables = RepPermissionFetchJob.this.disposables;
            if (disposables != null) {
                disposables.d(bVar);
            }
        }
    }

    @Override
    public final Object h(Object obj) {
        d4.v.w.i3(obj);
        // errorMessage gets an empty string first, so any message seen after this call comes from
        // this request.
        this.viewModel.errorMessage.k("");
        RepPermissionFetchObserver repPermissionFetchObserver = new RepPermissionFetchObserver();
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.cityservice.example/Live/V1/RepPermissionInfo", "RepPermission", this.params, true, this.context).c(new f4.a.h.c() {
            @Override
            public Object apply(Object obj2) {
                String str = "RepPermission";
                JSONObject jSONObject = (JSONObject) obj2;
                p3.y.c.j.g(jSONObject, "json");
                try {
                    Log.d("Rx-Resp-" + str, "" + jSONObject);
                    if (ApiClient.INSTANCE.isStatusCode(str, jSONObject)) {
                        // optJSONObject returns null for a missing or non-object Result. In that
                        // case nothing is passed on and no error text is given, even though the
                        // status was success.
                        JSONObject optJSONObject = jSONObject.optJSONObject("Result");
                        if (optJSONObject != null) {
                            // Missing keys give empty strings rather than null.
                            String optString = optJSONObject.optString("ReprsentativeName", "");
                            String optString2 = optJSONObject.optString("SponsorName", "");
                            String optString3 = optJSONObject.optString("Profession", "");
                            String optString4 = optJSONObject.optString("Nationality", "");
                            // The name goes in the second argument, Nationality in the fifth, and
                            // Profession and SponsorName in the eleventh and twelfth. The other
                            // slots are null, and 1005 is passed as given.
                            RepresentativeInformationModel representativeInformationModel = new RepresentativeInformationModel(null, optString, null, null, optString4, null, null, null, null, null, optString3, optString2, 1005, null);
                            RepPermissionFetchJob.this.viewModel.representativeInfo.k(representativeInformationModel);
                        }
                    } else {
                        RepPermissionFetchJob.this.viewModel.errorMessage.k(ApiClient.INSTANCE.getStatusDescription(RepPermissionFetchJob.this.context, jSONObject));
                    }
                } catch (Exception e) {
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(str).toString());
                }
                return jSONObject;
            }
        }).d(f4.a.k.a.b_4).g(repPermissionFetchObserver);
        return p3.r.a;
    }
}
