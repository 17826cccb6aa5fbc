/*
 * Coroutine body that fetches vehicle permits once and posts them to
 * DriverViewModel.vehiclePermits. invokeSuspend posts a parameter map supplied by UiHelper and
 * maps the JSON reply into DriverVehiclePermitModel items through ModelParser. It then subscribes
 * an observer that tracks the Disposable in the optional CompositeDisposable. Parse failures and
 * stream errors both post an empty list, while a reply with a bad status posts nothing.
 */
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

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.quasarex.viewmodel.PermitLicenseAddDriverViewModel$fastFetchVehiclePermits$1",
   f = "PermitLicenseAddDriverViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FetchVehiclePermitsFetcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
   public kotlinx.coroutines.CoroutineScope scope;
   // View model whose vehiclePermits LiveData receives each result list.
   public final DriverViewModel $receiver;
   public final Context $context;
   // Optional; when null the subscription is not tracked.
   public final io.reactivex.disposables.CompositeDisposable $callback;

   public FetchVehiclePermitsFetcher(DriverViewModel receiver, Context context, io.reactivex.disposables.CompositeDisposable callback, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.$receiver = receiver;
      this.$context = context;
      this.$callback = callback;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object scope, kotlin.coroutines.Continuation<?> completion) {
      p3.y.c.j.g(completion, "completion");
      FetchVehiclePermitsFetcher fetcher = new FetchVehiclePermitsFetcher(this.$receiver, this.$context, this.$callback, completion);
      fetcher.scope = (kotlinx.coroutines.CoroutineScope) scope;
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) fetcher;
   }

   @Override
   public final Object invoke(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
      kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
      p3.y.c.j.g(continuation, "completion");
      // invoke builds its fresh instance directly rather than through create, with the same
      // captured arguments.
      FetchVehiclePermitsFetcher fetcher = new FetchVehiclePermitsFetcher(this.$receiver, this.$context, this.$callback, continuation);
      fetcher.scope = (kotlinx.coroutines.CoroutineScope) scope;
      return fetcher.invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The request parameters are the map UiHelper.emptyMapFor returns for the resume value.
      HashMap map = UiHelper.emptyMapFor(result);
      // VehiclePermits is the fixed tag for the request and for all its log lines.
      ApiClient.INSTANCE.makeCallPost("https://mobileapp.transport.example/Live/V1/VehiclePermit", "VehiclePermits", map, true, this.$context)
            .map(new io.reactivex.functions.Function() {
         @Override
         public Object apply(Object response) {
            JSONObject json = (JSONObject) response;
            p3.y.c.j.g(json, "json");

            try {
               Log.d("Rx-Resp-" + "VehiclePermits", "" + json);
               // On a bad status nothing is posted, so vehiclePermits keeps its previous value.
               if (ApiClient.INSTANCE.isStatusCode("VehiclePermits", json)) {
                  FetchVehiclePermitsFetcher.this.$receiver.vehiclePermits.postValue(ModelParser.instance.parseList(json, DriverVehiclePermitModel.class));
               }
            } catch (Exception e) {
               // A parse failure posts an empty list, which replaces any earlier list.
               FetchVehiclePermitsFetcher.this.$receiver.vehiclePermits.postValue(new ArrayList<>());
               UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append("VehiclePermits").toString());
            }

            // Emits the raw JSON; onNext takes no action on it.
            return json;
         }
      }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
         @Override
         public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            p3.y.c.j.g(disposable, "d");
            io.reactivex.disposables.CompositeDisposable callback = FetchVehiclePermitsFetcher.this.$callback;
            if (callback != null) {
               callback.add(disposable);
            }

         }

         @Override
         public void onError(Throwable e) {
            p3.y.c.j.g(e, "e");
            // Transport errors likewise post an empty list before logging.
            FetchVehiclePermitsFetcher.this.$receiver.vehiclePermits.postValue(new ArrayList<>());
            ApiClient.INSTANCE.logError("VehiclePermits", e);
         }

         @Override
         public void onNext(Object value) {
            p3.y.c.j.g((JSONObject) value, "model");
         }

         @Override
         public void onComplete() {
            Log.i("Rx-Complete", "VehiclePermits");
         }
      });
      // Returns at once; the request runs on after the coroutine body ends.
      return kotlin.Unit.INSTANCE;
   }
}
