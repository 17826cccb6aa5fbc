package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.model.SharjahCompanyActivityModels;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiClient;
import app.ui.util.UiHelper;

/**
 * Task that posts the supplied params to fetch company activity types and fills companyActivities
 * with them.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.PermitLicenseSharjahRegistrationViewModel$fastFetchPermitTypes$1", f = "PermitLicenseSharjahRegistrationViewModel.kt", l = {}, m = "invokeSuspend")
public final class FastFetchPermitTypesTask extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final PermitLicenseSharjahRegistrationViewModel viewModel;
    public final Context context;
    // The same map instance is passed to every copy made by f, so later changes to it reach the
    // request.
    public final HashMap params;
    public final f4.a.f.a compositeDisposable;

    public final class PermitTypesMapper implements f4.a.h.c {

        @Override
        public Object apply(Object o) {
            JSONObject json = (JSONObject) o;
            p3.y.c.j.g(json, "json");
            try {
                Log.d("RxResp-" + "GET_PERMIT_TYPES", "" + json);
                // Only a success status replaces companyActivities; other statuses leave it
                // unchanged.
                if (ApiClient.INSTANCE.isStatusCode("GET_PERMIT_TYPES", json)) {
                    ArrayList<SharjahCompanyActivityModels> permitTypes = new ArrayList<>();
                    JSONArray data = json.getJSONArray("Result");
                    int size = data.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject objInfo = data.getJSONObject(i);
                        // A missing ActivityID becomes 0 and a missing ActivityName becomes "", so
                        // each array entry yields one model.
                        int id = objInfo.optInt("ActivityID");
                        String type = objInfo.optString("ActivityName");
                        p3.y.c.j.c(type, "type");
                        SharjahCompanyActivityModels permitType = new SharjahCompanyActivityModels(id, type);
                        permitTypes.add(permitType);
                    }
                    // Delivered only after the whole array is read; an exception midway delivers
                    // nothing, and an empty array delivers an empty list.
                    FastFetchPermitTypesTask.this.viewModel.companyActivities.k(permitTypes);
                }
            } catch (Exception e) {
                UiHelper.logDebugException("", e, "Exc_GET_PERMIT_TYPES");
            }
            // Returns the input response unchanged, so the observer receives the JSONObject it
            // casts in d.
            return json;
        }
    }

    public final class PermitTypesObserver implements f4.a.c {

        @Override
        public void b(f4.a.f.b d) {
            p3.y.c.j.g(d, "d");
            f4.a.f.a disposables = FastFetchPermitTypesTask.this.compositeDisposable;
            if (disposables != null) {
                disposables.d(d);
            }
        }

        @Override
        public void c(Throwable e) {
            p3.y.c.j.g(e, "e");
            // Failures are only logged; companyActivities keeps its previous value.
            ApiClient.INSTANCE.logError("GET_PERMIT_TYPES", e);
        }

        @Override
        public void d(Object o) {
            p3.y.c.j.g((JSONObject) o, "t");
        }

        @Override
        public void onComplete() {
            Log.i("Rx-Complete", "GET_PERMIT_TYPES");
        }
    }

    public FastFetchPermitTypesTask(PermitLicenseSharjahRegistrationViewModel permitLicenseSharjahRegistrationViewModel, Context context, HashMap hashMap, f4.a.f.a compositeDisposable, p3.w.d completion) {
        super(2, completion);
        this.viewModel = permitLicenseSharjahRegistrationViewModel;
        this.context = context;
        this.params = hashMap;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public final p3.w.d<p3.r> f(Object value, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        FastFetchPermitTypesTask fastFetchPermitTypesTask = new FastFetchPermitTypesTask(this.viewModel, this.context, this.params, this.compositeDisposable, completion);
        fastFetchPermitTypesTask.scope = (w3.a.a0) value;
        return (p3.w.d<p3.r>) (p3.w.d) fastFetchPermitTypesTask;
    }

    @Override
    public final Object d(Object value, Object continuation) {
        // Builds the copy through f and runs its body, so each call issues one POST.
        return ((FastFetchPermitTypesTask) (Object) f(value, (p3.w.d) continuation)).h(p3.r.a);
    }

    @Override
    public final Object h(Object result) {
        d4.v.w.i3(result);
        ApiClient apiClient = ApiClient.INSTANCE;
        Context context = this.context;
        // The tag "GET_PERMIT_TYPES" here must match the tag the mapper and observer use for
        // status checks and logs.
        apiClient.makeCallPost("https://api.transit.example/Live/V1/SharjahCompanyActivity", "GET_PERMIT_TYPES", this.params, true, context).c(new PermitTypesMapper()).d(f4.a.k.a.b_4).g(new PermitTypesObserver());
        return p3.r.a;
    }
}
