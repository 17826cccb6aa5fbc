/*
 * Sends one bus schedule request as a coroutine body and routes the reply into JourneyPlannerVM's
 * LiveData. invokeSuspend adds language and access-token entries to the caller's parameter map. It
 * then sends the map as a JSON body when a CallBack entry exists, or as form parameters otherwise,
 * and subscribes on the IO scheduler. ResponseMapper turns each reply into either posted schedule
 * JSON or an error string on busScheduleError. ResponseObserver reports request failures and
 * registers the subscription in the shared CompositeDisposable so the owner can cancel it.
 */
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
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import p3.y.c.j;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.quasarex.viewmodel.JourneyPlannerVM$fetchBusTripSchedule$1", f = "JourneyPlannerVM.kt", l = {}, m = "invokeSuspend")
/* compiled from: JourneyPlannerVM.kt */
public final class BusTripScheduleTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Set only by create; invokeSuspend never reads it.
    public CoroutineScope scope;

    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    // Owned by the caller and changed in place: invokeSuspend writes Lang and AccessToken into it,
    // so the caller's map holds both entries after the call.
    public final HashMap hashParams;
    // Used in every log tag for this request and passed to ApiClient's status check and error
    // logging.
    public final String tag;
    public final JourneyPlannerVM viewModel;

    /* compiled from: JourneyPlannerVM.kt */
    final class ResponseMapper implements Function<JSONObject, LiveData> {

        /**
         * Runs on an IO-scheduler thread, so results go out with postValue; setValue may only be
         * called on the main thread.
         */
        @Override
        public LiveData apply(JSONObject jSONObject) {
            String  str = tag;
            Context context = BusTripScheduleTask.this.context;
            JSONObject jSONObject2 = jSONObject;
            j.g(jSONObject2, "json");
            try {
                String str2 = "Rx-Resp-" + str;
                

                
                Log.d(str2,  "" + jSONObject2);
                // A reply that passes the status check posts the whole JSON object as the
                // schedule; any other reply posts the server's status description as an error
                // string.
                if (ApiClient.INSTANCE.isStatusCode(str, jSONObject2)) {
                    // The schedule LiveData sits behind a Lazy, so getValue builds it on first
                    // access; the cast below assumes it is a MutableLiveData.
                    kotlin.Lazy busSchedule = viewModel.liveDataBusSchedule;
                    kotlin.reflect.KProperty kProperty = JourneyPlannerVM.properties[2];
                    ((androidx.lifecycle.MutableLiveData) busSchedule.getValue()).postValue(jSONObject2);
                } else {
                    viewModel.busScheduleError.postValue(ApiClient.INSTANCE.getStatusDescription(context, jSONObject2));
                }
            } catch (Exception e) {
                // Any exception here posts null to busScheduleError, so observers of that LiveData
                // must accept a null message.
                UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(str).toString());
                viewModel.busScheduleError.postValue((String) null);
            }
            // The returned value only reaches onNext, which ignores it.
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

        /**
         * Failures of the request observable post the localized generic error text rather than a
         * server description, then log the throwable under this tag.
         */
        @Override // io.reactivex.Observer
        public void onError(Throwable th) {
            j.g(th, "e");
            viewModel.busScheduleError.postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg));
            ApiClient.INSTANCE.logError(tag, th);
        }

        @Override // io.reactivex.Observer
        public void onNext(LiveData journeyModel) {
            j.g(journeyModel, "t");
        }

        /**
         * Registering the subscription lets the owner cancel the request by disposing the
         * composite; with a null composite the request runs untracked.
         */
        @Override // io.reactivex.Observer
        public void onSubscribe(Disposable bVar) {
            j.g(bVar, "d");
            io.reactivex.disposables.CompositeDisposable apiRequest = disposables;
            if (apiRequest != null) {
                apiRequest.add(bVar);
            }
        }
    }

    // Stores the values that create copies into each new instance; no network work happens until
    // invokeSuspend.
    public BusTripScheduleTask(JourneyPlannerVM journeyPlannerVM, String str, HashMap hashMap, Context context2, io.reactivex.disposables.CompositeDisposable apiRequest, Continuation dVar) {
        super(2, dVar);
        this.viewModel = journeyPlannerVM;
        this.tag = str;
        this.hashParams = hashMap;
        this.context = context2;
        this.disposables = apiRequest;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        j.g(dVar, "completion");
        BusTripScheduleTask taskVar = new BusTripScheduleTask(this.viewModel, this.tag, this.hashParams, this.context, this.disposables, dVar);
        taskVar.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) taskVar;
    }

    @Override
    public final Object invoke(CoroutineScope a0Var, Continuation<? super Unit> dVar) {
        return ((BusTripScheduleTask) (Object) create(a0Var, dVar)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Every throwable, including checked JSONException from JSONObject.put, is caught and
        // rethrown unchanged through sneakyThrow.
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
            // Lang and AccessToken both go into the map before either body branch reads it, so
            // they are sent in the JSON body and in the form parameters alike.
            hashParams.put("Lang", LocaleUtils.INSTANCE.getLanguageCode());
            com.rx2androidnetworking.Rx2ANRequest.PostRequestBuilder requestBuilder = new com.rx2androidnetworking.Rx2ANRequest.PostRequestBuilder("https://api.transit-service.example/Live/V2/BusSchedule");
            hashParams.put("AccessToken", accessToken);
            // The same token also travels as a bearer Authorization header, alongside the
            // AccessToken body entry.
            requestBuilder.addHeaders("Authorization", "Bearer " + accessToken);
            try {
                Log.i("Rx_Method_" + tag, "-------POST-------");
                Log.i("Rx_Tag_" + tag, "https://api.transit-service.example/Live/V2/BusSchedule");
                // The access token is kept out of the log.
                Log.i("Rx_Headers_" + tag, "Authorization: Bearer ***");
            } catch (Exception e) {}
            // A CallBack entry, with any value, switches the request to a JSON body; without it
            // the map is sent as form parameters.
            if (hashParams.get("CallBack") != null) {
                JSONObject object = new JSONObject(w.n3(hashParams));
                object.put("CallBack", j.b(hashParams.get("CallBack"), "1"));
                requestBuilder.addJSONObjectBody(object);
                // Logging uses a separate copy, so removing AccessToken here leaves the request
                // body unchanged.
                JSONObject loggedParams = new JSONObject(object.toString());
                loggedParams.remove("AccessToken");
                Log.i("Rx_Params_" + tag, "" + loggedParams);
            } else {
                HashMap bodyParams = new HashMap();
                // The shared GsonParserFactory is created on first use, stored in w.a_4, and
                // reused by later calls.
                if (w.a_4 == null) {
                    w.a_4 = new com.androidnetworking.gsonparserfactory.GsonParserFactory(new Gson());
                }
                com.androidnetworking.gsonparserfactory.GsonParserFactory parserFactory = (com.androidnetworking.gsonparserfactory.GsonParserFactory) w.a_4;
                HashMap map;
                try {
                    map = parserFactory.getStringMap(hashParams);
                } catch (Exception e) {
                    e.printStackTrace();
                    map = new HashMap<>();
                }
                bodyParams.putAll(map);
                requestBuilder.addBodyParameter(bodyParams);
                // This logged copy is independent of bodyParams, so dropping AccessToken from it
                // does not change what is sent.
                JSONObject loggedParams = new JSONObject(w.n3(hashParams));
                loggedParams.remove("AccessToken");
                Log.i("Rx_Params_" + tag, UiHelper.newBuilder("").append(loggedParams).toString());
            }
            com.rx2androidnetworking.Rx2ANRequest request = new com.rx2androidnetworking.Rx2ANRequest(requestBuilder);
            // subscribeOn moves the network call off the caller's thread onto the IO scheduler.
            io.reactivex.Observable observable = request.getJSONObjectObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io());
            // The mapper handles each reply, and the observer only logs completion, reports errors
            // and tracks the subscription.
            observable.map(new ResponseMapper()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new ResponseObserver());
            // Returns as soon as the request is subscribed; the reply is handled later by
            // ResponseMapper.
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
