package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.api.ModelParser;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import com.quasarex.R;
import com.quasarex.model.BusScheduleFromToModel;
import com.quasarex.model.BusScheduleModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each screen state lives in its own holder. The fetch methods start coroutines that post a
 * request. A successful response puts its parsed data into a data holder. A failed status puts the
 * server's description into the matching message holder.
 */
public final class BusScheduleActivityViewModel extends androidx.lifecycle.ViewModel {
    /**
     * Fields are declared in the same order as delegatedProperties. The getters read that array by
     * index: 1 is intercity, 2 is public transport and 6 is the bus schedule. Reordering fields
     * without reordering the array breaks that mapping.
     */
    public final kotlin.Lazy liveDataStatusMsgFromLocation = d4.v.w.R1(StringLiveDataFactory.fromLocationMsgFactory);
    public final kotlin.Lazy liveDataFromLocationsIntercity = d4.v.w.R1(LiveDataListFactory.intercityFactory);
    public final kotlin.Lazy liveDataFromLocationsPublicTransport = d4.v.w.R1(LiveDataListFactory.publicTransportFactory);
    public final kotlin.Lazy liveDataToLocationsModel = d4.v.w.R1(LiveDataListFactory.toLocationsFactory);
    public final kotlin.Lazy liveDataStatusMsgToLocation = d4.v.w.R1(StringLiveDataFactory.toLocationMsgFactory);
    public final kotlin.Lazy liveDataStatusMsgBusSchedule = d4.v.w.R1(StringLiveDataFactory.busScheduleMsgFactory);
    public final kotlin.Lazy liveDataBusSchedule = d4.v.w.R1(BusScheduleLiveDataFactory.INSTANCE);
    public final kotlin.Lazy liveDataMsgAddRouteHistory = d4.v.w.R1(StringLiveDataFactory.addRouteHistoryMsgFactory);
    public final kotlin.Lazy liveDataAddRouteHistory = d4.v.w.R1(JsonLiveDataFactory.addRouteHistoryFactory);
    public final kotlin.Lazy liveDataMsgBusLocation = d4.v.w.R1(StringLiveDataFactory.busLocationMsgFactory);
    public final kotlin.Lazy liveDataBusLocation = d4.v.w.R1(JsonLiveDataFactory.busLocationFactory);

    /**
     * These static accessors take the view model as an argument. The inner mapper and observer
     * classes use them to reach the message holders.
     */
    public static final androidx.lifecycle.MutableLiveData getStatusMsgFromLocation(BusScheduleActivityViewModel viewModel) {
        return (androidx.lifecycle.MutableLiveData) viewModel.liveDataStatusMsgFromLocation.getValue();
    }

    public static final androidx.lifecycle.MutableLiveData getMsgAddRouteHistory(BusScheduleActivityViewModel viewModel) {
        return (androidx.lifecycle.MutableLiveData) viewModel.liveDataMsgAddRouteHistory.getValue();
    }

    public static final androidx.lifecycle.MutableLiveData getMsgBusLocation(BusScheduleActivityViewModel viewModel) {
        return (androidx.lifecycle.MutableLiveData) viewModel.liveDataMsgBusLocation.getValue();
    }

    public static final androidx.lifecycle.MutableLiveData getStatusMsgToLocation(BusScheduleActivityViewModel viewModel) {
        return (androidx.lifecycle.MutableLiveData) viewModel.liveDataStatusMsgToLocation.getValue();
    }

    public static final androidx.lifecycle.MutableLiveData getStatusMsgBusSchedule(BusScheduleActivityViewModel viewModel) {
        return (androidx.lifecycle.MutableLiveData) viewModel.liveDataStatusMsgBusSchedule.getValue();
    }

    public final LiveData<List<BusScheduleFromToModel>> getFromLocationsIntercity() {
        kotlin.Lazy delegate = this.liveDataFromLocationsIntercity;
        kotlin.reflect.KProperty property = delegatedProperties[1];
        return (LiveData) delegate.getValue();
    }

    public final LiveData<List<BusScheduleFromToModel>> getFromLocationsPublicTransport() {
        kotlin.Lazy delegate = this.liveDataFromLocationsPublicTransport;
        kotlin.reflect.KProperty property = delegatedProperties[2];
        return (LiveData) delegate.getValue();
    }

    /**
     * Mode 1 fills the intercity list and any other mode fills the public transport list. When
     * disposable is null, subscriptions are not recorded anywhere.
     */
    public final void fastFetchFromLocations(io.reactivex.disposables.CompositeDisposable disposable, Context context, int mode) {
        p3.y.c.j.g(context, "context");
        p3.a.a.a.g1.l.w0.i0(c4.a.a.a.a.R(this), kotlinx.coroutines.Dispatchers.getDefault(), null, new FetchFromLocationsCoroutine(mode, context, disposable, null), 2, null);
    }

    /**
     * Both stop ids must be non-null. Mode is sent to the server unchanged, as a decimal string.
     */
    public final void fastFetchBusScheduleInfo(io.reactivex.disposables.CompositeDisposable disposable, Context context, String stopFromId, String stopToId, int mode) {
        p3.y.c.j.g(context, "context");
        p3.y.c.j.g(stopFromId, "stopFromId");
        p3.y.c.j.g(stopToId, "stopToId");
        p3.a.a.a.g1.l.w0.i0(c4.a.a.a.a.R(this), kotlinx.coroutines.Dispatchers.getDefault(), null, new FetchBusScheduleCoroutine(stopFromId, stopToId, mode, context, disposable, null), 2, null);
    }


    /**
     * d calls f to build a fresh copy bound to the given scope, then runs h on that copy. So each
     * start uses its own instance with the same mode, context and disposable.
     */
    private final class FetchFromLocationsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
        public kotlinx.coroutines.CoroutineScope scope;
        private final int mode;
        private final Context context;
        private final io.reactivex.disposables.CompositeDisposable disposable;


        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((FetchFromLocationsCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }


        /* compiled from: BusScheduleActivityViewModel.kt */
        final class ResponseMapper<T, R> implements io.reactivex.functions.Function<T, R> {
            @Override
            public final Object apply(Object obj) {
                JSONObject jsonObj = (JSONObject) obj;
                p3.y.c.j.g(jsonObj, "json");
                try {
                    Log.d("Rx-Resp-BusScheduleFrom", "" + jsonObj);
                    // Mode 1 writes to the intercity holder and every other value writes to the
                    // public transport holder. Both branches parse the same fields in the same
                    // way.
                    switch (mode) {
                        case 1:
                            if (ApiClient.INSTANCE.isStatusCode("BusScheduleFrom", jsonObj)) {
                                JSONArray jsonArray = jsonObj.getJSONArray("Result");
                                ArrayList list = new ArrayList();
                                int i = 0;
                                // The count is read once before the loop. An entry that is not a
                                // JSON object throws, and that list is then never published.
                                for (int count = jsonArray.length(); i < count; i++) {
                                    JSONObject jsonLocation = jsonArray.getJSONObject(i);
                                    // A missing StopFromID or StopName becomes "" instead of
                                    // failing the entry.
                                    String id = jsonLocation.optString("StopFromID", "");
                                    String name = jsonLocation.optString("StopName", "");
                                    list.add(new BusScheduleFromToModel(id, name));
                                }
                                ((androidx.lifecycle.MutableLiveData) BusScheduleActivityViewModel.this.liveDataFromLocationsIntercity.getValue()).k(list);
                                break;
                            } else {
                                BusScheduleActivityViewModel.getStatusMsgFromLocation(BusScheduleActivityViewModel.this).k(ApiClient.INSTANCE.getStatusDescription(context, jsonObj));
                                break;
                            }
                        default:
                            if (ApiClient.INSTANCE.isStatusCode("BusScheduleFrom", jsonObj)) {
                                JSONArray jsonArray2 = jsonObj.getJSONArray("Result");
                                ArrayList list2 = new ArrayList();
                                int i2 = 0;
                                for (int count2 = jsonArray2.length(); i2 < count2; i2++) {
                                    JSONObject jsonLocation2 = jsonArray2.getJSONObject(i2);
                                    String id2 = jsonLocation2.optString("StopFromID", "");
                                    String name2 = jsonLocation2.optString("StopName", "");
                                    list2.add(new BusScheduleFromToModel(id2, name2));
                                }
                                ((androidx.lifecycle.MutableLiveData) BusScheduleActivityViewModel.this.liveDataFromLocationsPublicTransport.getValue()).k(list2);
                                break;
                            } else {
                                BusScheduleActivityViewModel.getStatusMsgFromLocation(BusScheduleActivityViewModel.this).k(ApiClient.INSTANCE.getStatusDescription(context, jsonObj));
                                break;
                            }
                    }
                } catch (Exception error) {
                    StringBuilder append = UiHelper.newBuilder("Rx-Exc-").append("BusScheduleFrom");
                    UiHelper.logDebugException("", error, append.toString());
                    BusScheduleActivityViewModel.getStatusMsgFromLocation(BusScheduleActivityViewModel.this).k(ApiClient.INSTANCE.getStatusDescription(context, jsonObj));
                }
                // Results reach the holders inside the switch above. The observer only receives
                // this returned holder and does nothing further with it.
                return (LiveData) BusScheduleActivityViewModel.this.liveDataFromLocationsIntercity.getValue();
            }

        }

        /* compiled from: BusScheduleActivityViewModel.kt */
        final class ResponseObserver implements io.reactivex.Observer {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                p3.y.c.j.g(d, "d");
                io.reactivex.disposables.CompositeDisposable composite = disposable;
                if (composite != null) {
                    composite.add(d);
                }
            }


            @Override
            public void onError(Throwable e) {
                p3.y.c.j.g(e, "e");
                BusScheduleActivityViewModel.getStatusMsgFromLocation(BusScheduleActivityViewModel.this).k(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg));
                ApiClient.INSTANCE.logError("BusScheduleFrom", e);
            }

            @Override
            public void onNext(Object t) {
                p3.y.c.j.g((LiveData) t, "userModel");
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", "BusScheduleFrom");
            }
        }

        public FetchFromLocationsCoroutine(int mode, Context context, io.reactivex.disposables.CompositeDisposable disposable, kotlin.coroutines.Continuation completion) {
            super(2, completion);
            this.mode = mode;
            this.context = context;
            this.disposable = disposable;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
            p3.y.c.j.g(completion, "completion");
            FetchFromLocationsCoroutine coroutine = new FetchFromLocationsCoroutine(mode, context, disposable, completion);
            coroutine.scope = (kotlinx.coroutines.CoroutineScope) obj;
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            d4.v.w.i3(obj);
            // Clears the message to an empty string before each request, so an earlier error does
            // not stay in the holder.
            BusScheduleActivityViewModel.getStatusMsgFromLocation(BusScheduleActivityViewModel.this).k("");
            HashMap map = new HashMap();
            // The mode is sent as text; for example, mode 1 becomes "1".
            map.put("Mode", "" + mode);
            // "BusScheduleFrom" is the event name passed to the call. The mapper uses the same
            // string for its status check and logging, and the observer uses it for error logging.
            ApiClient.INSTANCE.makeCallPost("https://api.transit.example/Live/V1/BusStopFrom", "BusScheduleFrom", map, true, context).c(new ResponseMapper()).observeOn(io.reactivex.schedulers.Schedulers.io()).g(new ResponseObserver());
            return kotlin.Unit.INSTANCE;
        }
    }
    /**
     * Fetches the timetable between two stops. The mapper puts the parsed BusScheduleModel into
     * the schedule holder and any failure text into the schedule message.
     */
    private final class FetchBusScheduleCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
        public kotlinx.coroutines.CoroutineScope scope;
        private final String stopFromId;
        private final String stopToId;
        private final int mode;
        private final Context context;
        private final io.reactivex.disposables.CompositeDisposable disposable;

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((FetchBusScheduleCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        public FetchBusScheduleCoroutine(String stopFromId, String stopToId, int mode, Context context, io.reactivex.disposables.CompositeDisposable disposable, kotlin.coroutines.Continuation completion) {
            super(2, completion);
            this.stopFromId = stopFromId;
            this.stopToId = stopToId;
            this.mode = mode;
            this.context = context;
            this.disposable = disposable;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
            p3.y.c.j.g(completion, "completion");
            FetchBusScheduleCoroutine coroutine = new FetchBusScheduleCoroutine(stopFromId, stopToId, mode, context, disposable, completion);
            coroutine.scope = (kotlinx.coroutines.CoroutineScope) obj;
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            d4.v.w.i3(obj);
            // Resets the schedule message before each request, so a stale error from an earlier
            // pair of stops does not remain.
            BusScheduleActivityViewModel.getStatusMsgBusSchedule(BusScheduleActivityViewModel.this).k("");
            HashMap map = new HashMap();
            // All three keys are always present. The stop ids are sent exactly as the caller gave
            // them.
            map.put("StopFromID", stopFromId);
            map.put("StopToID", stopToId);
            map.put("Mode", "" + mode);
            ApiClient.INSTANCE.makeCallPost("https://api.transit.example/Live/V1/BusSchedule", "Bus_Schedule", map, true, context).c(new ResponseMapper()).observeOn(io.reactivex.schedulers.Schedulers.io()).g(new ResponseObserver());
            return kotlin.Unit.INSTANCE;
        }


        final class ResponseMapper<T, R> implements io.reactivex.functions.Function<T, R> {
            @Override
            public final Object apply(Object obj) {
                JSONObject json = (JSONObject) obj;
                p3.y.c.j.g(json, "json");
                try {
                    Log.d("Rx-Resp-Bus_Schedule", "" + json);
                    if (ApiClient.INSTANCE.isStatusCode("Bus_Schedule", json)) {
                        // Only the "Result" object is serialized again and parsed into
                        // BusScheduleModel. A missing or non-object "Result" throws and ends up in
                        // the catch below.
                        String msg = json.getJSONObject("Result").toString();
                        BusScheduleModel model = (BusScheduleModel) ModelParser.moshiKotlin.a(BusScheduleModel.class).fromJson(msg);
                        kotlin.Lazy delegate = BusScheduleActivityViewModel.this.liveDataBusSchedule;
                        kotlin.reflect.KProperty property = BusScheduleActivityViewModel.delegatedProperties[6];
                        ((androidx.lifecycle.MutableLiveData) delegate.getValue()).k(model);
                    } else {
                        BusScheduleActivityViewModel.getStatusMsgBusSchedule(BusScheduleActivityViewModel.this).k(ApiClient.INSTANCE.getStatusDescription(context, json));
                    }
                } catch (Exception error) {
                    StringBuilder append = UiHelper.newBuilder("Rx-Exc-").append("Bus_Schedule");
                    UiHelper.logDebugException("", error, append.toString());
                    BusScheduleActivityViewModel.getStatusMsgBusSchedule(BusScheduleActivityViewModel.this).k(ApiClient.INSTANCE.getStatusDescription(context, json));
                }
                return (androidx.lifecycle.MutableLiveData) BusScheduleActivityViewModel.this.liveDataBusSchedule.getValue();
            }
        }


        final class ResponseObserver implements io.reactivex.Observer {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                p3.y.c.j.g(d, "d");
                io.reactivex.disposables.CompositeDisposable composite = disposable;
                if (composite != null) {
                    composite.add(d);
                }
            }

            @Override
            public void onError(Throwable e) {
                p3.y.c.j.g(e, "e");
                // A network or stream error sets the generic localized message. It is logged under
                // "Bus_Schedule".
                BusScheduleActivityViewModel.getStatusMsgBusSchedule(BusScheduleActivityViewModel.this).k(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg));
                ApiClient.INSTANCE.logError("Bus_Schedule", e);
            }

            @Override
            public void onNext(Object t) {
                p3.y.c.j.g((LiveData) t, "userModel");
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", "Bus_Schedule");
            }
        }
    }

    /**
     * The order here must match the order of the field declarations, because getters look entries
     * up by position.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties = new kotlin.reflect.KProperty[]{p3.y.c.y.d(new kotlin.jvm.internal.PropertyReference1Impl(p3.y.c.y.a(BusScheduleActivityViewModel.class), "liveDataStatusMsgFromLocation", "getLiveDataStatusMsgFromLocation()Landroidx/lifecycle/MutableLiveData;")), p3.y.c.y.d(new kotlin.jvm.internal.PropertyReference1Impl(p3.y.c.y.a(BusScheduleActivityViewModel.class), "liveDataFromLocationsIntercity", "getLiveDataFromLocationsIntercity()Landroidx/lifecycle/MutableLiveData;")), p3.y.c.y.d(new kotlin.jvm.internal.PropertyReference1Impl(p3.y.c.y.a(BusScheduleActivityViewModel.class), "liveDataFromLocationsPublicTransport", "getLiveDataFromLocationsPublicTransport()Landroidx/lifecycle/MutableLiveData;")), p3.y.c.y.d(new kotlin.jvm.internal.PropertyReference1Impl(p3.y.c.y.a(BusScheduleActivityViewModel.class), "liveDataToLocationsModel", "getLiveDataToLocationsModel()Landroidx/lifecycle/MutableLiveData;")), p3.y.c.y.d(new kotlin.jvm.internal.PropertyReference1Impl(p3.y.c.y.a(BusScheduleActivityViewModel.class), "liveDataStatusMsgToLocation", "getLiveDataStatusMsgToLocation()Landroidx/lifecycle/MutableLiveData;")), p3.y.c.y.d(new kotlin.jvm.internal.PropertyReference1Impl(p3.y.c.y.a(BusScheduleActivityViewModel.class), "liveDataStatusMsgBusSchedule", "getLiveDataStatusMsgBusSchedule()Landroidx/lifecycle/MutableLiveData;")), p3.y.c.y.d(new kotlin.jvm.internal.PropertyReference1Impl(p3.y.c.y.a(BusScheduleActivityViewModel.class), "liveDataBusSchedule", "getLiveDataBusSchedule()Landroidx/lifecycle/MutableLiveData;")), p3.y.c.y.d(new kotlin.jvm.internal.PropertyReference1Impl(p3.y.c.y.a(BusScheduleActivityViewModel.class), "liveDataMsgAddRouteHistory", "getLiveDataMsgAddRouteHistory()Landroidx/lifecycle/MutableLiveData;")), p3.y.c.y.d(new kotlin.jvm.internal.PropertyReference1Impl(p3.y.c.y.a(BusScheduleActivityViewModel.class), "liveDataAddRouteHistory", "getLiveDataAddRouteHistory()Landroidx/lifecycle/MutableLiveData;")), p3.y.c.y.d(new kotlin.jvm.internal.PropertyReference1Impl(p3.y.c.y.a(BusScheduleActivityViewModel.class), "liveDataMsgBusLocation", "getLiveDataMsgBusLocation()Landroidx/lifecycle/MutableLiveData;")), p3.y.c.y.d(new kotlin.jvm.internal.PropertyReference1Impl(p3.y.c.y.a(BusScheduleActivityViewModel.class), "liveDataBusLocation", "getLiveDataBusLocation()Landroidx/lifecycle/MutableLiveData;"))};
}
