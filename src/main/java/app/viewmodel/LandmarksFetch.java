/*
 * Suspend lambda that starts the landmarks POST for a JourneyPlannerVM and returns Unit without
 * waiting for the reply. Its Rx map step reports the outcome into the view model: on success the
 * full JSON goes to its lazily held landmark response. Otherwise landmarkError receives a status
 * description, null, or a localized general error. invoke builds a fresh copy through create and
 * runs it, so the captured tag, params, context and disposables travel with each copy.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import java.util.HashMap;

import org.json.JSONObject;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.JourneyPlannerVM$getLandmarks$1", f = "JourneyPlannerVM.kt", l = {}, m = "invokeSuspend")
public final class LandmarksFetch extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    // Set by create from the scope the copy is started in; invokeSuspend never reads it.
    public kotlinx.coroutines.CoroutineScope scope;
    public final JourneyPlannerVM viewModel;
    // Passed to makeCallPost and used for the status check and every log line of this request.
    public final String tag;
    public final HashMap params;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    public final Object invokeSuspend(Object result) {
        d4.v.w.i3(result);
        // The coroutine never suspends: it subscribes and falls through to return Unit, so any
        // result appears later from the Rx side.
        ApiClient.INSTANCE.makeCallPost("https://api.transport.example/Live/V2/Landmarks", tag, params, true,context)
                .map(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object arg1) {
                        p3.y.c.j.g((JSONObject) arg1, "json");
                        try {
                            Log.d("Rx-Resp-" + tag, "" + arg1 );
                            // On success the whole response object is posted, not just its Result
                            // part, so observers parse it themselves.
                            if (ApiClient.INSTANCE.isStatusCode(tag, (JSONObject) arg1 )) {
                                kotlin.Lazy landmarkLazy1 = viewModel.landmarkResponse$delegate;
                                kotlin.reflect.KProperty landmarkKAnnotation = JourneyPlannerVM.delegatedProperties[5];
                                ((androidx.lifecycle.MutableLiveData) landmarkLazy1.getValue()).postValue((JSONObject) arg1 );
                            } else {
                                // A failed status posts the description that getStatusDescription
                                // builds from this context and the response.
                                viewModel.landmarkError.postValue(ApiClient.INSTANCE.getStatusDescription(context, (JSONObject) arg1 ));
                            }
                        } catch (Exception exc1) {
                            UiHelper.logDebugException("", exc1, UiHelper.newBuilder("Rx-Exc-").append(tag).toString());
                            // A read failure posts null, so observers of landmarkError can receive
                            // null as well as description strings.
                            viewModel.landmarkError.postValue(null);
                        }
                        kotlin.Lazy landmarkLazy2 = viewModel.landmarkResponse$delegate;
                        kotlin.reflect.KProperty landmarkKAnnotation = JourneyPlannerVM.delegatedProperties[5];
                        // Emits the same landmark holder whatever the outcome, matching the
                        // LiveData cast in onNext.
                        return ((androidx.lifecycle.MutableLiveData) landmarkLazy2.getValue());
                    }
                }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        p3.y.c.j.g(d, "d");
                        io.reactivex.disposables.CompositeDisposable disposables1 = disposables;
                        if (disposables1 != null) {
                            disposables1.add(d);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        p3.y.c.j.g(e, "e");
                        // Transport errors get a general message in the device locale instead of a
                        // server description.
                        viewModel.landmarkError.postValue(LocaleUtils.getStringForDeviceLocale(context, com.quasarex.R.string.err_general_msg));

                        ApiClient.INSTANCE.logError(tag, e);
                    }

                    @Override
                    public void onNext(Object t) {
                        p3.y.c.j.g((LiveData) t, "t");
                    }

                    @Override
                    public void onComplete() {
                        Log.i("Rx-Complete", tag);
                    }
                });
        return kotlin.Unit.INSTANCE;
    }


    public LandmarksFetch(JourneyPlannerVM viewModel, String tag, HashMap params, Context context, io.reactivex.disposables.CompositeDisposable disposables, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.tag = tag;
        this.params = params;
        this.context = context;
        this.disposables = disposables;
    }
    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope scopeObject, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        // Runs a new copy made by create instead of this instance.
        return ((LandmarksFetch) (Object) create(scopeObject, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object scopeObject, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        // Copies every captured value into the new instance along with the new completion; scope
        // is the only field set afterwards.
        LandmarksFetch localAnnotation = new LandmarksFetch(viewModel, tag, params, context, disposables, completion);
        localAnnotation.scope = (kotlinx.coroutines.CoroutineScope) scopeObject;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) localAnnotation;
    }

}
