package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.model.PlateCategoryModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;

/**
 * Posts params to the PlateCategory endpoint and fills plateCategoryLiveData in VehicleViewModel.
 * No error message is produced: a failed request gives an empty list and a bad status gives
 * nothing.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.PermitLicenseAddNewVehicleViewModel$fastFetchPlateCategories$1", f = "PermitLicenseAddNewVehicleViewModel.kt", l = {}, m = "invokeSuspend")
public final class PlateCategoryFetchJob extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final VehicleViewModel viewModel;
    public final HashMap params;
    public final Context context;
    public final f4.a.f.a disposables;

    public PlateCategoryFetchJob(VehicleViewModel vehicleViewModel, HashMap hashMap, Context context, f4.a.f.a disposables, p3.w.d dVar) {
        super(2, dVar);
        this.viewModel = vehicleViewModel;
        this.params = hashMap;
        this.context = context;
        this.disposables = disposables;
    }

    @Override
    public final p3.w.d<p3.r> f(Object obj, p3.w.d<?> dVar) {
        p3.y.c.j.g(dVar, "completion");
        PlateCategoryFetchJob plateCategoryFetchJob = new PlateCategoryFetchJob(this.viewModel, this.params, this.context, this.disposables, dVar);
        plateCategoryFetchJob.scope = (w3.a.a0) obj;
        return (p3.w.d<p3.r>) (p3.w.d) plateCategoryFetchJob;
    }

    @Override
    public final Object d(Object obj, Object dVar) {
        return ((PlateCategoryFetchJob) (Object) f(obj, (p3.w.d) dVar)).h(p3.r.a);
    }

    public  final class PlateCategoryFetchObserver implements f4.a.c {
        @Override
        public void onComplete() {
            Log.i("Rx-Complete", "PlateCategory");
        }

        @Override
        public void c(Throwable th) {
            p3.y.c.j.g(th, "e");
            // On failure the list gets an empty ArrayList rather than being left alone, so the
            // failure shows up as zero categories.
            PlateCategoryFetchJob.this.viewModel.plateCategoryLiveData.k(new ArrayList<>());
            ApiClient.INSTANCE.logError("PlateCategory", th);
        }

        @Override
        public void d(Object obj) {
            p3.y.c.j.g((JSONObject) obj, "model");
        }

        @Override
        public void b(f4.a.f.b bVar) {
            p3.y.c.j.g(bVar, "d");
            f4.a.f.a disposables = PlateCategoryFetchJob.this.disposables;
            if (disposables != null) {
                disposables.d(bVar);
            }
        }
    }

    @Override
    public final Object h(Object obj) {
        d4.v.w.i3(obj);
        // The same tag names the request, the log lines and the status check.
        final String str = "PlateCategory";
        PlateCategoryFetchObserver plateCategoryFetchObserver = new PlateCategoryFetchObserver();
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.cityservice.example/Live/V1/PlateCategory", str, this.params, true, this.context).c(new f4.a.h.c() {
            @Override
            public Object apply(Object obj2) {
                JSONObject jSONObject = (JSONObject) obj2;
                p3.y.c.j.g(jSONObject, "json");
                try {
                    Log.d("Rx-Resp-" + str, "" + jSONObject);
                    // A non-success status is ignored here. Unlike the failure path, the list is
                    // left untouched.
                    if (ApiClient.INSTANCE.isStatusCode(str, jSONObject)) {
                        PlateCategoryFetchJob.this.viewModel.plateCategoryLiveData.k(ModelParser.instance.parseList(jSONObject, PlateCategoryModel.class));
                    }
                } catch (Exception e) {
                    // Parse errors are only logged, so the list is also left untouched in that
                    // case.
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(str).toString());
                }
                return jSONObject;
            }
        }).d(f4.a.k.a.b_4).g(plateCategoryFetchObserver);
        return p3.r.a;
    }
}
