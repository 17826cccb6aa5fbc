package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;
import com.quasarex.model.VehiclePermitLicenseModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Posts params to the vehicle-model endpoint. Logs and status checks use the tag "VehicleTypes",
 * and parsed rows land in vehiclePermitLiveData as VehiclePermitLicenseModel.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.PermitLicenseAddNewVehicleViewModel$fastFetchVehicleModels$1", f = "PermitLicenseAddNewVehicleViewModel.kt", l = {}, m = "invokeSuspend")
public final class VehicleModelsFetch extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object>
    {
        public w3.a.a0 scope;
        public final PermitLicenseAddNewVehicleViewModel viewModel;
        public final HashMap params;
        public final Context context;
        public final f4.a.f.a disposables;

        public VehicleModelsFetch(
                PermitLicenseAddNewVehicleViewModel viewModel,
                HashMap params,
                Context context,
                f4.a.f.a disposables,
                p3.w.d completion
        ) {
                super(2, completion);
                this.viewModel = viewModel;
                this.params = params;
                this.context = context;
                this.disposables = disposables;
        }

        @Override
        public final Object d(Object arg1, Object arg2) {
                // Builds a fresh instance bound to the given completion and runs its body at once.
                return ((VehicleModelsFetch) (Object) f(arg1, (p3.w.d) arg2)).h(p3.r.a);
        }

        @Override
        public final p3.w.d<p3.r> f(Object scopeObject, p3.w.d<?> completion) {
                p3.y.c.j.g(completion, "completion");
                // The captured viewModel, params, context and disposables references are shared
                // with the new instance.
                VehicleModelsFetch newInstance = new VehicleModelsFetch
                        (viewModel, params, context, disposables, completion);
                newInstance.scope = (w3.a.a0) scopeObject;
                return (p3.w.d<p3.r>) (p3.w.d) newInstance;
        }

        @Override
        public final Object h(Object arg1) {
                d4.v.w.i3(arg1);
                ApiClient.INSTANCE.makeCallPost("https://api.transport.example/Live/V1/VehicleModel", "VehicleTypes",
                        this.params, true, this.context)
                        .c(new f4.a.h.c() {
                                @Override
                                public Object apply(Object arg1) {
                                        p3.y.c.j.g((JSONObject) arg1, "json");
                                        try {
                                                Log.d("Rx-Resp-" + "VehicleTypes", "" + arg1);
                                                // Only a success status replaces the list. Any other
                                                // status leaves vehiclePermitLiveData as it was.
                                                if (ApiClient.INSTANCE.isStatusCode("VehicleTypes", (JSONObject) arg1)) {
                                                        viewModel.vehiclePermitLiveData.k(ModelParser.parseList((JSONObject) arg1,
                                                                VehiclePermitLicenseModel.class));
                                                }
                                        } catch (Exception exc1) {
                                                // A parse failure is logged and swallowed, so the
                                                // stream continues with the raw JSON instead of
                                                // erroring.
                                                UiHelper.logDebugException("", exc1, UiHelper.newBuilder("Rx-Exc-").append("VehicleTypes").toString());
                                        }
                                        // The raw JSON is passed on unchanged, whichever branch
                                        // ran.
                                        return (JSONObject) arg1;
                                }
                        }).d(f4.a.k.a.b_4).g(new f4.a.c() {
                                @Override
                                public void b(f4.a.f.b disposable) {
                                        p3.y.c.j.g(disposable, "d");
                                        f4.a.f.a compositeDisposable = disposables;
                                        // A null disposables means the subscription is not
                                        // tracked.
                                        if (compositeDisposable != null) {
                                                compositeDisposable.d(disposable);
                                        }
                                }

                                @Override
                                public void c(Throwable error) {
                                        p3.y.c.j.g(error, "e");
                                        // A transport error stores an empty list, whereas a bad
                                        // status leaves the old list in place.
                                        viewModel.vehiclePermitLiveData.k(new ArrayList<VehiclePermitLicenseModel>());
                                        ApiClient.INSTANCE.logError("VehicleTypes", error);
                                }

                                @Override
                                public void d(Object arg1) {
                                        // Items are only checked for null. All state changes
                                        // happen in the mapper above.
                                        p3.y.c.j.g((JSONObject) arg1, "model");
                                }

                                @Override
                                public void onComplete() {
                                        Log.i("Rx-Complete", "VehicleTypes");
                                }
                        });
                return p3.r.a;
        }
}
