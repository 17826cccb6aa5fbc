/*
 * Coroutine body that requests a vehicle's live position once and routes the reply into
 * BusScheduleActivityViewModel's LiveData. invokeSuspend clears the status message, builds the
 * POST parameters (language, user id, mode) and starts an Rx chain. Its map step posts the JSON to
 * the bus-location LiveData on a good status, or a status description to the location message
 * otherwise. The observer registers its Disposable in the shared CompositeDisposable and reports
 * transport errors as a generic message. create and invoke build a fresh copy per launch, and
 * nothing suspends, so invokeSuspend finishes as soon as the chain is subscribed.
 */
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

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.quasarex.viewmodel.BusScheduleActivityViewModel$getBusLocation$1",
   f = "BusScheduleActivityViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class BusLocationFetcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
   // Scope set by create; invokeSuspend does not read it.
   public kotlinx.coroutines.CoroutineScope scope;
   public final BusScheduleActivityViewModel $receiver;
   // Doubles as the request tag passed to ApiClient and used in every log line of the chain.
   public final String $vehicleId;
   // Sent as the Mode parameter in decimal text, so route 3 becomes "3".
   public final int $routeId;
   public final String $tag;
   public final Context $context;
   // May be null; then the subscription's Disposable is not tracked anywhere.
   public final io.reactivex.disposables.CompositeDisposable $callback;

   public BusLocationFetcher(BusScheduleActivityViewModel receiver, String vehicleId, int routeId, String tag, Context context, io.reactivex.disposables.CompositeDisposable callback, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.$receiver = receiver;
      this.$vehicleId = vehicleId;
      this.$routeId = routeId;
      this.$tag = tag;
      this.$context = context;
      this.$callback = callback;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object scope, kotlin.coroutines.Continuation<?> completion) {
      p3.y.c.j.g(completion, "completion");
      // Each launch gets a new instance carrying the same captured arguments, so one lambda object
      // can be launched more than once without sharing scope.
      BusLocationFetcher fetcher = new BusLocationFetcher(this.$receiver, this.$vehicleId, this.$routeId, this.$tag, this.$context, this.$callback, completion);
      fetcher.scope = (kotlinx.coroutines.CoroutineScope) scope;
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) fetcher;
   }

   @Override
   public final Object invoke(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
      // Builds the fresh instance and runs its body straight away with Unit as the resume value.
      return ((BusLocationFetcher) (Object) this.create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      d4.v.w.i3(result);
      // Clears any earlier schedule status text before the new request starts.
      BusScheduleActivityViewModel.getStatusMsgBusSchedule(this.$receiver).postValue("");
      String requestTag = this.$vehicleId;
      HashMap map = new HashMap<>();
      map.put("Lang", LocaleUtils.INSTANCE.getLanguageCode());
      UserModel model = (UserModel) UserModel.Companion.getLiveDataUserModel().getValue();
      String userId;
      // A user id that is exactly "" is sent as "0", while a missing model or a null id is sent as
      // "". For example, a model with id "" gives UserID "0", but no model at all gives UserID "".
      if (p3.y.c.j.b(model != null ? model.getUserId() : null, "")) {
         userId = "0";
      } else {
         UserModel currentModel = (UserModel) UserModel.Companion.getLiveDataUserModel().getValue();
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
      map.put("Mode", "" + this.$routeId);
      Log.e(requestTag, UiHelper.appendAndStoreCopy(new StringBuilder().append(""), this.$vehicleId, map, "VehicleId", "addRouteHistory: hashParams=> ")
            .append(map).toString());
      // The reply is handled in the map step, not in onNext.
      ApiClient.INSTANCE.makeCallPost("https://mobileapp.transport.example/Live/V2/VehicleMonitoringVehicleId", requestTag, map, true, this.$context)
            .map(new io.reactivex.functions.Function() {
         @Override
         public Object apply(Object response) {
            JSONObject json = (JSONObject) response;
            p3.y.c.j.g(json, "json");

            // Exceptions while reading the reply are logged and turned into the status-description
            // message, so a malformed reply does not reach onError.
            try {
               Log.d("Rx-Resp-" + requestTag, "" + json);
               if (ApiClient.INSTANCE.isStatusCode(requestTag, json)) {
                  // On a good status the whole JSON object is posted unparsed; reading the
                  // position is left to the LiveData's observers.
                  kotlin.Lazy busLocation = BusLocationFetcher.this.$receiver.liveDataBusLocation;
                  kotlin.reflect.KProperty property = BusScheduleActivityViewModel.delegatedProperties[10];
                  ((androidx.lifecycle.MutableLiveData) busLocation.getValue()).postValue(json);
               } else {
                  BusScheduleActivityViewModel.getMsgBusLocation(BusLocationFetcher.this.$receiver).postValue(ApiClient.INSTANCE.getStatusDescription(BusLocationFetcher.this.$context, json));
               }
            } catch (Exception e) {
               UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(requestTag).toString());
               BusScheduleActivityViewModel.getMsgBusLocation(BusLocationFetcher.this.$receiver).postValue(ApiClient.INSTANCE.getStatusDescription(BusLocationFetcher.this.$context, json));
            }

            // The chain emits the location LiveData holder in every case; onNext takes no action
            // on it.
            kotlin.Lazy busLocation = BusLocationFetcher.this.$receiver.liveDataBusLocation;
            kotlin.reflect.KProperty property = BusScheduleActivityViewModel.delegatedProperties[10];
            return (androidx.lifecycle.MutableLiveData) busLocation.getValue();
         }
      }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
         @Override
         public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            p3.y.c.j.g(disposable, "d");
            io.reactivex.disposables.CompositeDisposable callback = BusLocationFetcher.this.$callback;
            // Tracking the Disposable lets the owner cancel the request by clearing or disposing
            // the container.
            if (callback != null) {
               callback.add(disposable);
            }

         }

         @Override
         public void onError(Throwable e) {
            p3.y.c.j.g(e, "e");
            // Network or stream failures show the generic localized error, not a server
            // description.
            BusScheduleActivityViewModel.getMsgBusLocation(BusLocationFetcher.this.$receiver).postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(BusLocationFetcher.this.$context, R.string.err_general_msg));
            ApiClient.INSTANCE.logError(requestTag, e);
         }

         @Override
         public void onNext(Object value) {
            p3.y.c.j.g((LiveData) value, "t");
         }

         @Override
         public void onComplete() {
            Log.i("Rx-Complete", requestTag);
         }
      });
      // Returns at once; the request keeps running on Rx schedulers after the coroutine body ends.
      return kotlin.Unit.INSTANCE;
   }
}
