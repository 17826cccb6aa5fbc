/*
 * Coroutine body for JourneyPlannerVM that posts a bus route reminder request and routes the reply
 * into the view model's LiveData. str is the tag for the status check and logs, and hashMap is the
 * request body. A reply that passes the check is posted whole, as JSON, to the LiveData behind
 * setBusScheduleReminderResponse$delegate. A failed status posts its localized description to
 * setBusScheduleReminderError, and a stream error posts the generic message there too.
 * invokeSuspend only starts the request and returns Unit.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;
import com.quasarex.R;

import java.util.HashMap;

import org.json.JSONObject;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.JourneyPlannerVM$setBusScheduleReminders$1", f = "JourneyPlannerVM.kt", l = {}, m = "invokeSuspend")
public final class ReminderScheduler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public kotlinx.coroutines.CoroutineScope scope;
    // Used both for the status check and as the suffix of each log tag.
    public final String str;
    public final JourneyPlannerVM viewModel;
    public final HashMap hashMap;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposable;

    public ReminderScheduler(JourneyPlannerVM journeyPlannerVM, String str, HashMap hashMap, Context context, io.reactivex.disposables.CompositeDisposable disposable, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = journeyPlannerVM;
        this.str = str;
        this.hashMap = hashMap;
        this.context = context;
        this.disposable = disposable;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope obj, kotlin.coroutines.Continuation<? super kotlin.Unit> obj2) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
        p3.y.c.j.g(completion, "completion");
        // invoke builds a fresh instance with the given completion and runs its body directly.
        ReminderScheduler reminderScheduler = new ReminderScheduler(this.viewModel, this.str, this.hashMap, this.context, this.disposable, completion);
        reminderScheduler.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return reminderScheduler.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        ReminderScheduler reminderScheduler = new ReminderScheduler(this.viewModel, this.str, this.hashMap, this.context, this.disposable, completion);
        reminderScheduler.scope = (kotlinx.coroutines.CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) reminderScheduler;
    }

    // Registers a bus route reminder and publishes the response or an error message.
    @Override
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        // The map step does the publishing. What it returns only reaches onNext, which ignores it.
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.transit.example/Live/V2/AddRouteReminder", this.str, this.hashMap, true, this.context).map(new io.reactivex.functions.Function() {
            @Override // io.reactivex.functions.Function
            public Object apply(Object obj) {
                JSONObject json = (JSONObject) obj;
                p3.y.c.j.g(json, "json");
                try {
                    Log.d("Rx-Resp-" + str, "" + json);
                    if (ApiClient.INSTANCE.isStatusCode(str, json)) {
                        ((androidx.lifecycle.MutableLiveData) viewModel.setBusScheduleReminderResponse$delegate.getValue()).postValue(json);
                    } else {
                        viewModel.setBusScheduleReminderError.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                    }
                } catch (Exception e) {
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(str).toString());
                    ((androidx.lifecycle.MutableLiveData) viewModel.setBusScheduleReminderResponse$delegate.getValue()).postValue(null);
                }
                JourneyPlannerVM journeyPlannerVM = viewModel;
                // The value returned is the response LiveData, fetched through the view model's
                // static accessor.
                return JourneyPlannerVM.getBusScheduleReminderResponse2(journeyPlannerVM);
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
            @Override // io.reactivex.Observer
            public void onComplete() {
                Log.i("Rx-Complete", str);
            }

            @Override // io.reactivex.Observer
            public void onError(Throwable e) {
                p3.y.c.j.g(e, "e");
                // A stream error goes to setBusScheduleReminderError as the generic localized
                // text, and is then logged under str.
                viewModel.setBusScheduleReminderError.postValue(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
                ApiClient.INSTANCE.logError(str, e);
            }

            @Override // io.reactivex.Observer
            public void onNext(Object obj) {
                LiveData liveData = (LiveData) obj;
                p3.y.c.j.g(liveData, "t");
            }

            @Override // io.reactivex.Observer
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                p3.y.c.j.g(d, "d");
                // With no container the subscription is left untracked.
                io.reactivex.disposables.CompositeDisposable container = disposable;
                if (container != null) {
                    container.add(d);
                }
            }
        });
        return kotlin.Unit.INSTANCE;
    }
}
