/*
 * Coroutine body that fetches a representative's permission details and publishes them as a
 * RepresentativeInformationModel on PermitLicenseViewInfoViewModel. It clears errorMessage and
 * posts params to the RepPermissionInfo request. The map step then reads four text fields from the
 * "Result" object into the model, or posts the server's status description when the status check
 * fails. The inner observer stores its Disposable in the shared CompositeDisposable and turns a
 * stream error into the general error string in the device locale. The coroutine ends right after
 * subscribing, and results arrive later through postValue.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.R;
import com.quasarex.model.RepresentativeInformationModel;

import java.util.HashMap;

import org.json.JSONObject;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseViewInfoViewModel$fastFetchRepresentativePermissionInfo$1", f = "PermitLicenseViewInfoViewModel.kt", l = {}, m = "invokeSuspend")
public final class RepPermissionFetchJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public kotlinx.coroutines.CoroutineScope scope;
    public final PermitLicenseViewInfoViewModel viewModel;
    // Request parameters, sent unchanged to makeCallPost.
    public final HashMap params;
    public final Context context;
    // May be null, in which case the subscription is not tracked.
    public final io.reactivex.disposables.CompositeDisposable disposables;

    // The 2 given to the superclass is the arity of invoke's scope and continuation parameters.
    public RepPermissionFetchJob(PermitLicenseViewInfoViewModel permitLicenseViewInfoViewModel, HashMap hashMap, Context context, io.reactivex.disposables.CompositeDisposable disposables, kotlin.coroutines.Continuation dVar) {
        super(2, dVar);
        this.viewModel = permitLicenseViewInfoViewModel;
        this.params = hashMap;
        this.context = context;
        this.disposables = disposables;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> dVar) {
        p3.y.c.j.g(dVar, "completion");
        // Every start gets a new job holding the same arguments and bound to the given scope.
        RepPermissionFetchJob ftchJob = new RepPermissionFetchJob(this.viewModel, this.params, this.context, this.disposables, dVar);
        ftchJob.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) ftchJob;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope obj, kotlin.coroutines.Continuation<? super kotlin.Unit> dVar) {
        return ((RepPermissionFetchJob) (Object) create(obj, (kotlin.coroutines.Continuation) dVar)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Terminal observer; the model is posted inside map, so onNext only receives the raw reply.
    public final class RepPermissionFetchObserver implements io.reactivex.Observer {
        @Override
        public void onComplete() {
            Log.i("Rx-Complete", "RepPermission");
        }

        @Override
        public void onError(Throwable th) {
            p3.y.c.j.g(th, "e");
            // A stream failure shows the general error text looked up for the device locale, not
            // the throwable's message.
            RepPermissionFetchJob.this.viewModel.errorMessage.postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(RepPermissionFetchJob.this.context, R.string.err_general_msg));
            ApiClient.INSTANCE.logError("RepPermission", th);
        }

        @Override
        public void onNext(Object obj) {
            p3.y.c.j.g((JSONObject) obj, "model");
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable bVar) {
            p3.y.c.j.g(bVar, "d");
            io.reactivex.disposables.CompositeDisposable disposables = RepPermissionFetchJob.this.disposables;
            if (disposables != null) {
                // Registering the Disposable lets the owner cancel the request.
                disposables.add(bVar);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        // Clears any earlier error before the call.
        this.viewModel.errorMessage.postValue("");
        RepPermissionFetchObserver repPermissionFetchObserver = new RepPermissionFetchObserver();
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.cityservice.example/Live/V1/RepPermissionInfo", "RepPermission", this.params, true, this.context).map(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object obj2) {
                // Same tag as the one given to makeCallPost, used for the status check and for
                // logging.
                String str = "RepPermission";
                JSONObject jSONObject = (JSONObject) obj2;
                p3.y.c.j.g(jSONObject, "json");
                try {
                    Log.d("Rx-Resp-" + str, "" + jSONObject);
                    if (ApiClient.INSTANCE.isStatusCode(str, jSONObject)) {
                        // optJSONObject returns null instead of throwing, so a passing reply
                        // without a "Result" object posts neither a model nor an error.
                        JSONObject optJSONObject = jSONObject.optJSONObject("Result");
                        if (optJSONObject != null) {
                            // Each missing field falls back to an empty string; for example, a
                            // Result holding only Nationality gives an empty name, sponsor and
                            // profession.
                            String optString = optJSONObject.optString("ReprsentativeName", "");
                            String optString2 = optJSONObject.optString("SponsorName", "");
                            String optString3 = optJSONObject.optString("Profession", "");
                            String optString4 = optJSONObject.optString("Nationality", "");
                            // Only four of the twelve constructor arguments are filled and the
                            // rest are null: name is second, nationality fifth, profession
                            // eleventh and sponsor twelfth.
                            RepresentativeInformationModel representativeInformationModel = new RepresentativeInformationModel(null, optString, null, null, optString4, null, null, null, null, null, optString3, optString2);
                            RepPermissionFetchJob.this.viewModel.representativeInfo.postValue(representativeInformationModel);
                        }
                    } else {
                        // A failing status check shows the server's own description through
                        // ApiClient.
                        RepPermissionFetchJob.this.viewModel.errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(RepPermissionFetchJob.this.context, jSONObject));
                    }
                } catch (Exception e) {
                    // Exceptions here are only logged, and no error message is posted.
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(str).toString());
                }
                // Passes the raw reply on to onNext unchanged.
                return jSONObject;
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(repPermissionFetchObserver);
        // Returns as soon as the call is subscribed.
        return kotlin.Unit.INSTANCE;
    }
}
