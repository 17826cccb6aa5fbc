/*
 * Coroutine body that posts a route-reminder request and routes the reply through an Rx chain into
 * the JourneyPlannerVM. A successful status publishes the full response to the LiveData returned
 * by getBusReminders. A failed status publishes the server's error message to reminderError, a
 * mapping exception publishes null there, and a request error publishes a localized general
 * message and logs the failure. The subscription is registered with the given CompositeDisposable
 * when one is supplied.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

@DebugMetadata(c = "com.quasarex.viewmodel.JourneyPlannerVM$getBusScheduleReminders$1", f = "JourneyPlannerVM.kt", l = {}, m = "invokeSuspend")
public final class JourneyReminderFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final JourneyPlannerVM viewModel;
    public final String tag;
    // Request parameters handed unchanged to makeCallPost; instances made by create share this
    // same map.
    public final HashMap params;
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposables;
        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                // A new instance is built for the scope and completion before the body runs, so
                // this instance's scope field stays as it was.
                return ((JourneyReminderFetch) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

        @Override
        public final Continuation<Unit> create(Object p1,
                        Continuation<?> p2) {
        JourneyReminderFetch reminderFetch = new JourneyReminderFetch(this.viewModel, this.tag, this.params, this.context, this.disposables, p2);
        reminderFetch.scope = (CoroutineScope) p1;
                return (Continuation<Unit>) (Continuation) reminderFetch;
    }

        @Override
        public final Object invokeSuspend(Object i) {
        d4.v.w.i3(i);
        ApiClient.INSTANCE.makeCallPost("https://api.transit.example/Live/V2/RouteReminder", this.tag, this.params, true, this.context).map(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object response) {
                JSONObject json = (JSONObject) response;
                try {
                    Log.d("Rx-Resp-" + JourneyReminderFetch.this.tag, "" + json);
                    if (ApiClient.INSTANCE.isStatusCode(JourneyReminderFetch.this.tag, json)) {
                        // Posts the raw JSONObject; turning it into reminder entries is left to
                        // whoever observes this LiveData.
                        JourneyPlannerVM.getBusReminders(JourneyReminderFetch.this.viewModel).postValue(json);
                    } else {
                        // The server-supplied message goes to reminderError; the reminders
                        // LiveData keeps whatever it held before.
                        JourneyReminderFetch.this.viewModel.reminderError.postValue(ApiClient.INSTANCE.getErrorMessage(JourneyReminderFetch.this.context, json, false));
                    }
                } catch (Exception e) {
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(JourneyReminderFetch.this.tag).toString());
                    // null here differs from the text posted on the other two failure paths.
                    JourneyReminderFetch.this.viewModel.reminderError.postValue(null);
                }
                // Returned on every path so the map stage emits a value; onNext ignores it.
                return JourneyPlannerVM.getBusReminders(JourneyReminderFetch.this.viewModel);
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                io.reactivex.disposables.CompositeDisposable disposables = JourneyReminderFetch.this.disposables;
                if (disposables != null) {
                    disposables.add(d);
                }
            }

            @Override
            public void onError(Throwable e) {
                JourneyReminderFetch fetch = JourneyReminderFetch.this;
                // A request error has no response to read a message from, so a generic localized
                // string is posted.
                fetch.viewModel.reminderError.postValue(LocaleUtils.getStringForDeviceLocale(fetch.context, com.quasarex.R.string.err_general_msg));
                ApiClient.INSTANCE.logError(JourneyReminderFetch.this.tag, e);
            }

            @Override
            public void onNext(Object o) {
                // Nothing to do; the mapper has already published the result.
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", JourneyReminderFetch.this.tag);
            }
        });
        // The body ends here without waiting for the reply.
        return Unit.INSTANCE;
    }

        public JourneyReminderFetch(JourneyPlannerVM journeyPlannerVM,
                        String str,
                        HashMap hashMap,
                        Context context,
                        io.reactivex.disposables.CompositeDisposable disposables,
            Continuation completion) {
        super(2, completion);
        this.viewModel = journeyPlannerVM;
        this.tag = str;
        this.params = hashMap;
        this.context = context;
        this.disposables = disposables;
    }
}
