/*
 * Coroutine body that loads the destination stops reachable from one bus stop. It clears the
 * status message, then posts StopFromID and mode to the BusScheduleTo endpoint. Each record of the
 * reply's Result array becomes a BusScheduleFromToModel, and the list is posted into the holder
 * stored inside the view model's liveDataToLocationsModel. Non-success statuses, parse exceptions
 * and stream errors all report through the view model's to-location status message instead. create
 * copies the captured values into a new instance bound to the scope, and invoke runs that copy at
 * once; the request starts and Unit returns without waiting for the reply.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import com.quasarex.R;
import com.quasarex.model.BusScheduleFromToModel;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;
import org.json.JSONObject;

@DebugMetadata(c = "com.quasarex.viewmodel.BusScheduleActivityViewModel$fastFetchToLocations$1", f = "BusScheduleActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchBusScheduleToLocations extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  // Set only by create, on the per-launch copy.
  public CoroutineScope scope;
  public final int mode;
  public final String stopId;
  public final BusScheduleActivityViewModel viewModel;
  public final Context context;

  public FetchBusScheduleToLocations(BusScheduleActivityViewModel viewModel, String stopId, int mode, Context context, CompositeDisposable disposable, Continuation d) {
    super(2, d);
    this.mode = mode;
    this.stopId = stopId;
    this.viewModel = viewModel;
    this.context = context;
    this.disposable = disposable;
  }

  // Optional; when it is non-null, each subscription is added to it so the caller can dispose the
  // pending request.
  public final CompositeDisposable disposable;

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
    Intrinsics.checkParameterIsNotNull(completion, "completion");
    // Each launch runs on a fresh copy: the view model, stop id, mode, context and disposable are
    // shared, while scope belongs to that run alone.
    FetchBusScheduleToLocations coroutine = new FetchBusScheduleToLocations(this.viewModel, this.stopId, this.mode, this.context, disposable, completion);
    coroutine.scope = (CoroutineScope) obj;
    return (Continuation<Unit>) (Continuation) coroutine;
  }

  @Override
  public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
    return ((FetchBusScheduleToLocations) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    d4.v.w.i3(result);
    // Clears any earlier status text before the new request, so an old error is not shown next to
    // new results.
    BusScheduleActivityViewModel.getStatusMsgToLocation(viewModel).postValue("");

    HashMap params = new HashMap();
    params.put("StopFromID", stopId);
    // mode is sent as its decimal text; for example, 2 becomes "2".
    params.put("mode", "" + mode);

    ApiClient.INSTANCE.makeCallPost("https://api.transit.example/Live/V1/BusStopTo","BusScheduleTo",params, true, context)
            .map(
                    new Function() {
                      @Override
                      public Object apply(Object model) {
                        // map can run off the main thread, so every LiveData update in this chain
                        // uses postValue rather than setValue.
                        JSONObject json = (JSONObject)model;
                        Intrinsics.checkParameterIsNotNull(json, "json");
                        try {
                          Log.d("Rx-Resp-" + "BusScheduleTo", json.toString());
                          if (ApiClient.INSTANCE.isStatusCode("BusScheduleTo", json)) {
                            JSONArray jsonResults = json.getJSONArray("Result");
                            ArrayList dataList = new ArrayList();
                            int i = 0;
                            // length is read once. An empty Result array still posts an empty
                            // list, which replaces the previous destinations.
                            for(int length = jsonResults.length(); i < length; ++i) {
                              JSONObject jsonRecord = jsonResults.getJSONObject(i);
                              // A missing StopToID or RouteFrom becomes an empty string instead of
                              // failing the parse.
                              BusScheduleFromToModel myModel = new BusScheduleFromToModel(jsonRecord.optString("StopToID", ""), jsonRecord.optString("RouteFrom", ""));
                              dataList.add(myModel);
                            }
                            ((MutableLiveData) viewModel.liveDataToLocationsModel.getValue()).postValue(dataList);
                          } else {
                            BusScheduleActivityViewModel.getStatusMsgToLocation(viewModel).postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                          }
                        } catch (Exception ex) {
                          UiHelper.logDebugException("", ex, UiHelper.newBuilder("Rx-Exc-").append("BusScheduleTo").toString());
                          // A parse failure, such as a missing Result array, shows the server's
                          // status description rather than a fixed message.
                          BusScheduleActivityViewModel.getStatusMsgToLocation(viewModel).postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                        }
                        // The inner holder is passed downstream only because map needs a result;
                        // onNext just null-checks it.
                        return (MutableLiveData) viewModel.liveDataToLocationsModel.getValue();
                      }
                    })
            .observeOn(Schedulers.io())
            .subscribe(
                    new Observer() {
                      @Override
                      public void onNext(Object userModel) {
                        Intrinsics.checkParameterIsNotNull((LiveData) userModel, "userModel");
                      }

                      @Override
                      public void onSubscribe(Disposable d) {
                        Intrinsics.checkParameterIsNotNull(d, "d");
                        if(FetchBusScheduleToLocations.this.disposable != null) {
                          FetchBusScheduleToLocations.this.disposable.add(d);
                        }
                      }

                      @Override
                      public void onError(Throwable e) {
                        Intrinsics.checkParameterIsNotNull(e, "e");
                        // Network or stream failures show the general error text in the device's
                        // locale and are logged under BusScheduleTo.
                        BusScheduleActivityViewModel.getStatusMsgToLocation(viewModel).postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg));

                        ApiClient.INSTANCE.logError("BusScheduleTo", e);
                      }

                      @Override
                      public void onComplete() {
                        Log.i("Rx-Complete", "BusScheduleTo");
                      }
                    });
    // Returns as soon as the request is subscribed; the coroutine does not suspend for the reply.
    return Unit.INSTANCE;
  }
}
