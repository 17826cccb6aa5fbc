/*
 * Coroutine body that fetches the list of mobile codes and publishes it on the driver view model.
 * It sends a GET through ApiClient, turns the Result array into a list of normalized strings, and
 * posts that list to viewModel.mobileCodes. A parse exception or a stream error posts an empty
 * list instead, while a reply with a bad status posts nothing. The subscription is added to the
 * disposables when they are not null. invoke builds a fresh routine and runs its body at once,
 * whereas create only builds a copy bound to a scope.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.ui.util.UiHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenseAddDriverViewModel$fastFetchMobileCodes$1", f = "PermitLicenseAddDriverViewModel.kt", l = {}, m = "invokeSuspend")
public final class MobileCodesRoutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    // Set only on copies built by create or invoke; the constructor leaves it null.
    public kotlinx.coroutines.CoroutineScope scope;
    public final DriverViewModel viewModel;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final Context context;


    public MobileCodesRoutine(DriverViewModel driverViewModel, Context c, io.reactivex.disposables.CompositeDisposable compositeDisposable, kotlin.coroutines.Continuation eval) {
        super(2, eval);
        this.viewModel = driverViewModel;
        this.context = c;
        this.disposables = compositeDisposable;
    }

    @Override
    public final Object invokeSuspend(Object source) {
        d4.v.w.i3(source);
        // The request sends no parameter map; the returned Observable is mapped and subscribed
        // below, and invokeSuspend returns without waiting for the reply.
        ApiClient.getWithDefaults(ApiClient.INSTANCE, "https://mobileapp.transit.example/Live/V1/MobileCode", "Mobile_Codes", null, false, context, 12)
                .map(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object response) {
                JSONObject json = (JSONObject) response;
                p3.y.c.j.g(json, "json");
                try {
                    Log.d("RxResp-" + "Mobile_Codes", "" + json);
                    // A reply with a bad status posts nothing, so mobileCodes keeps whatever list
                    // it held before.
                    if (ApiClient.INSTANCE.isStatusCode("Mobile_Codes", json)) {
                        ArrayList<String> mobileCodes = new ArrayList<>();
                        JSONArray jsonArray = json.getJSONArray("Result");
                        // Example: a Result of [{"MobileCode":"a"},{"MobileCode":"b"}] gives a
                        // list of two entries, each passed through normalizeString, in array
                        // order.
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            ApiClient apiClient = ApiClient.INSTANCE;
                            // getString throws when an element lacks MobileCode; control then
                            // jumps to the catch block, which discards the list built so far and
                            // posts an empty one.
                            String code = jsonArray.getJSONObject(i).getString("MobileCode");
                            p3.y.c.j.c(code, "jsonArr.getJSONObject(in\u2026).getString(\"MobileCode\")");
                            mobileCodes.add(apiClient.normalizeString(code));
                        }
                        // postValue can be called from any thread, and the mapper's thread is not
                        // fixed here.
                        MobileCodesRoutine.this.viewModel.mobileCodes.postValue(mobileCodes);
                    }
                } catch (Exception exception) {
                    MobileCodesRoutine.this.viewModel.mobileCodes.postValue(new ArrayList<>());
                    UiHelper.logDebugException("", exception, UiHelper.newBuilder("Exc_").append("Mobile_Codes").toString());
                }
                // Returns the holder itself, which onNext only checks and then drops.
                return MobileCodesRoutine.this.viewModel.mobileCodes;
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                p3.y.c.j.g(d, "d");
                io.reactivex.disposables.CompositeDisposable disposables = MobileCodesRoutine.this.disposables;
                if (disposables != null) {
                    disposables.add(d);
                }
            }

            @Override
            public void onError(Throwable e) {
                p3.y.c.j.g(e, "e");
                // An empty list on error lets observers stop waiting and show no codes.
                MobileCodesRoutine.this.viewModel.mobileCodes.postValue(new ArrayList<>());
                ApiClient.INSTANCE.logError("Mobile_Codes", e);
            }

            @Override
            public void onNext(Object t) {
                p3.y.c.j.g((LiveData) t, "t");
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", "Mobile_Codes");
            }
        });
        // Returns right after subscribing; the codes arrive later through mobileCodes.
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        DriverViewModel viewModel = this.viewModel;
        Context context = this.context;
        MobileCodesRoutine fetchRoutine = new MobileCodesRoutine(viewModel, context, disposables, completion);
        fetchRoutine.scope = (kotlinx.coroutines.CoroutineScope) value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) fetchRoutine;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope source, kotlin.coroutines.Continuation<? super kotlin.Unit> e) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) e;
        p3.y.c.j.g(completion, "completion");
        DriverViewModel viewModel = this.viewModel;
        Context context = this.context;
        // Unlike IssuedStatesFetchRoutine, invoke builds a new routine and runs the body on it, so
        // the new copy's scope is set.
        MobileCodesRoutine fetchRoutine = new MobileCodesRoutine(viewModel, context, disposables, completion);
        fetchRoutine.scope = (kotlinx.coroutines.CoroutineScope) source;
        return fetchRoutine.invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
