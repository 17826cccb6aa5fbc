package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;

import com.quasarex.model.VehicleTypePermitLicenseModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Loads vehicle types for the maker given in params under the tag "VehicleTypes". Unlike the other
 * loaders, it has no error LiveData.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.PermitLicenseAddNewVehicleViewModel$fastFetchVehicleTypes$1", f = "PermitLicenseAddNewVehicleViewModel.kt", l = {}, m = "invokeSuspend")
public final class FastVehicleTypesCoroutine extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;

    public final PermitLicenseAddNewVehicleViewModel viewModel;

    public final HashMap params;

    public final Context context;

    public final f4.a.f.a disposables;

    public FastVehicleTypesCoroutine(PermitLicenseAddNewVehicleViewModel vm, HashMap pm, Context ct, f4.a.f.a rqDp, p3.w.d cont) {
        super(2, cont);
        this.viewModel = vm;
        this.params = pm;
        this.context = ct;
        this.disposables = rqDp;
    }

    @Override
    public final Object d(Object value, Object completion) {
        return ((FastVehicleTypesCoroutine) (Object) this.f(value, (p3.w.d) completion)).h(p3.r.a);
    }

    @Override
    public final p3.w.d<p3.r> f(Object value, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        FastVehicleTypesCoroutine coroutine = new FastVehicleTypesCoroutine(
                this.viewModel, this.params, this.context, this.disposables, completion
        );
        coroutine.scope = (w3.a.a0) value;
        return (p3.w.d<p3.r>) (p3.w.d) coroutine;
    }

    @Override
    public final Object h(Object result) {
        d4.v.w.i3(result);

        ApiClient.INSTANCE.makeCallPost(
                "https://mobileapp.transit.example/Live/V1/VehicleTypeByMaker"
                , "VehicleTypes", this.params, true, this.context
        ).c(new f4.a.h.c() {
            @Override
            public Object apply(Object o) {
                JSONObject json = (JSONObject) o;
                p3.y.c.j.g(json, "json");
                try {
                    Log.d("Rx-Resp-" + "VehicleTypes", "" + json);
                    // A non-success status has no else branch. Nothing is stored, and vehicleTypes
                    // keeps whatever it held.
                    if (ApiClient.INSTANCE.isStatusCode("VehicleTypes", json)) {
                        viewModel.vehicleTypes.k(ModelParser.INSTANCE.parseResultList(json, VehicleTypePermitLicenseModel.class));
                    }
                } catch (Exception e) {
                    // Parse failures are only logged, so observers get no value at all for this
                    // response.
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append("VehicleTypes").toString());
                }
                // Returns the response itself, so d below casts its item to JSONObject.
                return json;
            }
        }).d(f4.a.k.a.b_4).g(new f4.a.c() {
            @Override
            public void b(f4.a.f.b d) {
                p3.y.c.j.g(d, "d");
                f4.a.f.a compositeDisposable = disposables;
                if (compositeDisposable != null) {
                    compositeDisposable.d(d);
                }
            }

            @Override
            public void c(Throwable e) {
                p3.y.c.j.g(e, "e");
                // A transport failure stores an empty list, so observers see "no types" rather
                // than an error message.
                viewModel.vehicleTypes.k(new ArrayList<>());
                ApiClient.INSTANCE.logError("VehicleTypes", e);
            }

            @Override
            public void d(Object o) {
                p3.y.c.j.g((JSONObject) o, "model");
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", "VehicleTypes");
            }
        });
        return p3.r.a;
    }
}
