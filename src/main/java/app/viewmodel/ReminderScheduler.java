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

/**
 * One bus route reminder request. str tags both the request and the logs, for example "Rx-Resp-"
 * plus str.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.JourneyPlannerVM$setBusScheduleReminders$1", f = "JourneyPlannerVM.kt", l = {}, m = "invokeSuspend")
public final class ReminderScheduler extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final String str;
    public final JourneyPlannerVM viewModel;
    public final HashMap hashMap;
    public final Context context;
    public final f4.a.f.a disposable;

    public ReminderScheduler(JourneyPlannerVM journeyPlannerVM, String str, HashMap hashMap, Context context, f4.a.f.a disposable, p3.w.d completion) {
        super(2, completion);
        this.viewModel = journeyPlannerVM;
        this.str = str;
        this.hashMap = hashMap;
        this.context = context;
        this.disposable = disposable;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        p3.w.d completion = (p3.w.d) obj2;
        p3.y.c.j.g(completion, "completion");
        ReminderScheduler reminderScheduler = new ReminderScheduler(this.viewModel, this.str, this.hashMap, this.context, this.disposable, completion);
        reminderScheduler.scope = (w3.a.a0) obj;
        // Builds a fresh instance bound to obj and completion and runs its body directly, without
        // going through f.
        return reminderScheduler.h(p3.r.a);
    }

    @Override
    public final p3.w.d<p3.r> f(Object obj, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        ReminderScheduler reminderScheduler = new ReminderScheduler(this.viewModel, this.str, this.hashMap, this.context, this.disposable, completion);
        reminderScheduler.scope = (w3.a.a0) obj;
        return (p3.w.d<p3.r>) (p3.w.d) reminderScheduler;
    }

    // Registers a bus route reminder and publishes the response or an error message.
    @Override
    public final Object h(Object obj) {
        d4.v.w.i3(obj);
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.transit.example/Live/V2/AddRouteReminder", this.str, this.hashMap, true, this.context).c(new f4.a.h.c() {
            @Override // f4.a.h.c
            public Object apply(Object obj) {
                JSONObject json = (JSONObject) obj;
                p3.y.c.j.g(json, "json");
                try {
                    Log.d("Rx-Resp-" + str, "" + json);
                    // A passing status hands the whole json to the response holder. Otherwise the
                    // localized status text goes to setBusScheduleReminderError.
                    if (ApiClient.INSTANCE.isStatusCode(str, json)) {
                        ((d4.q.t) viewModel.setBusScheduleReminderResponse.getValue()).k(json);
                    } else {
                        viewModel.setBusScheduleReminderError.k(ApiClient.INSTANCE.getStatusDescription(context, json));
                    }
                } catch (Exception e) {
                    // On an exception, null goes to the response holder rather than the error
                    // holder, so observers of the response must accept null.
                    UiHelper.logDebugException("", e, UiHelper.newStringBuilder("Rx-Exc-").append(str).toString());
                    ((d4.q.t) viewModel.setBusScheduleReminderResponse.getValue()).k(null);
                }
                JourneyPlannerVM journeyPlannerVM = viewModel;
                // The return value is read through getBusScheduleReminderResponse2 after the
                // branches above have run.
                return JourneyPlannerVM.getBusScheduleReminderResponse2(journeyPlannerVM);
            }
        }).d(f4.a.k.a.b_4).g(new f4.a.c() {
            @Override // f4.a.c
            public void onComplete() {
                Log.i("Rx-Complete", str);
            }

            @Override // f4.a.c
            public void c(Throwable e) {
                p3.y.c.j.g(e, "e");
                // Failures outside the handler get the general message in the device locale, then
                // are logged under str.
                viewModel.setBusScheduleReminderError.k(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
                ApiClient.INSTANCE.logError(str, e);
            }

            @Override // f4.a.c
            public void d(Object obj) {
                LiveData liveData = (LiveData) obj;
                p3.y.c.j.g(liveData, "t");
            }

            @Override // f4.a.c
            public void b(f4.a.f.b d) {
                p3.y.c.j.g(d, "d");
                // With a null container the handle is not tracked and nothing here releases it.
                f4.a.f.a container = disposable;
                if (container != null) {
                    container.d(d);
                }
            }
        });
        return p3.r.a;
    }
}
