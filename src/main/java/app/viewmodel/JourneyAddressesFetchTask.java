/*
 * Runs the journey planner's "from" address lookup as a coroutine body. invokeSuspend sends a post
 * request through ApiClient, and the map step routes the JSON reply to one of two view model
 * LiveData fields. The observer only registers the subscription and reports transport failures.
 * invoke and create rebuild the task from its captured fields before each run, and invokeSuspend
 * returns Unit at once without waiting for the reply.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import com.quasarex.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

@DebugMetadata(c = "com.quasarex.viewmodel.JourneyPlannerVM$fetchJourneyPlannerAddressesFrom$1", f = "JourneyPlannerVM.kt", l = {}, m = "invokeSuspend")
public final class JourneyAddressesFetchTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final JourneyPlannerVM viewModel;
    public final String tag;
    public final HashMap params;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposable;

    @Override
    public final Object invokeSuspend(Object result) {
        // The tag serves as the request label for ApiClient, the suffix of the log tags and the
        // key passed to isStatusCode.
        ApiClient.INSTANCE.makeCallPost("https://mobile.transit.example/Live/V2/BusStopFrom", tag, params, true, context).map(new Function() {

            @Override
            public Object apply(Object o) {
                JSONObject json = (JSONObject) o;

                try {
                    Log.d("Rx-Resp-" + tag, "" + json);
                    // A success status posts the whole JSON object as the address result. Any
                    // other status posts the server's status description to the error LiveData
                    // instead, so a normal reply updates one of the two.
                    if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                        JourneyPlannerVM.getLiveDataJourneyPlannerAddressFrom2(viewModel).postValue(json);
                    } else
                        viewModel.journeyPlannerAddressFromError.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                } catch (Exception e) {
                    // A parsing or posting failure is logged and resets the address result to
                    // null; no error text is posted.
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(tag).toString());
                    JourneyPlannerVM.getLiveDataJourneyPlannerAddressFrom2(viewModel).postValue(null);
                }
                // The returned LiveData only becomes the onNext value, which is ignored.
                return JourneyPlannerVM.getLiveDataJourneyPlannerAddressFrom2(viewModel);

            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // Adding the subscription to the caller's composite lets clearing that composite
                // cancel the request; with a null composite it stays untracked.
                if (disposable != null) disposable.add(d);
            }

            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures surface as the generic message in the device locale on the
                // error LiveData, leaving the address result untouched.
                viewModel.journeyPlannerAddressFromError.postValue(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
                ApiClient.INSTANCE.logError(tag, e);
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", tag);
            }
        });
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Runs a fresh copy built for this scope, passing Unit as the resume value.
        return ((JourneyAddressesFetchTask)(Object)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        JourneyAddressesFetchTask task = new JourneyAddressesFetchTask(this.viewModel, this.tag, this.params, this.context, this.disposable, completion);
        task.scope = (CoroutineScope)value;
        return (Continuation)task;
    }

    public JourneyAddressesFetchTask(JourneyPlannerVM viewModel, String tag, HashMap params, Context context, io.reactivex.disposables.CompositeDisposable disposable, Continuation completion) {
        // Arity 2 matches the scope and continuation parameters of Function2.
        super(2, completion);
        this.viewModel = viewModel;
        this.tag = tag;
        this.params = params;
        this.context = context;
        this.disposable = disposable;
    }
}
