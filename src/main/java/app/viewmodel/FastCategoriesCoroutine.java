/*
 * Fetches the permit licence categories and writes the outcome into PermitLicenceViewModel. When
 * the coroutine runs, invokeSuspend clears the error message, posts a request whose only parameter
 * is the service name, and subscribes. It returns at once without suspending, so the coroutine
 * ends before the response arrives. The map step turns a success response into a category list on
 * permitCategories and any other response or handling failure into text on errorMessage. The
 * observer registers the subscription, reports stream errors and logs completion.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import com.quasarex.R;
import com.quasarex.model.PermitLicenseCategoryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.PermitLicenceViewModel$fastFetchCategories$1", f = "PermitLicenceViewModel.kt", l = {}, m = "invokeSuspend")
public final class FastCategoriesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {

    // Set by create and invoke to the scope the coroutine runs in; invokeSuspend never reads it.
    public kotlinx.coroutines.CoroutineScope scope;

    public final PermitLicenceViewModel viewModel;

    public final Context context;

    // May be null; when present, each subscription is added to it so the caller can cancel the
    // request by disposing it.
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public FastCategoriesCoroutine(PermitLicenceViewModel vm, Context ct, io.reactivex.disposables.CompositeDisposable rqDp, kotlin.coroutines.Continuation cont) {
        super(2, cont);
        this.viewModel = vm;
        this.context = ct;
        this.disposables = rqDp;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope value, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
        p3.y.c.j.g(continuation, "completion");
        // Builds a fresh coroutine for this scope and completion, carrying over the same view
        // model, context and disposables, and runs its body directly with Unit as the resume
        // value.
        FastCategoriesCoroutine coroutine = new FastCategoriesCoroutine(
                this.viewModel, this.context, this.disposables, continuation
        );
        coroutine.scope = (kotlinx.coroutines.CoroutineScope) value;
        return coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        d4.v.w.i3(result);
        // Clears any earlier error before the new request, so a stale message is not left showing
        // while this one runs.
        this.viewModel.errorMessage.postValue(null);
        HashMap<String, String> params = new HashMap<>();
        params.put("Service", "LicenseSystem");

        ApiClient.INSTANCE.makeCallPost("https://mobileapp.transit.example/Live/V1/GetService", "Permit_Cat", params, true, this.context).map(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object o) {
                JSONObject json = (JSONObject) o;
                p3.y.c.j.g(json, "json");
                try {
                    Log.d("Rx-Resp-" + "Permit_Cat", "" + json);
                    // On a success status, the Result array is turned back into text and parsed
                    // into category models. A missing or non-array Result makes getJSONArray
                    // throw, which lands in the catch below.
                    if (ApiClient.INSTANCE.isStatusCode("Permit_Cat", json)) {
                        ArrayList list = new ArrayList<>();
                        JSONArray jsonArray = json.getJSONArray("Result");
                        List<Object> parsed = (List) ModelParser.instance.listAdapter(PermitLicenseCategoryModel.class)
                                .fromJson("" + jsonArray);
                        // A null parse leaves the list empty, so observers get an empty list
                        // instead of null.
                        if (parsed != null) {
                            list.addAll((ArrayList) parsed);
                        }
                        viewModel.permitCategories.postValue(list);
                    } else {
                        viewModel.errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                    }
                } catch (Exception e) {
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append("Permit_Cat").toString());
                    viewModel.errorMessage.postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg));
                }
                // The JSON passes through unchanged; the observer below only casts it.
                return json;
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
            // Observer callbacks run on the I/O scheduler; every LiveData write here and in map
            // uses postValue, which may be called from any thread.
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                p3.y.c.j.g(d, "d");
                io.reactivex.disposables.CompositeDisposable compositeDisposable = disposables;
                if (compositeDisposable != null) {
                    compositeDisposable.add(d);
                }
            }

            @Override
            public void onError(Throwable e) {
                p3.y.c.j.g(e, "e");
                // Reached for errors the stream raises; exceptions inside the try in map are
                // handled there instead.
                ApiClient.INSTANCE.logError("Permit_Cat", e);
                viewModel.errorMessage.postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg));
            }

            @Override
            public void onNext(Object o) {
                p3.y.c.j.g((JSONObject) o, "jsonObject");
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", "Permit_Cat");
            }
        });
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        FastCategoriesCoroutine coroutine = new FastCategoriesCoroutine(this.viewModel, this.context, this.disposables, completion);
        coroutine.scope = (kotlinx.coroutines.CoroutineScope) value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
    }
}
