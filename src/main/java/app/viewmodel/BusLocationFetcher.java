package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;
import com.quasarex.R;
import com.quasarex.model.UserModel;

import java.util.HashMap;

import org.json.JSONObject;

@p3.w.j.a.e(
   c = "com.quasarex.viewmodel.BusScheduleActivityViewModel$getBusLocation$1",
   f = "BusScheduleActivityViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class BusLocationFetcher extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
   public w3.a.a0 scope;
   public final BusScheduleViewModel $receiver;
   public final String $vehicleId;
   public final int $routeId;
   public final String $tag;
   public final Context $context;
   public final f4.a.f.a $callback;

   public BusLocationFetcher(BusScheduleViewModel receiver, String vehicleId, int routeId, String tag, Context context, f4.a.f.a callback, p3.w.d completion) {
      super(2, completion);
      this.$receiver = receiver;
      this.$vehicleId = vehicleId;
      this.$routeId = routeId;
      this.$tag = tag;
      this.$context = context;
      this.$callback = callback;
   }

   @Override
   public final p3.w.d<p3.r> f(Object scope, p3.w.d<?> completion) {
      p3.y.c.j.g(completion, "completion");
      BusLocationFetcher fetcher = new BusLocationFetcher(this.$receiver, this.$vehicleId, this.$routeId, this.$tag, this.$context, this.$callback, completion);
      fetcher.scope = (w3.a.a0) scope;
      return (p3.w.d<p3.r>) (p3.w.d) fetcher;
   }

   @Override
   public final Object d(Object scope, Object completion) {
      return ((BusLocationFetcher) (Object) this.f(scope, (p3.w.d) completion)).h(p3.r.a);
   }

   @Override
   public final Object h(Object result) {
      d4.v.w.i3(result);
      // The schedule status message is cleared before the request goes out.
      BusScheduleViewModel.getStatusMsgBusSchedule(this.$receiver).k("");
      // The vehicle id doubles as the request tag for logging and for the status check.
      String requestTag = this.$vehicleId;
      HashMap map = new HashMap<>();
      map.put("Lang", LocaleUtils.INSTANCE.getLanguageCode());
      UserModel model = (UserModel) UserModel.Companion.getLiveDataUserModel().d();
      String userId;
      // An empty user id is sent as "0". A missing model or a null id is sent as "".
      if (p3.y.c.j.b(model != null ? model.getUserId() : null, "")) {
         userId = "0";
      } else {
         // The model is read a second time here, so it can differ from the one checked above.
         UserModel currentModel = (UserModel) UserModel.Companion.getLiveDataUserModel().d();
         if (currentModel != null) {
            userId = currentModel.getUserId();
            if (userId == null) {
               userId = "";
            }
         } else {
            userId = "";
         }
      }

      map.put("UserID", userId);
      // The route id is sent as decimal text, e.g. 5 becomes "5".
      map.put("Mode", "" + this.$routeId);
      Log.e(requestTag, UiHelper.appendAndStoreCopy(new StringBuilder().append(""), this.$tag, map, "VehicleId", "addRouteHistory: hashParams=> ")
            .append(map).toString());
      ApiClient.INSTANCE.makeCallPost("https://mobileapp.transport.example/Live/V2/VehicleMonitoringVehicleId", requestTag, map, true, this.$context)
            .c(new f4.a.h.c() {
         @Override
         public Object apply(Object response) {
            JSONObject json = (JSONObject) response;
            p3.y.c.j.g(json, "json");

            try {
               Log.d("Rx-Resp-" + requestTag, "" + json);
               if (ApiClient.INSTANCE.isStatusCode(requestTag, json)) {
                  // On an accepted status, the whole JSON response becomes the bus-location value.
                  p3.f busLocation = BusLocationFetcher.this.$receiver.busLocation;
                  p3.a.k property = BusScheduleViewModel.delegatedProperties[10];
                  ((d4.q.t) busLocation.getValue()).k(json);
               } else {
                  BusScheduleViewModel.getMsgBusLocation(BusLocationFetcher.this.$receiver).k(ApiClient.INSTANCE.getStatusDescription(BusLocationFetcher.this.$context, json));
               }
            } catch (Exception e) {
               UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(requestTag).toString());
               // A failure while handling the response still shows the server's status
               // description, not the generic message.
               BusScheduleViewModel.getMsgBusLocation(BusLocationFetcher.this.$receiver).k(ApiClient.INSTANCE.getStatusDescription(BusLocationFetcher.this.$context, json));
            }

            p3.f busLocation = BusLocationFetcher.this.$receiver.busLocation;
            p3.a.k property = BusScheduleViewModel.delegatedProperties[10];
            return (d4.q.t) busLocation.getValue();
         }
      }).d(f4.a.k.a.b_4).g(new f4.a.c() {
         @Override
         public void b(f4.a.f.b disposable) {
            p3.y.c.j.g(disposable, "d");
            f4.a.f.a callback = BusLocationFetcher.this.$callback;
            if (callback != null) {
               callback.d(disposable);
            }

         }

         @Override
         public void c(Throwable e) {
            p3.y.c.j.g(e, "e");
            // A Throwable shows the generic message resolved for the device locale.
            BusScheduleViewModel.getMsgBusLocation(BusLocationFetcher.this.$receiver).k(LocaleUtils.INSTANCE.getStringForDeviceLocale(BusLocationFetcher.this.$context, R.string.err_general_msg));
            ApiClient.INSTANCE.logError(requestTag, e);
         }

         @Override
         public void d(Object value) {
            p3.y.c.j.g((LiveData) value, "t");
         }

         @Override
         public void onComplete() {
            Log.i("Rx-Complete", requestTag);
         }
      });
      return p3.r.a;
   }
}
