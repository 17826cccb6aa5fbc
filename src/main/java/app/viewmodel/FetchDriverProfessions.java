/*
 * Coroutine body that requests the driver profession list from the DriverProfession endpoint and
 * posts the parsed DriverProfessionModel list to the view model's professions holder. create makes
 * a per-launch copy that holds the same view model, context and disposable, and records the scope.
 * invoke runs that copy straight away, so the request starts and Unit returns without waiting. A
 * non-success status or a parse exception posts nothing. A stream error posts an empty list, so
 * observers of professions still receive a value in that case.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.model.DriverProfessionModel;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;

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

import org.json.JSONObject;

@DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseAddDriverViewModel$fastFetchProfessions$1", f = "PermitLicenseAddDriverViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchDriverProfessions extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

  // Set only by create, on the per-launch copy.
  public CoroutineScope scope;
  public final DriverViewModel viewModel;
  public final Context context;

  public FetchDriverProfessions(DriverViewModel viewModel, Context context, CompositeDisposable disposable, Continuation d) {
    super(2, d);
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
    FetchDriverProfessions coroutine = new FetchDriverProfessions(this.viewModel,this.context,this.disposable,  completion);
    coroutine.scope = (CoroutineScope) obj;
    return (Continuation<Unit>) (Continuation) coroutine;
  }

  @Override
  public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
    return ((FetchDriverProfessions) (Object) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // The parameter map comes from UiHelper.emptyMapFor(result); no request fields are added
    // before it is sent.
    HashMap parameters = UiHelper.emptyMapFor(result);

    ApiClient.INSTANCE.makeCallPost("https://api.transit.example/Live/V1/DriverProfession","Professions", parameters, true, context)
            .map(
                    new Function() {
                      @Override
                      public Object apply(Object model) {
                        JSONObject json = (JSONObject)model;
                        Intrinsics.checkParameterIsNotNull(json, "json");
                        try {
                          Log.d("Rx-Resp-" + "Professions", json.toString());
                          // A non-success status leaves professions unchanged, so observers
                          // waiting on it see no new value and no error text.
                          if (!ApiClient.INSTANCE.isStatusCode("Professions", json)) {
                          } else {
                            // parseList turns the reply into DriverProfessionModel items.
                            // postValue is used because map can run off the main thread.
                            viewModel.professions.postValue(ModelParser.instance.parseList(json, DriverProfessionModel.class));
                          }
                        } catch (Exception ex) {
                          // Parse failures are only logged under Rx-Exc-Professions; professions
                          // keeps its previous value.
                          UiHelper.logDebugException("", ex, UiHelper.newBuilder("Rx-Exc-")
                                  .append("Professions")
                                  .toString());
                        }
                        // The reply itself is passed downstream; onNext only checks that it is a
                        // non-null JSONObject.
                        return json;
                      }
                    })
            .observeOn(Schedulers.io())
            .subscribe(
                    new Observer() {
                      @Override
                      public void onNext(Object model) {
                        Intrinsics.checkParameterIsNotNull((JSONObject) model, "model");
                      }

                      @Override
                      public void onSubscribe(Disposable d) {
                        Intrinsics.checkParameterIsNotNull(d, "d");
                        // A null disposable is allowed; the subscription is then not tracked.
                        if(disposable != null) {
                          disposable.add(d);
                        }
                      }

                      @Override
                      public void onError(Throwable e) {
                        Intrinsics.checkParameterIsNotNull(e, "e");

                        // On a failed call, observers of professions receive an empty list rather
                        // than an error text.
                        viewModel.professions.postValue(new ArrayList<>());
                        ApiClient.INSTANCE.logError("Professions", e);
                      }

                      @Override
                      public void onComplete() {
                        Log.i("Rx-Complete", "Professions");
                      }
                    });
    return Unit.INSTANCE;
  }
}
