/*
 * Records a chosen bus route in the user's route history by posting the origin, destination, time,
 * coordinates and names to a remote endpoint from inside a coroutine. The coroutine body builds a
 * request map from the captured fields plus the current user id and language, then hands it to
 * ApiClient.makeCallPost. RouteHistoryMapper maps the resulting stream and RouteHistoryObserver
 * observes it. Results reach the UI only through the view model's LiveData: the JSON reply on
 * success, or a localized message on failure. The subscription's Disposable joins the shared
 * CompositeDisposable so the owner can cancel the request.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.quasarex.R;
import com.quasarex.model.UserModel;

import java.util.HashMap;

import org.json.JSONObject;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

/**
 * Coroutine lambda that captures every request value when it is constructed. Each field is final
 * except scope, which create fills in after building a fresh copy.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.BusScheduleActivityViewModel$addRouteHistory$1", f = "BusScheduleActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddRouteHistoryTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    // Only create sets this, and the body never reads it.
    public kotlinx.coroutines.CoroutineScope scope;
    public final BusScheduleActivityViewModel viewModel;
    public final String tag;
    public final int mode;
    public final String stopFromId;
    public final String stopToId;
    public final String busTime;
    public final String stopFromLat;
    public final String stopFromLng;
    public final String stopToLat;
    public final String stopToLng;
    public final String stopFromName;
    public final String stopToName;
    public final Context context;
    // Holds the subscription's Disposable for cancellation. It may be null, and then the request
    // is not tracked.
    public final io.reactivex.disposables.CompositeDisposable compositeDisposable;

    // Turns the raw JSON reply into LiveData updates as a side effect. The MutableLiveData it
    // returns is what onNext receives, and onNext ignores it.
    public final class RouteHistoryMapper implements io.reactivex.functions.Function {

        @Override
        public Object apply(Object o) {
            JSONObject json = (JSONObject) o;
            p3.y.c.j.g(json, "json");
            try {
                Log.d("Rx-Resp-" + tag, "" + json);
                // postValue is used because it may be called from any thread, and this stream is
                // not observed on the main thread.
                if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                    ((androidx.lifecycle.MutableLiveData) AddRouteHistoryTask.this.viewModel.liveDataAddRouteHistory.getValue()).postValue(json);
                } else {
                    // On a non-success status, the status text resolved with the context goes to
                    // the message LiveData instead of the JSON.
                    BusScheduleActivityViewModel.getMsgAddRouteHistory(AddRouteHistoryTask.this.viewModel).postValue(ApiClient.INSTANCE.getStatusDescription(AddRouteHistoryTask.this.context, json));
                }
            } catch (Exception ex) {
                // Any exception while logging or posting is reported the same way as a non-success
                // status, so the screen still gets a message.
                UiHelper.logDebugException("", ex, "Rx-Exc-" + tag);
                BusScheduleActivityViewModel.getMsgAddRouteHistory(AddRouteHistoryTask.this.viewModel).postValue(ApiClient.INSTANCE.getStatusDescription(AddRouteHistoryTask.this.context, json));
            }
            // Returns the MutableLiveData held inside liveDataAddRouteHistory, or null when that
            // holder is empty.
            return (androidx.lifecycle.MutableLiveData) AddRouteHistoryTask.this.viewModel.liveDataAddRouteHistory.getValue();
        }
    }

    // Handles the stream's lifecycle. The mapper has already delivered the results, so only
    // failure needs UI feedback here.
    public final class RouteHistoryObserver implements io.reactivex.Observer {

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            p3.y.c.j.g(d, "d");
            // Registering the Disposable lets the owner clear the composite to cancel a request in
            // flight. It is skipped when no composite was passed.
            io.reactivex.disposables.CompositeDisposable disposables = AddRouteHistoryTask.this.compositeDisposable;
            if (disposables != null) {
                disposables.add(d);
            }
        }

        @Override
        public void onError(Throwable e) {
            p3.y.c.j.g(e, "e");
            // Transport and mapper failures have no JSON reply to describe, so a generic localized
            // error is posted instead.
            BusScheduleActivityViewModel.getMsgAddRouteHistory(AddRouteHistoryTask.this.viewModel).postValue(LocaleUtils.getStringForDeviceLocale(AddRouteHistoryTask.this.context, R.string.err_general_msg));
            ApiClient.INSTANCE.logError(tag, e);
        }

        @Override
        public void onNext(Object o) {
            p3.y.c.j.g((LiveData) o, "t");
        }

        @Override
        public void onComplete() {
            Log.i("Rx-Complete", tag);
        }
    }

    // The ten strings map in order to the tag, the two stop ids, the bus time, four coordinates
    // and two names. Arity 2 passed to super matches Function2.
    public AddRouteHistoryTask(BusScheduleActivityViewModel busScheduleViewModel, String str, int i, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, Context context, io.reactivex.disposables.CompositeDisposable compositeDisposable, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = busScheduleViewModel;
        this.tag = str;
        this.mode = i;
        this.stopFromId = str2;
        this.stopToId = str3;
        this.busTime = str4;
        this.stopFromLat = str5;
        this.stopFromLng = str6;
        this.stopToLat = str7;
        this.stopToLng = str8;
        this.stopFromName = str9;
        this.stopToName = str10;
        this.context = context;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        AddRouteHistoryTask addRouteHistoryTask = new AddRouteHistoryTask(this.viewModel, this.tag, this.mode, this.stopFromId, this.stopToId, this.busTime, this.stopFromLat, this.stopFromLng, this.stopToLat, this.stopToLng, this.stopFromName, this.stopToName, this.context, this.compositeDisposable, completion);
        addRouteHistoryTask.scope = (kotlinx.coroutines.CoroutineScope) value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) addRouteHistoryTask;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Creates a fresh instance and runs its body at once with Unit. The body never suspends,
        // so this returns Unit.
        return ((AddRouteHistoryTask) (Object) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        d4.v.w.i3(result);
        // Clears any previous bus-schedule status message before the new request starts.
        BusScheduleActivityViewModel.getStatusMsgBusSchedule(this.viewModel).postValue("");
        StringBuilder sb = new StringBuilder();
        sb.append("getBusLocation: userModel=> ");
        UserModel.Companion companion = UserModel.Companion;
        StringBuilder strAppend1 = sb.append((UserModel) companion.getLiveDataUserModel().getValue());
        String strToString = strAppend1.toString();
        Log.e(this.tag, strToString);
        HashMap params = new HashMap<>();
        params.put("Lang", LocaleUtils.getLanguageCode());
        UserModel userModel = (UserModel) companion.getLiveDataUserModel().getValue();
        String userId;
        // When the check of the current user id against the empty string holds, UserID is sent as
        // "0". Otherwise the id is read again, and "" is sent when the model or its id is null.
        if (p3.y.c.j.b(userModel != null ? userModel.getUserId() : null, "")) {
            userId = "0";
        } else {
            UserModel userModel2 = (UserModel) companion.getLiveDataUserModel().getValue();
            if (userModel2 != null) {
                userId = userModel2.getUserId();
                if (userId == null) {
                    userId = "";
                }
            } else {
                userId = "";
            }
        }
        params.put("UserID", userId);
        // Each value is appended to an empty string, so a null field is sent as the text "null"
        // rather than dropped. For example, mode 2 becomes "2".
        params.put("Mode", "" + this.mode);
        params.put("StopFromID", "" + this.stopFromId);
        params.put("StopToID", "" + this.stopToId);
        params.put("BusTime", "" + this.busTime);
        params.put("StopFromLat", "" + this.stopFromLat);
        params.put("StopFromLng", "" + this.stopFromLng);
        params.put("StopToLat", "" + this.stopToLat);
        params.put("StopToLng", "" + this.stopToLng);
        params.put("StopFromName", "" + this.stopFromName);
        params.put("StopToName", "" + this.stopToName);
        Log.e(this.tag, "addRouteHistory: hashParams=> " + params);
        // onSubscribe registers the Disposable and the mapper handles results. observeOn moves
        // onNext, onError and onComplete to the IO scheduler. The call returns right after
        // subscribing, before any reply arrives.
        ApiClient.INSTANCE.makeCallPost("https://api.transit.example/Live/V2/AddRouteHistory", this.tag, params, true, this.context).map(new RouteHistoryMapper()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RouteHistoryObserver());
        // The body has no suspension points, so the coroutine finishes here while the request
        // keeps running in the stream.
        return kotlin.Unit.INSTANCE;
    }
}
