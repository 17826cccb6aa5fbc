/*
 * Coroutine body that posts a request-details call for one ticket and follow-up id and fans the
 * response out to several MyRequestViewModel LiveData fields. Those fields get the raw Result
 * JSON, the parsed MyRequestModel and a built detail list, or an error message instead.
 * invokeSuspend clears errorMessage, then starts an Rx chain: the map stage does all parsing and
 * posting, and the inline observer only tracks the subscription and reports transport errors.
 * create copies the captured arguments into a new instance tied to the scope, and invoke runs it
 * once. The body returns Unit without waiting for the response.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.R;
import com.quasarex.model.MyRequestModel;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

/**
 * Fetches the details of a request.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.MyRequestViewModel$fastFetchRequestDetails$1", f = "MyRequestViewModel.kt", l = {}, m = "invokeSuspend")
public final class FastFetchRequestDetailsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public kotlinx.coroutines.CoroutineScope scope;
    public final MyRequestViewModel viewModel;
    public final String ticketId;
    public final String followUpId;
    public final Context context;
    // Handed to parseRequest with the Result object and then posted as the request value, so
    // observers receive the caller's own instance.
    public final MyRequestModel model;
    public final io.reactivex.disposables.CompositeDisposable disposable;

    public FastFetchRequestDetailsCoroutine(MyRequestViewModel myRequestViewModel, String ticketId, String followUpId,
            Context context, MyRequestModel myRequestModel, io.reactivex.disposables.CompositeDisposable disposable, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = myRequestViewModel;
        this.ticketId = ticketId;
        this.followUpId = followUpId;
        this.context = context;
        this.model = myRequestModel;
        this.disposable = disposable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Used both as the log tag suffix and as the tag passed to ApiClient for the call, status
        // check and error logging.
        final String tag = "MyReqDetais";
        HashMap map = UiHelper.emptyMapFor(obj);
        // Both ids go into the map as given; a null id is stored as a null value, which HashMap
        // permits.
        map.put("TicketID", ticketId);
        map.put("SRTAFollowUpID", followUpId);
        // Cleared before the call so a message from an earlier request is not shown against this
        // one.
        viewModel.errorMessage.postValue("");
        ApiClient.INSTANCE.makeCallPost("https://mobile.transport.example/Live/V1/MyRequestDetails", tag, map, true, context).map(new io.reactivex.functions.Function<JSONObject, JSONObject>() {
            @Override
            public JSONObject apply(JSONObject json) {
                try {
                    Log.d("RxResp-" + tag, "" + json);
                    if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                        // getJSONObject throws when Result is missing or not an object; the catch
                        // then posts the status description instead.
                        JSONObject jsonResult = json.getJSONObject("Result");
                        // The raw Result text is published before any parsing, so it is available
                        // even if a later step throws.
                        viewModel.requestDetailJson.postValue(jsonResult.toString());
                        androidx.lifecycle.MutableLiveData<MyRequestModel> request = viewModel.request;
                        // The request LiveData is read before parseRequest, but its value is
                        // posted only after parseRequest has run on model.
                        viewModel.parseRequest(jsonResult, model);
                        request.postValue(model);
                        // Mode defaults to an empty string when absent and is passed with
                        // followUpId to buildDetailList.
                        String mode = jsonResult.optString("Mode", "");
                        MyRequestViewModel myRequestViewModel = viewModel;
                        Context context = FastFetchRequestDetailsCoroutine.this.context;
                        List detailList = myRequestViewModel.buildDetailList(context, jsonResult, mode, followUpId);
                        androidx.lifecycle.MutableLiveData details = viewModel.details;
                        details.postValue(detailList);
                    } else {
                        // A rejected status posts ApiClient's description of the response as the
                        // error text.
                        androidx.lifecycle.MutableLiveData<String> errorMessage = viewModel.errorMessage;
                        ApiClient instance = ApiClient.INSTANCE;
                        Context appContext = context;
                        errorMessage.postValue(instance.getStatusDescription(appContext, json));
                    }
                } catch (Exception e) {
                    // Exceptions are logged under "Exc_MyReqDetais" and still reach the user
                    // through the status description, unlike the complaint-list fetch, which only
                    // logs.
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append(tag).toString());
                    androidx.lifecycle.MutableLiveData<String> errorMessage = viewModel.errorMessage;
                    ApiClient instance = ApiClient.INSTANCE;
                    Context appContext = context;
                    errorMessage.postValue(instance.getStatusDescription(appContext, json));
                }
                // The response passes through unchanged; the observer ignores it, since all output
                // went to LiveData above.
                return json;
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
                // Transport failures post the general error text chosen for the device locale, not
                // a server status description.
                ApiClient.INSTANCE.logError(tag, error);
                viewModel.errorMessage.postValue(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
            }

            @Override
            public void onNext(Object result) {
                // The details are delivered through the view model's LiveData.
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
        // Builds a fresh instance through create and runs its body at once with Unit as the prior
        // result.
        return ((FastFetchRequestDetailsCoroutine) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        // Copies every captured argument, including the shared model, so each launch runs on its
        // own instance.
        FastFetchRequestDetailsCoroutine fastFetchRequestDetails = new FastFetchRequestDetailsCoroutine(viewModel, ticketId, followUpId, context, model, disposable, completion);
        fastFetchRequestDetails.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) fastFetchRequestDetails;
    }
}
