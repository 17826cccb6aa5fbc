package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;
import com.quasarex.model.DriverVehiclePermitModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

@p3.w.j.a.e(
   c = "com.quasarex.viewmodel.PermitLicenseAddDriverViewModel$fastFetchVehiclePermits$1",
   f = "PermitLicenseAddDriverViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FetchVehiclePermitsFetcher extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
   public w3.a.a0 scope;
   public final DriverViewModel $receiver;
   public final Context $context;
   public final f4.a.f.a $callback;

   public FetchVehiclePermitsFetcher(DriverViewModel receiver, Context context, f4.a.f.a callback, p3.w.d completion) {
      super(2, completion);
      this.$receiver = receiver;
      this.$context = context;
      this.$callback = callback;
   }

   @Override
   public final p3.w.d<p3.r> f(Object scope, p3.w.d<?> completion) {
      p3.y.c.j.g(completion, "completion");
      FetchVehiclePermitsFetcher fetcher = new FetchVehiclePermitsFetcher(this.$receiver, this.$context, this.$callback, completion);
      fetcher.scope = (w3.a.a0) scope;
      return (p3.w.d<p3.r>) (p3.w.d) fetcher;
   }

   @Override
   public final Object d(Object scope, Object completion) {
      p3.w.d continuation = (p3.w.d) completion;
      p3.y.c.j.g(continuation, "completion");
      // Does the same as f followed by h, in one step.
      FetchVehiclePermitsFetcher fetcher = new FetchVehiclePermitsFetcher(this.$receiver, this.$context, this.$callback, continuation);
      fetcher.scope = (w3.a.a0) scope;
      return fetcher.h(p3.r.a);
   }

   @Override
   public final Object h(Object result) {
      // The request map comes from UiHelper.emptyMapFor, given the incoming result.
      HashMap map = UiHelper.emptyMapFor(result);
      ApiClient.INSTANCE.makeCallPost("https://mobileapp.transport.example/Live/V1/VehiclePermit", "VehiclePermits", map, true, this.$context)
            .c(new f4.a.h.c() {
         @Override
         public Object apply(Object response) {
            JSONObject json = (JSONObject) response;
            p3.y.c.j.g(json, "json");

            try {
               Log.d("Rx-Resp-" + "VehiclePermits", "" + json);
               if (ApiClient.INSTANCE.isStatusCode("VehiclePermits", json)) {
                  FetchVehiclePermitsFetcher.this.$receiver.vehiclePermits.k(ModelParser.instance.parseList(json, DriverVehiclePermitModel.class));
               }
            } catch (Exception e) {
               UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append("VehiclePermits").toString());
            }

            return json;
         }
      }).d(f4.a.k.a.b_4).g(new f4.a.c() {
         @Override
         public void b(f4.a.f.b disposable) {
            p3.y.c.j.g(disposable, "d");
            f4.a.f.a callback = FetchVehiclePermitsFetcher.this.$callback;
            if (callback != null) {
               callback.d(disposable);
            }

         }

         @Override
         public void c(Throwable e) {
            p3.y.c.j.g(e, "e");
            // Observers get an empty list here rather than no update at all.
            FetchVehiclePermitsFetcher.this.$receiver.vehiclePermits.k(new ArrayList<>());
            ApiClient.INSTANCE.logError("VehiclePermits", e);
         }

         @Override
         public void d(Object value) {
            p3.y.c.j.g((JSONObject) value, "model");
         }

         @Override
         public void onComplete() {
            Log.i("Rx-Complete", "VehiclePermits");
         }
      });
      return p3.r.a;
   }
}
