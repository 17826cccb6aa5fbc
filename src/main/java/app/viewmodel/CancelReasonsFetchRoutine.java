/*
 * Fetches taxi cancellation reasons as a coroutine body. invokeSuspend builds a parameter map,
 * posts it to the TaxiCancellation endpoint, and a mapper turns the reply's Result array into
 * CancelReasonModel items. Those items are posted to TaxiBookingViewModel.cancelReasonsLiveData.
 * invoke works on a fresh copy made by create, which carries the same view model, context and
 * disposables. A failed status check, a parse exception or a transport error is only skipped or
 * logged. No error LiveData is written, so cancelReasonsLiveData then keeps its earlier value.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.model.CancelReasonModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;

@SuppressWarnings({"ClassEscapesDefinedScope", "UnnecessaryLocalVariable"})
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.TaxiBookingViewModel$fastFetchCancelReasons$1", f = "TaxiBookingViewModel.kt", l = {}, m = "invokeSuspend")
public final class CancelReasonsFetchRoutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public kotlinx.coroutines.CoroutineScope scope;
    public final TaxiBookingViewModel viewModel;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public CancelReasonsFetchRoutine(TaxiBookingViewModel viewModel, Context context, io.reactivex.disposables.CompositeDisposable disposables, kotlin.coroutines.Continuation completion) {
        // 2 is the arity, matching invoke's two parameters.
        super(2, completion);
        this.viewModel = viewModel;
        this.context = context;
        // May be null; the subscription is then left untracked.
        this.disposables = disposables;
    }

    @Override
    public Object invoke(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        // Makes a copy bound to completion and runs its body at once with kotlin.Unit.INSTANCE.
        return ((CancelReasonsFetchRoutine) (Object) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object object, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        CancelReasonsFetchRoutine fastFetchCancelReasons = new CancelReasonsFetchRoutine(this.viewModel, context, disposables, completion);
        // Requires a CoroutineScope; any other type throws ClassCastException.
        fastFetchCancelReasons.scope = (kotlinx.coroutines.CoroutineScope) object;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) fastFetchCancelReasons;
    }

    @Override
    public Object invokeSuspend(Object object) {
        // The map comes from UiHelper.emptyMapFor applied to the resume value; nothing else is
        // added before the call.
        final HashMap<String, String> map = UiHelper.emptyMapFor(object);
        final String tag = "CancelReasons";
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.transport.example/Live/V1/TaxiCancellation", tag, map, true, context)
                .map(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object object) {
                        final JSONObject json = (JSONObject) object;
                        p3.y.c.j.g(json, "json");
                        try {
                            // Logs the whole reply under a tag prefixed RxResp-, not the Rx-Resp-
                            // prefix used by the other mappers.
                            Log.d("RxResp-" + tag, "" + json);
                            if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                                // getJSONArray throws when Result is missing or not an array; the
                                // catch below then logs it and nothing is posted.
                                final JSONArray array = json.getJSONArray("Result");

                                final ArrayList<CancelReasonModel> list = new ArrayList<>();
                                // The array is turned back into text and parsed again as a list of
                                // CancelReasonModel.
                                @SuppressWarnings("unchecked") final List<CancelReasonModel> response1 = (List<CancelReasonModel>) (List) ModelParser.instance
                                        .listAdapter(CancelReasonModel.class).fromJson(array + "");
                                // A null parse result leaves the list empty, so an empty list is
                                // still posted whenever the status check passed.
                                if (response1 != null) list.addAll(response1);
                                viewModel.cancelReasonsLiveData.postValue(list);
                            }
                        } catch (Exception ex) {
                            UiHelper.logDebugException("", ex, UiHelper.newBuilder("Exc_").append(tag).toString());
                        }

                        // Returning the JSON unchanged keeps the JSONObject cast in onNext valid.
                        return json;
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        p3.y.c.j.g(disposable, "d");
                        if (disposables != null) disposables.add(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        p3.y.c.j.g(e, "e");
                        // Only logs; no LiveData changes on a transport failure.
                        ApiClient.INSTANCE.logError(tag, e);
                    }

                    @Override
                    public void onNext(Object value) {
                        p3.y.c.j.g((JSONObject) value, "t");
                    }

                    @Override
                    public void onComplete() {
                        Log.i("Rx-Complete", tag);
                    }
                });
        return kotlin.Unit.INSTANCE;
    }
}
