/*
 * Suspend lambda that sends the SayerCard POST for a DashboardActivityViewModel and returns Unit
 * at once. Its map step puts the normalized Result.response text into serviceText on success. A
 * read error or a transport error posts the literal Failed instead, and a failed status check
 * posts nothing. invoke builds its copy directly instead of through create; both routes copy
 * viewModel, context and disposables into a new instance with the new completion.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.ui.util.UiHelper;

import java.util.HashMap;

import org.json.JSONObject;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.DashboardActivityViewModel$fastFetchSayerCard$1", f = "DashboardActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class SayerCardFetch extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    // Set by invoke and create on each new copy; invokeSuspend does not read it.
    public kotlinx.coroutines.CoroutineScope scope;
    public final DashboardActivityViewModel viewModel;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public SayerCardFetch(DashboardActivityViewModel viewModel, Context context, io.reactivex.disposables.CompositeDisposable disposables, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.context = context;
        this.disposables = disposables;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope obj1, kotlin.coroutines.Continuation<? super kotlin.Unit> obj2) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
        p3.y.c.j.g(completion, "completion");
        // Builds the new instance here rather than calling create, with the same field copy, then
        // runs it immediately.
        SayerCardFetch localAnnotation = new SayerCardFetch(viewModel, context, disposables, completion);
        localAnnotation.scope = (kotlinx.coroutines.CoroutineScope) obj1;

        return localAnnotation.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object arg1) {
        // The request map comes from UiHelper.emptyMapFor given the resume argument, which invoke
        // passes as Unit.
        HashMap params1 = UiHelper.emptyMapFor(arg1);
        // The coroutine subscribes and returns without suspending; serviceText changes later from
        // the Rx side.
        ApiClient.INSTANCE.makeCallPost("https://api.transport.example/Live/V1/SayerCard", "SayerCard", params1, true,
                        context)
                .map(new io.reactivex.functions.Function() {
                                @Override
                                public Object apply(Object arg1) {
                                    p3.y.c.j.g((JSONObject) arg1, "json");
                                    try {
                                        Log.d("Rx-Resp-" + "SayerCard", "" + arg1);
                                        // A failed status leaves serviceText untouched, unlike the
                                        // error paths below, which post Failed.
                                        if (ApiClient.INSTANCE.isStatusCode("SayerCard", (JSONObject) arg1)) {
                                            JSONObject jsonResult1 = ((JSONObject) arg1).getJSONObject("Result");
                                            ApiClient apiClient = ApiClient.INSTANCE;
                                            // The default keeps a missing response key from
                                            // throwing, so an empty string goes to
                                            // normalizeString; a missing Result object does throw
                                            // and ends in Failed.
                                            String str = jsonResult1.optString("response", "");
                                            p3.y.c.j.c(str, "jsonResult.optString(\"response\", \"\")");
                                            String resultMessage =
                                                    apiClient.normalizeString(str);
                                            viewModel.serviceText.postValue(resultMessage);
                                        }
                                    } catch (Exception exc1) {
                                        UiHelper.logDebugException("", exc1, UiHelper.newBuilder("Rx-Exc-").append("SayerCard").toString());
                                        // The same Failed text as onError, so observers see one
                                        // failure value for both read errors and transport errors.
                                        viewModel.serviceText.postValue("Failed");
                                    }
                                    // Emits the holder, matching the LiveData cast in onNext.
                                    return viewModel.serviceText;
                                }
                              }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            p3.y.c.j.g(disposable, "d");
                            io.reactivex.disposables.CompositeDisposable compositeDisposable = disposables;
                            if (compositeDisposable != null) {
                                compositeDisposable.add(disposable);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            p3.y.c.j.g(error, "e");
                            viewModel.serviceText.postValue("Failed");
                            ApiClient.INSTANCE.logError("SayerCard", error);
                        }

                        @Override
                        public void onNext(Object arg1) {
                            // The value is not stored here; the text was already posted in the map
                            // step.
                            p3.y.c.j.g((LiveData) arg1, "userModel");
                        }

                        @Override
                        public void onComplete() {
                            Log.i("Rx-Complete", "SayerCard");
                        }
                });
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object scopeObject, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        // The same copy invoke performs, for callers that start the coroutine through create.
        SayerCardFetch newInstance = new SayerCardFetch(viewModel, context, disposables, completion);
        newInstance.scope = (kotlinx.coroutines.CoroutineScope) scopeObject;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) newInstance;
    }
}
