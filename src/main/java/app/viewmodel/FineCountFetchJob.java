/*
 * Fetches fine dashboard counts by posting a JSON body, then publishes the Result object into
 * lookupResult on FineEnquiryViewModel. invokeSuspend clears errorMessage and sends the request.
 * An RxJava map step reads the response, while the observer only registers the subscription and
 * logs. errorMessage becomes "1" on a non-OK status, a parsing exception or a stream error, and
 * create and invoke copy the captured fields into a fresh instance for each run.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.ui.util.UiHelper;

import org.json.JSONObject;

public final class FineCountFetchJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {

    /**
     * May be null, in which case the subscription is not registered for disposal.
     */
    public final io.reactivex.disposables.CompositeDisposable                 disposables;
    public kotlinx.coroutines.CoroutineScope                        scope;

    public final Context                  context;

    /**
     * Sent as the JSON request body through makeCallPostJson, not as a parameter map.
     */
    public final JSONObject               requestParams;

    public final FineEnquiryViewModel     viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        // Cleared before each request so that an earlier failure's "1" does not linger.
        viewModel.errorMessage.postValue("");
        String tag = "FineDashboardCount";
        ApiClient.INSTANCE.makeCallPostJson("https://gateway.example/Live/V2/FineDashboardCount", tag, requestParams, true, context).map(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object obj) {
                JSONObject json = (JSONObject) obj;
                p3.y.c.j.g(json, "json");
                try {
                    // Set to true on every response before the status check, and again in onError,
                    // so it turns true once any reply or error arrives.
                    viewModel.listLoading.postValue(true);
                    if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                        JSONObject result = json.getJSONObject("Result");
                        // The whole Result object is posted without parsing, for the view model's
                        // observers to read.
                        viewModel.lookupResult.postValue(result);
                    } else {
                        viewModel.errorMessage.postValue("1");
                    }
                } catch (Exception e) {
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(tag).toString());
                    // An exception after a good status is reported with the same "1" as a non-OK
                    // status.
                    viewModel.errorMessage.postValue("1");
                }
                // onNext only null-checks this value; data reaches the UI through postValue.
                return viewModel.fineList;
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                p3.y.c.j.g(d, "d");
                io.reactivex.disposables.CompositeDisposable apiRequest = disposables;
                if (apiRequest != null) {
                    apiRequest.add(d);
                }
            }

            @Override
            public void onError(Throwable e) {
                p3.y.c.j.g(e, "e");
                viewModel.errorMessage.postValue("1");
                viewModel.listLoading.postValue(true);
                ApiClient.INSTANCE.logError(tag, e);
            }

            @Override
            public void onNext(Object o) {
                p3.y.c.j.g((LiveData) o, "userModel");
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", tag);
            }
        });
        return kotlin.Unit.INSTANCE;
    }

    public FineCountFetchJob(FineEnquiryViewModel fineListViewModel, JSONObject requestJson, Context context,
                             io.reactivex.disposables.CompositeDisposable apiRequest, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        viewModel     = fineListViewModel;
        requestParams = requestJson;
        this.context  = context;
        this.disposables  = apiRequest;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope obj, kotlin.coroutines.Continuation<? super kotlin.Unit> obj2) {
        // Goes through create, so each call works on a fresh instance bound to the given scope.
        return ((FineCountFetchJob) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        FineCountFetchJob instance = new FineCountFetchJob(this.viewModel, this.requestParams, this.context,
                this.disposables, completion);
        instance.scope = (kotlinx.coroutines.CoroutineScope) value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) instance;
    }
}
