package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;
import com.quasarex.model.VehicleMakerModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Sends one POST of params under the tag "VehicleMakers" and routes the outcome into
 * viewModel.vehicleMakerLiveData.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.PermitLicenseAddNewVehicleViewModel$fastFetchVehicleMakers$1", f = "PermitLicenseAddNewVehicleViewModel.kt", l = {}, m = "invokeSuspend")
public final class VehicleMakersFetch extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final PermitLicenseAddNewVehicleViewModel viewModel;
    public final HashMap params;
    public final Context context;
    public final f4.a.f.a disposables;

    public VehicleMakersFetch(PermitLicenseAddNewVehicleViewModel viewModel, HashMap params, Context context, 
            f4.a.f.a disposables, p3.w.d completion) {
        super(2, completion );
        this.viewModel = viewModel;
        this.params = params;
        this.context = context;
        this.disposables = disposables;
    }

    @Override 
    public final Object d(Object arg1, Object arg2) {
        return ((VehicleMakersFetch) (Object) f(arg1, (p3.w.d) arg2 )).h(p3.r.a);
    }
        @Override 
    public final p3.w.d<p3.r> f(Object scopeObject, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        // Each call builds a fresh instance bound to the given completion. The viewModel, params,
        // context and disposables references are shared with it.
        VehicleMakersFetch newInstance = new VehicleMakersFetch(this.viewModel, this.params, this.context, this.disposables, completion);
        newInstance.scope = (w3.a.a0) 
            scopeObject;
        return (p3.w.d<p3.r>) (p3.w.d) newInstance;
    }
    @Override
    public final Object h(Object arg1) {
        d4.v.w.i3(arg1 );
        ApiClient.INSTANCE.makeCallPost("https://api.transport.example/Live/V1/VehicleMake", "VehicleMakers", 
        params, true,context).c(new f4.a.h.c() {
                @Override
                public Object apply(Object arg1) {
                    p3.y.c.j.g((JSONObject) arg1, "json");
                    try {
                        Log.d("Rx-Resp-" + "VehicleMakers", "" + arg1 );
                        // Only a success status replaces the list. Any other status leaves
                        // vehicleMakerLiveData untouched.
                        if (ApiClient.INSTANCE.isStatusCode("VehicleMakers", (JSONObject) arg1 )) {
                            viewModel.vehicleMakerLiveData.k(ModelParser.parseList((JSONObject) arg1 , VehicleMakerModel.class));
                        }

                    }
                    catch (Exception exc1) {
                       // A parse failure is logged and swallowed, so the stream goes on with the
                       // raw JSON instead of erroring.
                       UiHelper.logDebugException("", exc1, UiHelper.newBuilder("Rx-Exc-").append("VehicleMakers").toString());
                    }
                    // The raw JSON is passed on unchanged, whichever branch ran above.
                    return (JSONObject) arg1 ;
                }
            }).d(f4.a.k.a.b_4).g(new f4.a.c() {
                @Override 
                public void b(f4.a.f.b disposable) {
                    p3.y.c.j.g(disposable, "d");
                    f4.a.f.a compositeDisposable = disposables;
                    // disposables may be null. The subscription is then not tracked and cannot be
                    // cleared through it.
                    if (compositeDisposable != null) {
                        compositeDisposable.d(disposable);
                    }
                }

                @Override 
                public void c(Throwable error) {
                    p3.y.c.j.g(error, "e");
                    // A transport error replaces the list with an empty one. A bad status code, by
                    // contrast, leaves the list as it was.
                    viewModel.vehicleMakerLiveData.k(new ArrayList<VehicleMakerModel>());
                    ApiClient.INSTANCE.logError("VehicleMakers", error);
                }

                @Override 
                public void d(Object arg1) 
                {
                    p3.y.c.j.g((JSONObject) arg1, "model");
                }
                @Override 

                public void onComplete() {
                    Log.i("Rx-Complete", "VehicleMakers");
                }
            });
        return p3.r.a;
    }
 
}
