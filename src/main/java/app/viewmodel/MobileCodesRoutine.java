package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.ui.util.UiHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@p3.w.j.a.e(c = "com.quasarex.viewmodel.PermitLicenseAddDriverViewModel$fastFetchMobileCodes$1", f = "PermitLicenseAddDriverViewModel.kt", l = {}, m = "invokeSuspend")
public final class MobileCodesRoutine extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final DriverViewModel viewModel;
    public final f4.a.f.a disposables;
    public final Context context;


    public MobileCodesRoutine(DriverViewModel driverViewModel, Context c, f4.a.f.a compositeDisposable, p3.w.d eval) {
        super(2, eval);
        this.viewModel = driverViewModel;
        this.context = c;
        this.disposables = compositeDisposable;
    }

    @Override
    public final Object h(Object source) {
        d4.v.w.i3(source);
        ApiClient.requestWithDefaults$default(ApiClient.INSTANCE, "https://mobileapp.transit.example/Live/V1/MobileCode", "Mobile_Codes", null, false, context, 12)
                .c(new f4.a.h.c() {
            @Override
            public Object apply(Object response) {
                JSONObject json = (JSONObject) response;
                p3.y.c.j.g(json, "json");
                try {
                    Log.d("RxResp-" + "Mobile_Codes", "" + json);
                    if (ApiClient.INSTANCE.isStatusCode("Mobile_Codes", json)) {
                        ArrayList<String> mobileCodes = new ArrayList<>();
                        JSONArray jsonArray = json.getJSONArray("Result");
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            ApiClient apiClient = ApiClient.INSTANCE;
                            String code = jsonArray.getJSONObject(i).getString("MobileCode");
                            p3.y.c.j.c(code, "jsonArr.getJSONObject(in\u2026).getString(\"MobileCode\")");
                            mobileCodes.add(apiClient.formatMobileCode(code));
                        }
                        MobileCodesRoutine.this.viewModel.mobileCodes.k(mobileCodes);
                    }
                } catch (Exception exception) {
                    UiHelper.logDebugException("", exception, UiHelper.newBuilder("Exc_").append("Mobile_Codes").toString());
                }
                return MobileCodesRoutine.this.viewModel.mobileCodes;
            }
        }).d(f4.a.k.a.b_4).g(new f4.a.c() {
            @Override
            public void b(f4.a.f.b d) {
                p3.y.c.j.g(d, "d");
                f4.a.f.a disposables = MobileCodesRoutine.this.disposables;
                if (disposables != null) {
                    disposables.d(d);
                }
            }

            @Override
            public void c(Throwable e) {
                p3.y.c.j.g(e, "e");
                MobileCodesRoutine.this.viewModel.mobileCodes.k(new ArrayList<>());
                ApiClient.INSTANCE.logError("Mobile_Codes", e);
            }

            @Override
            public void d(Object t) {
                p3.y.c.j.g((LiveData) t, "t");
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", "Mobile_Codes");
            }
        });
        return p3.r.a;
    }

    @Override
    public final p3.w.d<p3.r> f(Object value, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        DriverViewModel viewModel = this.viewModel;
        Context context = this.context;
        MobileCodesRoutine fetchRoutine = new MobileCodesRoutine(viewModel, context, disposables, completion);
        fetchRoutine.scope = (w3.a.a0) value;
        return (p3.w.d<p3.r>) (p3.w.d) fetchRoutine;
    }

    @Override
    public final Object d(Object source, Object e) {
        p3.w.d completion = (p3.w.d) e;
        p3.y.c.j.g(completion, "completion");
        DriverViewModel viewModel = this.viewModel;
        Context context = this.context;
        MobileCodesRoutine fetchRoutine = new MobileCodesRoutine(viewModel, context, disposables, completion);
        fetchRoutine.scope = (w3.a.a0) source;
        return fetchRoutine.h(p3.r.a);
    }
}
