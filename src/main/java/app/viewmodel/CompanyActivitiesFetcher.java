/*
 * Fetches the list of company activities and publishes it through the activities LiveData of
 * OtherEmiratesRegistrationViewModel. The coroutine body sends a request through ApiClient, parses
 * the Result array in an RxJava map step, and registers the subscription with the caller's
 * CompositeDisposable. A successful status posts the parsed list, which may be empty. A bad status
 * or a caught exception posts nothing, and a stream error posts an empty list.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;
import com.quasarex.model.CompanyActivityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;
import org.json.JSONObject;

@DebugMetadata(c = "com.quasarex.viewmodel.OtherEmiratesRegistrationViewModel$fastFetchCompanyActivities$1", f = "OtherEmiratesRegistrationViewModel.kt", l = {}, m = "invokeSuspend")
public final class CompanyActivitiesFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Set by create and not read afterwards.
    public CoroutineScope coroutineScope;
    public final OtherEmiratesRegistrationViewModel viewModel;
    public final Context context;
    // May be null, in which case the subscription is registered nowhere.
    public final io.reactivex.disposables.CompositeDisposable callback;

    // Builds a fresh instance with the same view model, context and disposable container, and
    // binds obj as its scope.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        CompanyActivitiesFetcher companyActivitiesFetcher = new CompanyActivitiesFetcher(viewModel, context, callback, completion);
        companyActivitiesFetcher.coroutineScope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) companyActivitiesFetcher;
    }

    @Override
    public final Object invoke(CoroutineScope receiver, Continuation<? super Unit> completion) {
        return ((CompanyActivitiesFetcher) (Object) create(receiver, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The request body is whatever map UiHelper.emptyMapFor returns; this class adds no keys
        // to it.
        HashMap hashMap = UiHelper.emptyMapFor(obj);
        // Serves as the request tag and in every log tag, so the logs for this call read
        // Rx-Resp-CompActivities, Rx-Exc-CompActivities and Rx-Complete with CompActivities.
        final String str = "CompActivities";
        ApiClient.INSTANCE.makeCallPost("https://mobile-gateway.example/Live/V1/CompanyActivity", str, hashMap, true, context)
                .map(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object response) {
                JSONObject jSONObject = (JSONObject) response;
                try {
                    Log.d("Rx-Resp-" + str, "" + jSONObject);
                    // When isStatusCode rejects the response nothing is posted, so observers keep
                    // the activities they already had.
                    if (ApiClient.INSTANCE.isStatusCode(str, jSONObject)) {
                        ArrayList<CompanyActivityModel> arrayList = new ArrayList<>();
                        JSONArray jSONArray = jSONObject.getJSONArray("Result");
                        // The Result array is turned back into a string for the parser. A null
                        // parse result leaves arrayList empty, and that empty list is still
                        // posted.
                        List list = (List) ModelParser.instance.listAdapter(CompanyActivityModel.class).fromJson(jSONArray.toString());
                        if (list != null) {
                            arrayList.addAll((ArrayList) list);
                        }
                        viewModel.activities.postValue(arrayList);
                    }
                } catch (Exception e) {
                    // A missing Result array or a parse failure is logged and swallowed, so the
                    // stream completes and onError does not run.
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(str).toString());
                }
                return jSONObject;
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
            @Override
            public void onComplete() {
                Log.i("Rx-Complete", str);
            }

            @Override
            public void onError(Throwable e) {
                // Posting an empty list on a stream error gives observers a value even when the
                // request fails.
                viewModel.activities.postValue(new ArrayList<>());
                ApiClient.INSTANCE.logError(str, e);
            }

            @Override
            public void onNext(Object value) {
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                io.reactivex.disposables.CompositeDisposable request = callback;
                if (request != null) {
                    request.add(disposable);
                }
            }
        });
        return Unit.INSTANCE;
    }

    public CompanyActivitiesFetcher(final OtherEmiratesRegistrationViewModel otherEmiratesRegistrationViewModel, final Context context, final io.reactivex.disposables.CompositeDisposable apiRequest, Continuation completion) {
        super(2, completion);
        this.viewModel = otherEmiratesRegistrationViewModel;
        this.context = context;
        this.callback = apiRequest;
    }
}
