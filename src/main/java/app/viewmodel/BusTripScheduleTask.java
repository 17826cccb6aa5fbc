package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.quasarex.R;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONObject;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.places.SessionStore;
import app.ui.util.UiHelper;
import d4.v.w;
import f4.a.f.b;
import f4.a.h.c;
import p3.r;
import p3.w.d;
import p3.w.j.a.e;
import p3.w.j.a.h;
import p3.y.b.p;
import p3.y.c.j;
import app.eventloop.a0;

@e(c = "com.quasarex.viewmodel.JourneyPlannerVM$fetchBusTripSchedule$1", f = "JourneyPlannerVM.kt", l = {}, m = "invokeSuspend")
/* compiled from: JourneyPlannerVM.kt */
public final class BusTripScheduleTask extends h implements p<a0, d<? super r>, Object> {

    public a0 scope;

    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final HashMap hashParams;
    public final String tag;
    public final JourneyPlannerVM viewModel;

    /* compiled from: JourneyPlannerVM.kt */
    final class ResponseMapper implements c<JSONObject, LiveData> {

        @Override
        public LiveData apply(JSONObject jSONObject) {
            String  str = tag;
            Context context = BusTripScheduleTask.this.context;
            JSONObject jSONObject2 = jSONObject;
            j.g(jSONObject2, "json");
            try {
                String str2 = "Rx-Resp-" + str;
                

                
                Log.d(str2,  "" + jSONObject2);
                if (ApiClient.INSTANCE.isStatusCode(str, jSONObject2)) {
                    kotlin.Lazy busSchedule = viewModel.liveDataBusSchedule;
                    kotlin.reflect.KProperty kProperty = JourneyPlannerVM.properties[2];
                    ((androidx.lifecycle.MutableLiveData) busSchedule.getValue()).k(jSONObject2);
                } else {
                    viewModel.busScheduleError.k(ApiClient.INSTANCE.getStatusDescription(context, jSONObject2));
                }
            } catch (Exception e) {
                UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(str).toString());
                // On exception, null is posted to busScheduleError, so observers must accept a
                // null message.
                viewModel.busScheduleError.k((String) null);
            }
            // The same LiveData is returned whatever the outcome; ResponseObserver.d ignores it.
            return JourneyPlannerVM.getLiveDataJourneyPlannerAddressTo2(viewModel);
        }
    }

    /* compiled from: JourneyPlannerVM.kt */
    final class ResponseObserver implements io.reactivex.Observer<LiveData> {
        ResponseObserver() {
        }

        @Override // io.reactivex.Observer
        public void onComplete() {
            Log.i("Rx-Complete", tag);
        }

        @Override // io.reactivex.Observer
        public void onError(Throwable th) {
            j.g(th, "e");
            // A transport error posts the localized general message before logging.
            viewModel.busScheduleError.k(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg));
            ApiClient.INSTANCE.logError(tag, th);
        }

        @Override // io.reactivex.Observer
        public void onNext(LiveData journeyModel) {
            j.g(journeyModel, "t");
        }

        @Override // io.reactivex.Observer
        public void onSubscribe(b bVar) {
            j.g(bVar, "d");
            io.reactivex.disposables.CompositeDisposable apiRequest = disposables;
            if (apiRequest != null) {
                apiRequest.add(bVar);
            }
        }
    }

    public BusTripScheduleTask(JourneyPlannerVM journeyPlannerVM, String str, HashMap hashMap, Context context2, io.reactivex.disposables.CompositeDisposable apiRequest, d dVar) {
        super(2, dVar);
        this.viewModel = journeyPlannerVM;
        this.tag = str;
        this.hashParams = hashMap;
        this.context = context2;
        this.disposables = apiRequest;
    }

    @Override
    public final d<r> f(Object obj, d<?> dVar) {
        j.g(dVar, "completion");
        BusTripScheduleTask taskVar = new BusTripScheduleTask(this.viewModel, this.tag, this.hashParams, this.context, this.disposables, dVar);
        taskVar.scope = (a0) obj;
        return (d<r>) (d) taskVar;
    }

    @Override
    public final Object d(a0 a0Var, d<? super r> dVar) {
        return ((BusTripScheduleTask) f(a0Var, dVar)).h(r.a);
    }

    @Override
    public final Object h(Object obj) {
        try {
            w.i3(obj);
            ApiClient apiClient = ApiClient.INSTANCE;
            String tag = this.tag;
            HashMap hashParams = this.hashParams;
            Context context = this.context;
            Log.e("FastNetworking",
                    new StringBuilder().append("makeCallPostAny: url=> ")
                    .append("https://api.transit-service.example/Live/V2/BusSchedule").toString());
            SessionStore sessionStore = SessionStore.INSTANCE;
            String accessToken = SessionStore.getAccessToken();
            // Lang and AccessToken are written into the caller's hashParams map, so that map still
            // holds them after this call.
            hashParams.put("Lang", LocaleUtils.INSTANCE.getLanguageCode());
            n.q.a.c requestBuilder = new n.q.a.c("https://api.transit-service.example/Live/V2/BusSchedule");
            hashParams.put("AccessToken", accessToken);
            // The token travels both in the body and in the Authorization header.
            requestBuilder.a("Authorization", "Bearer " + accessToken);
            try {
                Log.i("Rx_Method_" + tag, "-------POST-------");
                Log.i("Rx_Tag_" + tag, "https://api.transit-service.example/Live/V2/BusSchedule");
                // The access token is kept out of the log.
                Log.i("Rx_Headers_" + tag, "Authorization: Bearer ***");
            } catch (Exception e) {}
            // If "CallBack" is present, the body is sent as one JSON object with "CallBack"
            // replaced by j.b(value, "1"). Otherwise the params go into the builder's j map.
            if (hashParams.get("CallBack") != null) {
                JSONObject object = new JSONObject(w.n3(hashParams));
                object.put("CallBack", j.b(hashParams.get("CallBack"), "1"));
                requestBuilder.b(object);
                // The log copy is made before AccessToken is removed; removing it from object
                // itself would strip the token from the request body.
                JSONObject loggedParams = new JSONObject(object.toString());
                loggedParams.remove("AccessToken");
                Log.i("Rx_Params_" + tag, "" + loggedParams);
            } else {
                HashMap bodyParams = requestBuilder.j;
                // Built once on first use and then reused for every later call.
                if (w.a_4 == null) {
                    w.a_4 = new n.e.e.b(new Gson());
                }
                n.e.e.b parserFactory = (n.e.e.b) w.a_4;
                HashMap map;
                try {
                    Type type = new n.e.e.a(parserFactory).getType();
                    // The params pass through a JSON round trip. If that fails, the body gets no
                    // params, yet the request is still sent.
                    map = (HashMap) parserFactory.a.fromJson(parserFactory.a.toJson(hashParams), type);
                } catch (Exception e) {
                    e.printStackTrace();
                    map = new HashMap<>();
                }
                bodyParams.putAll(map);
                // This log copy is separate from bodyParams, so removing AccessToken leaves the
                // body untouched.
                JSONObject loggedParams = new JSONObject(w.n3(hashParams));
                loggedParams.remove("AccessToken");
                Log.i("Rx_Params_" + tag, UiHelper.newBuilder("").append(loggedParams).toString());
            }
            n.q.a request = new n.q.a(requestBuilder);
            io.reactivex.Observable observable = request.clear().i(io.reactivex.schedulers.Schedulers.io());
            observable.c(new ResponseMapper()).observeOn(io.reactivex.schedulers.Schedulers.io()).g(new ResponseObserver());
            return r.a;
        } catch (Throwable throwable) {
            // Any throwable, including a checked JSONException from put, propagates unwrapped to
            // the caller of h.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
