/*
 * Coroutine body that posts a complaint-list request for the given mode and publishes the parsed
 * ComplaintModel list to the complaint view model's LiveData. invokeSuspend builds the request map
 * and starts an Rx chain. Its map stage logs, parses and posts as side effects, and an inline
 * observer adds the subscription to the optional CompositeDisposable. create copies the captured
 * arguments into a fresh instance bound to the scope, and invoke runs that instance's body once.
 * The body never suspends: it returns Unit straight after subscribing, so results arrive later
 * through LiveData.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.model.ComplaintModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;

/**
 * Fetches the list of complaints from the API.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.ComplaintInputsActivityViewModel$fastFetchComplaintListTransport$1", f = "ComplaintInputsActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class FastFetchComplaintListCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    // Set by create to the scope this body runs in; the body itself never reads it.
    public kotlinx.coroutines.CoroutineScope scope;
    public final ComplaintSubmitViewModel viewModel;
    // Sent as the text form of the Mode request field, so 2 becomes "2".
    public final int mode;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposable;

    public FastFetchComplaintListCoroutine(ComplaintSubmitViewModel complaintSubmitViewModel, int mode, Context context,
            io.reactivex.disposables.CompositeDisposable disposable, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = complaintSubmitViewModel;
        this.mode = mode;
        this.context = context;
        this.disposable = disposable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final String tag = "ComplaintList";
        HashMap map = UiHelper.emptyMapFor(obj);
        map.put("Mode", "" + mode);
        // The map stage does all the work: it posts to LiveData as a side effect and passes the
        // LiveData itself downstream, where the observer ignores it.
        ApiClient.INSTANCE.makeCallPost("https://mobile.transport.example/Live/V1/TaxiType", tag, map, true, context).map(new io.reactivex.functions.Function<JSONObject, androidx.lifecycle.MutableLiveData<List<ComplaintModel>>>() {
            @Override
            public androidx.lifecycle.MutableLiveData<List<ComplaintModel>> apply(JSONObject json) {
                try {
                    // Set true for every response, before the status check and whatever its
                    // outcome; onError sets it true as well.
                    viewModel.isSuccessLiveData.postValue(true);
                    Log.d("Rx-Resp-" + tag, "" + json);
                    // Only a response that isStatusCode accepts is parsed; otherwise
                    // complaintsLiveData keeps its previous value and no error is posted.
                    if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                        ArrayList arrayList = new ArrayList();
                        // getJSONArray throws when Result is missing or not an array, which lands
                        // in the catch below and is only logged.
                        JSONArray jsonArray = json.getJSONArray("Result");
                        // The Result array is turned back into text and parsed with ModelParser's
                        // ComplaintModel list adapter; a null parse leaves arrayList empty, so an
                        // empty list is still posted.
                        List<Object> list = (List) ModelParser.instance.listAdapter(ComplaintModel.class).fromJson("" + jsonArray);
                        if (list != null) {
                            arrayList.addAll((ArrayList) list);
                        }
                        viewModel.complaintsLiveData.postValue(arrayList);
                    }
                } catch (Exception e) {
                    // Parse and JSON failures are logged under "Rx-Exc-ComplaintList" and
                    // swallowed, so the stream still emits and completes normally.
                    String prefix = "Rx-Exc-";
                    StringBuilder builder = UiHelper.newBuilder(prefix);
                    builder.append(tag);
                    UiHelper.logDebugException("", e, builder.toString());
                }
                return viewModel.complaintsLiveData;
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // A null disposable is allowed; the subscription is then not added anywhere.
                if (disposable != null) {
                    disposable.add(d);
                }
            }

            @Override
            public void onError(Throwable error) {
                // Transport errors post the same true value, so observers of the flag cannot tell
                // a failure from an answer.
                viewModel.isSuccessLiveData.postValue(true);
                ApiClient.INSTANCE.logError(tag, error);
            }

            @Override
            public void onNext(Object result) {
                // The result is delivered through complaintsLiveData.
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", tag);
            }
        });
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope obj, kotlin.coroutines.Continuation<? super kotlin.Unit> obj2) {
        // Builds a fresh instance through create and runs its body at once, passing Unit as the
        // prior result.
        return ((FastFetchComplaintListCoroutine) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        // Each launch gets its own instance carrying the captured arguments, with the scope
        // recorded on it.
        FastFetchComplaintListCoroutine fastFetchComplaintListTransport = new FastFetchComplaintListCoroutine(viewModel, mode, context, disposable, completion);
        fastFetchComplaintListTransport.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) fastFetchComplaintListTransport;
    }
}
