/*
 * Fetches the list of company activity types for a permit registration form inside a coroutine.
 * The body posts the caller's params to the activity endpoint under the fixed tag
 * GET_PERMIT_TYPES. PermitTypesMapper turns the reply's Result array into
 * SharjahCompanyActivityModels and posts them to the view model's companyActivities LiveData.
 * PermitTypesObserver tracks the subscription and logs errors, and nothing is shown to the user on
 * failure.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.model.SharjahCompanyActivityModels;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiClient;
import app.ui.util.UiHelper;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseSharjahRegistrationViewModel$fastFetchPermitTypes$1", f = "PermitLicenseSharjahRegistrationViewModel.kt", l = {}, m = "invokeSuspend")
public final class FastFetchPermitTypesTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public kotlinx.coroutines.CoroutineScope scope;
    public final PermitLicenseRegistrationViewModel viewModel;
    public final Context context;
    // Request body supplied by the caller and sent as given. create passes this same map object to
    // each copy it makes.
    public final HashMap params;
    public final io.reactivex.disposables.CompositeDisposable compositeDisposable;

    // Mapper that works by side effect: the reply itself passes through unchanged to onNext.
    public final class PermitTypesMapper implements io.reactivex.functions.Function {

        @Override
        public Object apply(Object o) {
            JSONObject json = (JSONObject) o;
            p3.y.c.j.g(json, "json");
            try {
                Log.d("RxResp-" + "GET_PERMIT_TYPES", "" + json);
                if (ApiClient.INSTANCE.isStatusCode("GET_PERMIT_TYPES", json)) {
                    // Posted only after the loop finishes, so a failure part-way leaves
                    // companyActivities at its previous value.
                    ArrayList<SharjahCompanyActivityModels> permitTypes = new ArrayList<>();
                    JSONArray data = json.getJSONArray("Result");
                    int size = data.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject objInfo = data.getJSONObject(i);
                        // optInt gives 0 and optString gives an empty string when a key is
                        // missing, so an entry without ActivityID becomes id 0 rather than being
                        // skipped.
                        int id = objInfo.optInt("ActivityID");
                        String type = objInfo.optString("ActivityName");
                        p3.y.c.j.c(type, "type");
                        SharjahCompanyActivityModels permitType = new SharjahCompanyActivityModels(id, type);
                        permitTypes.add(permitType);
                    }
                    FastFetchPermitTypesTask.this.viewModel.companyActivities.postValue(permitTypes);
                }
            } catch (Exception e) {
                // Parse and status failures are only logged, and the reply still flows on to the
                // observer.
                UiHelper.logDebugException("", e, "Exc_GET_PERMIT_TYPES");
            }
            return json;
        }
    }

    public final class PermitTypesObserver implements io.reactivex.Observer {

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            p3.y.c.j.g(d, "d");
            io.reactivex.disposables.CompositeDisposable disposables = FastFetchPermitTypesTask.this.compositeDisposable;
            if (disposables != null) {
                disposables.add(d);
            }
        }

        /**
         * Errors are only logged. companyActivities keeps its old value and the user sees no
         * message.
         */
        @Override
        public void onError(Throwable e) {
            p3.y.c.j.g(e, "e");
            ApiClient.INSTANCE.logError("GET_PERMIT_TYPES", e);
        }

        @Override
        public void onNext(Object o) {
            p3.y.c.j.g((JSONObject) o, "t");
        }

        @Override
        public void onComplete() {
            Log.i("Rx-Complete", "GET_PERMIT_TYPES");
        }
    }

    public FastFetchPermitTypesTask(PermitLicenseRegistrationViewModel permitLicenseSharjahRegistrationViewModel, Context context, HashMap hashMap, io.reactivex.disposables.CompositeDisposable compositeDisposable, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = permitLicenseSharjahRegistrationViewModel;
        this.context = context;
        this.params = hashMap;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        FastFetchPermitTypesTask fastFetchPermitTypesTask = new FastFetchPermitTypesTask(this.viewModel, this.context, this.params, this.compositeDisposable, completion);
        fastFetchPermitTypesTask.scope = (kotlinx.coroutines.CoroutineScope) value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) fastFetchPermitTypesTask;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Creates a fresh instance and runs its body at once with Unit, which returns Unit because
        // the body never suspends.
        return ((FastFetchPermitTypesTask) (Object) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        d4.v.w.i3(result);
        ApiClient apiClient = ApiClient.INSTANCE;
        Context context = this.context;
        // onSubscribe registers the Disposable in the composite, and observer callbacks run on the
        // IO scheduler. The body returns before the reply arrives.
        apiClient.makeCallPost("https://api.transit.example/Live/V1/SharjahCompanyActivity", "GET_PERMIT_TYPES", this.params, true, context).map(new PermitTypesMapper()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new PermitTypesObserver());
        return kotlin.Unit.INSTANCE;
    }
}
