/*
 * Coroutine body that submits a permit license registration, with file attachments, to the
 * AddSharjahCompany endpoint and reports the outcome as text in the view model's statusText. A
 * success status posts "Success_" followed by the reply's Result, or "?" when Result is absent. A
 * non-success status or a parse exception posts the server's status description. A stream error
 * posts the general error text in the device locale. create builds a per-launch copy that shares
 * params, files, context and disposable and sets its scope; invoke runs it at once and returns
 * Unit before the upload finishes.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import com.quasarex.R;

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

@DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseSharjahRegistrationViewModel$fastRegisterPermitLicense$1", f = "PermitLicenseSharjahRegistrationViewModel.kt", l = {}, m = "invokeSuspend")
public final class RegisterPermitLicenseCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  // Set only by create, on the per-launch copy.
  public CoroutineScope scope;
  public final PermitLicenseRegistrationViewModel viewModel;
  public final Context context;
  // Form fields sent with the upload. The same map reference is handed to every copy made by
  // create.
  public final HashMap params;
  // Attachments sent in the same request as params; like params, the same list reference is shared
  // by every copy.
  public final ArrayList files;
  // Optional; when it is non-null, each subscription is added to it so the caller can dispose the
  // upload.
  public final CompositeDisposable disposable;

  public RegisterPermitLicenseCoroutine(PermitLicenseRegistrationViewModel viewModel, Context context, HashMap params, ArrayList files, CompositeDisposable disposable, Continuation d) {
    super(2, d);
    this.viewModel = viewModel;
    this.context = context;
    this.params = params;
    this.files = files;
    this.disposable = disposable;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
    Intrinsics.checkParameterIsNotNull(completion, "completion");
    RegisterPermitLicenseCoroutine coroutine = new RegisterPermitLicenseCoroutine(this.viewModel, this.context,this.params, this.files, this.disposable,completion);
    coroutine.scope = (CoroutineScope) obj;
    return (Continuation<Unit>) (Continuation) coroutine;
  }

  @Override
  public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
    return ((RegisterPermitLicenseCoroutine) (Object) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    d4.v.w.i3(result);

    ApiClient apiClient = ApiClient.INSTANCE;
    String url = "https://api.transit.example/Live/V1/AddSharjahCompany" ;
    Context requestContext = this.context;
    apiClient.makeCallUploadAttachments(url,"PermitSharjahReg",params, true, requestContext, files)
            .map(
                    new Function() {
                      @Override
                      public Object apply(Object model) {
                        JSONObject json = (JSONObject)model;
                        Intrinsics.checkParameterIsNotNull(json, "json");
                        try {
                          Log.d("RxResp-" + "PermitSharjahReg", json.toString());
                          if (!ApiClient.INSTANCE.isStatusCode("PermitSharjahReg", json)) {
                            viewModel.statusText.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                          } else {
                            // Success and failure share one holder, so observers must check for
                            // the Success_ prefix. For example, a Result of 123 posts
                            // "Success_123", and a missing Result posts "Success_?".
                            viewModel.statusText.postValue("Success_" + json.optString("Result", "?"));
                          }
                        } catch (Exception ex) {
                          UiHelper.logDebugException("", ex, UiHelper.newBuilder("Exc_")
                                  .append("PermitSharjahReg")
                                  .toString());
                          // Parse failures also show the status description, so the user sees the
                          // server's text wherever the reply carries one.
                          viewModel.statusText.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                        }
                        // The reply is passed downstream unchanged; onNext only null-checks it.
                        return json;
                      }
                    })
            .observeOn(Schedulers.io())
            .subscribe(
                    new Observer() {
                      @Override
                      public void onNext(Object t) {
                        Intrinsics.checkParameterIsNotNull((JSONObject) t, "t");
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
                        ApiClient.INSTANCE.logError("PermitSharjahReg", e);
                        viewModel.statusText.postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg));
                      }

                      @Override
                      public void onComplete() {
                        Log.i("Rx-Complete", "PermitSharjahReg");
                      }
                    });
    // Returns once the upload is subscribed; the outcome arrives later through statusText.
    return Unit.INSTANCE;
  }
}
