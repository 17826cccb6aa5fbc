/*
 * Backs the bus schedule screen with lazily obtained MutableLiveData holders for the intercity and
 * public transport from-stops, the to-stops, the schedule, the route history and bus location
 * answers, and a status text holder for each. Each fetch method starts a coroutine object whose
 * invokeSuspend clears the matching status text, sends the parameters through
 * ApiClient.makeCallPost, and subscribes a ResponseMapper and ResponseObserver pair. The mapper
 * checks the answer's status, parses it and posts the result into a holder, or else posts
 * ApiClient's status description as the status text. The observer runs on Schedulers.io(), tracks
 * the subscription in the caller's CompositeDisposable and posts a general error text when the
 * stream fails. Every write uses postValue because this work runs off the main thread.
 */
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
 * getViewModelScope(this) gives the scope the fetches start in, and that scope is cancelled when
 * the view model is cleared; a request that is already subscribed is tracked only by the caller's
 * CompositeDisposable.
 */
public final class BusScheduleActivityViewModel extends androidx.lifecycle.ViewModel {
    /**
     * Each of these kotlin.Lazy fields is what R1 returns for one factory object; code reads it
     * with getValue() and casts the result to MutableLiveData. Their order matches the
     * delegatedProperties array at the end of the class, which some getters index into.
     */
    public final kotlin.Lazy liveDataStatusMsgFromLocation = d4.v.w.R1(StringLiveDataFactory.fromLocationMsgFactory);
    public final kotlin.Lazy liveDataFromLocationsIntercity = d4.v.w.R1(LiveDataListFactory.intercityFactory);
    public final kotlin.Lazy liveDataFromLocationsPublicTransport = d4.v.w.R1(LiveDataListFactory.publicTransportFactory);
    public final kotlin.Lazy liveDataToLocationsModel = d4.v.w.R1(LiveDataListFactory.toLocationsFactory);
    public final kotlin.Lazy liveDataStatusMsgToLocation = d4.v.w.R1(StringLiveDataFactory.toLocationMsgFactory);
    public final kotlin.Lazy liveDataStatusMsgBusSchedule = d4.v.w.R1(StringLiveDataFactory.busScheduleMsgFactory);
    /**
     * Holds the parsed BusScheduleModel; getBusSchedule() derives the list of main stops from it.
     */
    public final kotlin.Lazy liveDataBusSchedule = d4.v.w.R1(BusScheduleLiveDataFactory.INSTANCE);
    public final kotlin.Lazy liveDataMsgAddRouteHistory = d4.v.w.R1(StringLiveDataFactory.addRouteHistoryMsgFactory);
    public final kotlin.Lazy liveDataAddRouteHistory = d4.v.w.R1(JsonLiveDataFactory.addRouteHistoryFactory);
    public final kotlin.Lazy liveDataMsgBusLocation = d4.v.w.R1(StringLiveDataFactory.busLocationMsgFactory);
    public final kotlin.Lazy liveDataBusLocation = d4.v.w.R1(JsonLiveDataFactory.busLocationFactory);
    /** The ticket fare and line number of the last schedule. */
    public final androidx.lifecycle.MutableLiveData<String> ticketFare = new androidx.lifecycle.MutableLiveData<>();
    /**
     * The schedule mapper posts this from the parsed model, or null when parsing gives no model.
     */
    public final androidx.lifecycle.MutableLiveData<String> lineNo = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Static accessors through which the nested coroutine, mapper and observer classes reach the
     * status text holders; the instance getters further down call them with this.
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
        // The KProperty at index 1 names this holder, and index 2 below names the public transport
        // one; these indices must match the positions in delegatedProperties.
        kotlin.reflect.KProperty property = delegatedProperties[1];
        return (LiveData) delegate.getValue();
    }

    public final LiveData<List<BusScheduleFromToModel>> getFromLocationsPublicTransport() {
        kotlin.Lazy delegate = this.liveDataFromLocationsPublicTransport;
        kotlin.reflect.KProperty property = delegatedProperties[2];
        return (LiveData) delegate.getValue();
    }

    /** The from-locations of mode, under the name the Java observers call (fastFetchFromLocations). */
    public final void fetchFromLocations(io.reactivex.disposables.CompositeDisposable disposable, Context context, int mode) {
        fastFetchFromLocations(disposable, context, mode);
    }

    /** The schedule between two stops, under the name the swap control calls (fastFetchBusScheduleInfo). */
    public final void fetchBusScheduleInfo(io.reactivex.disposables.CompositeDisposable disposable, Context context, String stopFromId, String stopToId, int mode) {
        fastFetchBusScheduleInfo(disposable, context, stopFromId, stopToId, mode);
    }

    /**
     * disposable may be null, in which case the observer leaves the subscription untracked; only
     * context is checked here.
     */
    public final void fastFetchFromLocations(io.reactivex.disposables.CompositeDisposable disposable, Context context, int mode) {
        p3.y.c.j.g(context, "context");
        // Passes the view model's scope, the Default dispatcher and a new
        // FetchFromLocationsCoroutine to i0. Results come back through the from-location holders
        // and statusMsgFromLocation, not through a return value.
        p3.a.a.a.g1.l.w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getDefault(), null, new FetchFromLocationsCoroutine(mode, context, disposable, null), 2, null);
    }

    public final void fastFetchBusScheduleInfo(io.reactivex.disposables.CompositeDisposable disposable, Context context, String stopFromId, String stopToId, int mode) {
        p3.y.c.j.g(context, "context");
        p3.y.c.j.g(stopFromId, "stopFromId");
        p3.y.c.j.g(stopToId, "stopToId");
        // stopFromId and stopToId go unchanged into the StopFromID and StopToID request fields;
        // mode is sent as decimal text, so 2 becomes "2".
        p3.a.a.a.g1.l.w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getDefault(), null, new FetchBusScheduleCoroutine(stopFromId, stopToId, mode, context, disposable, null), 2, null);
    }


    /**
     * The coroutine body for the from-stops request; it holds mode, context and disposable so that
     * create() can copy them into each fresh instance.
     */
    private final class FetchFromLocationsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
        public kotlinx.coroutines.CoroutineScope scope;
        private final int mode;
        private final Context context;
        private final io.reactivex.disposables.CompositeDisposable disposable;


        @Override
        public final Object invoke(kotlinx.coroutines.CoroutineScope obj, kotlin.coroutines.Continuation<? super kotlin.Unit> obj2) {
            // Builds a fresh instance for the given scope and continuation and runs its body at
            // once, with Unit as the resumed value.
            return ((FetchFromLocationsCoroutine) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }


        /* compiled from: BusScheduleActivityViewModel.kt */
        final class ResponseMapper<T, R> implements io.reactivex.functions.Function<T, R> {
            @Override
            public final Object apply(Object obj) {
                // Receives each JSON answer from makeCallPost and routes the stop list into a
                // holder chosen by mode. It returns the intercity holder so that the observer's
                // onNext gets a non-null LiveData.
                JSONObject jsonObj = (JSONObject) obj;
                p3.y.c.j.g(jsonObj, "json");
                try {
                    Log.d("Rx-Resp-BusScheduleFrom", "" + jsonObj);
                    // mode 1 fills the intercity holder, and any other value, such as 0 or 2,
                    // fills the public transport holder; both branches parse the answer the same
                    // way.
                    switch (mode) {
                        case 1:
                            // When ApiClient accepts the status for the BusScheduleFrom event, the
                            // Result array is turned into models.
                            if (ApiClient.INSTANCE.isStatusCode("BusScheduleFrom", jsonObj)) {
                                JSONArray jsonArray = jsonObj.getJSONArray("Result");
                                ArrayList list = new ArrayList();
                                int i = 0;
                                // count is read once before the loop; an empty Result array posts
                                // an empty list, which still replaces any earlier list.
                                for (int count = jsonArray.length(); i < count; i++) {
                                    JSONObject jsonLocation = jsonArray.getJSONObject(i);
                                    // An absent StopFromID or StopName becomes "" rather than
                                    // failing the whole list, so an item {"StopName":"Central"}
                                    // yields a model with id "" and name Central.
                                    String id = jsonLocation.optString("StopFromID", "");
                                    String name = jsonLocation.optString("StopName", "");
                                    list.add(new BusScheduleFromToModel(id, name));
                                }
                                ((androidx.lifecycle.MutableLiveData) BusScheduleActivityViewModel.this.liveDataFromLocationsIntercity.getValue()).postValue(list);
                                break;
                            } else {
                                // A rejected status leaves the earlier list in place and sets only
                                // the status text.
                                BusScheduleActivityViewModel.getStatusMsgFromLocation(BusScheduleActivityViewModel.this).postValue(ApiClient.INSTANCE.getStatusDescription(context, jsonObj));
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
                                ((androidx.lifecycle.MutableLiveData) BusScheduleActivityViewModel.this.liveDataFromLocationsPublicTransport.getValue()).postValue(list2);
                                break;
                            } else {
                                BusScheduleActivityViewModel.getStatusMsgFromLocation(BusScheduleActivityViewModel.this).postValue(ApiClient.INSTANCE.getStatusDescription(context, jsonObj));
                                break;
                            }
                    }
                } catch (Exception error) {
                    // Reached when Result is absent or is not an array, or when an item is not an
                    // object. The error is logged under Rx-Exc-BusScheduleFrom and the status
                    // description is shown, so the exception does not reach onError.
                    StringBuilder append = UiHelper.newBuilder("Rx-Exc-").append("BusScheduleFrom");
                    UiHelper.logDebugException("", error, append.toString());
                    BusScheduleActivityViewModel.getStatusMsgFromLocation(BusScheduleActivityViewModel.this).postValue(ApiClient.INSTANCE.getStatusDescription(context, jsonObj));
                }
                return (LiveData) BusScheduleActivityViewModel.this.liveDataFromLocationsIntercity.getValue();
            }

        }

        /* compiled from: BusScheduleActivityViewModel.kt */
        final class ResponseObserver implements io.reactivex.Observer {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                p3.y.c.j.g(d, "d");
                // Adding the subscription to the caller's composite lets the screen cancel the
                // request by disposing the composite; a null composite tracks nothing.
                io.reactivex.disposables.CompositeDisposable composite = disposable;
                if (composite != null) {
                    composite.add(d);
                }
            }


            @Override
            public void onError(Throwable e) {
                p3.y.c.j.g(e, "e");
                // Called for errors raised in the stream outside the mapper's try block. It shows
                // the localized general error as the from-location status and logs the throwable
                // under BusScheduleFrom.
                BusScheduleActivityViewModel.getStatusMsgFromLocation(BusScheduleActivityViewModel.this).postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg));
                ApiClient.INSTANCE.logError("BusScheduleFrom", e);
            }

            @Override
            public void onNext(Object t) {
                // The mapped value is a holder, not data; onNext only checks it, since the mapper
                // has already posted the result.
                p3.y.c.j.g((LiveData) t, "userModel");
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", "BusScheduleFrom");
            }
        }

        /**
         * completion is the continuation this instance resumes; the start methods pass null.
         */
        public FetchFromLocationsCoroutine(int mode, Context context, io.reactivex.disposables.CompositeDisposable disposable, kotlin.coroutines.Continuation completion) {
            super(2, completion);
            this.mode = mode;
            this.context = context;
            this.disposable = disposable;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
            p3.y.c.j.g(completion, "completion");
            // Copies the captured arguments into a new instance and records the scope it runs in.
            FetchFromLocationsCoroutine coroutine = new FetchFromLocationsCoroutine(mode, context, disposable, completion);
            coroutine.scope = (kotlinx.coroutines.CoroutineScope) obj;
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            d4.v.w.i3(obj);
            // Clears any earlier from-location error before the request, so a stale message is not
            // shown beside the new result.
            BusScheduleActivityViewModel.getStatusMsgFromLocation(BusScheduleActivityViewModel.this).postValue("");
            HashMap map = new HashMap();
            // The request body has a single field, Mode, holding mode as text; for mode 1 that is
            // "1".
            map.put("Mode", "" + mode);
            // Sent under the event tag BusScheduleFrom. The mapper turns each answer into holder
            // updates, and the observer runs on Schedulers.io().
            ApiClient.INSTANCE.makeCallPost("https://api.transit.example/Live/V1/BusStopFrom", "BusScheduleFrom", map, true, context).map(new ResponseMapper()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new ResponseObserver());
            // Returns Unit straight away; the coroutine ends while the request is still in flight,
            // and the Rx subscription carries the work from here.
            return kotlin.Unit.INSTANCE;
        }
    }
    /**
     * Follows the same pattern as FetchFromLocationsCoroutine, here for the schedule between two
     * stops; it writes ticketFare, lineNo, the schedule holder and the schedule status text.
     */
    private final class FetchBusScheduleCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
        public kotlinx.coroutines.CoroutineScope scope;
        private final String stopFromId;
        private final String stopToId;
        private final int mode;
        private final Context context;
        private final io.reactivex.disposables.CompositeDisposable disposable;

        @Override
        public final Object invoke(kotlinx.coroutines.CoroutineScope obj, kotlin.coroutines.Continuation<? super kotlin.Unit> obj2) {
            return ((FetchBusScheduleCoroutine) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        /**
         * completion is null when fastFetchBusScheduleInfo builds the instance; create() makes the
         * copy that receives a real continuation.
         */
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
            // Clears the schedule status text before each request.
            BusScheduleActivityViewModel.getStatusMsgBusSchedule(BusScheduleActivityViewModel.this).postValue("");
            HashMap map = new HashMap();
            map.put("StopFromID", stopFromId);
            map.put("StopToID", stopToId);
            map.put("Mode", "" + mode);
            // Sent under the event tag Bus_Schedule, which also names the log tags used by the
            // mapper and observer.
            ApiClient.INSTANCE.makeCallPost("https://api.transit.example/Live/V1/BusSchedule", "Bus_Schedule", map, true, context).map(new ResponseMapper()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new ResponseObserver());
            return kotlin.Unit.INSTANCE;
        }


        final class ResponseMapper<T, R> implements io.reactivex.functions.Function<T, R> {
            @Override
            public final Object apply(Object obj) {
                // Turns the answer's Result object back into text and parses it into a
                // BusScheduleModel with the Moshi adapter from ModelParser.
                JSONObject json = (JSONObject) obj;
                p3.y.c.j.g(json, "json");
                try {
                    Log.d("Rx-Resp-Bus_Schedule", "" + json);
                    if (ApiClient.INSTANCE.isStatusCode("Bus_Schedule", json)) {
                        // getJSONObject throws when Result is absent or is not an object; the
                        // catch block below then shows the status description.
                        String msg = json.getJSONObject("Result").toString();
                        // When fromJson gives null, ticketFare, lineNo and the schedule are all
                        // posted as null, and getBusSchedule() then emits a null list.
                        BusScheduleModel model = (BusScheduleModel) ModelParser.moshiKotlin.adapter(BusScheduleModel.class).fromJson(msg);
                        ticketFare.postValue(model != null ? model.getTicketFare() : null);
                        lineNo.postValue(model != null ? model.getLineNumber() : null);
                        kotlin.Lazy delegate = BusScheduleActivityViewModel.this.liveDataBusSchedule;
                        // Index 6 of delegatedProperties is the liveDataBusSchedule entry.
                        kotlin.reflect.KProperty property = BusScheduleActivityViewModel.delegatedProperties[6];
                        ((androidx.lifecycle.MutableLiveData) delegate.getValue()).postValue(model);
                    } else {
                        BusScheduleActivityViewModel.getStatusMsgBusSchedule(BusScheduleActivityViewModel.this).postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                    }
                } catch (Exception error) {
                    StringBuilder append = UiHelper.newBuilder("Rx-Exc-").append("Bus_Schedule");
                    UiHelper.logDebugException("", error, append.toString());
                    BusScheduleActivityViewModel.getStatusMsgBusSchedule(BusScheduleActivityViewModel.this).postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                }
                // Returns the schedule holder so that onNext receives a non-null LiveData; the
                // return value carries no data.
                return (androidx.lifecycle.MutableLiveData) BusScheduleActivityViewModel.this.liveDataBusSchedule.getValue();
            }
        }


        final class ResponseObserver implements io.reactivex.Observer {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                p3.y.c.j.g(d, "d");
                io.reactivex.disposables.CompositeDisposable composite = disposable;
                // Same tracking as in the from-stops observer: a null composite leaves the
                // subscription untracked, so it cannot be cancelled with the screen's other work.
                if (composite != null) {
                    composite.add(d);
                }
            }

            @Override
            public void onError(Throwable e) {
                p3.y.c.j.g(e, "e");
                // Shows the localized general error as the schedule status and logs the throwable
                // under Bus_Schedule.
                BusScheduleActivityViewModel.getStatusMsgBusSchedule(BusScheduleActivityViewModel.this).postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg));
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

    /*
     * The screens read the holders under these names: stations and allStationsIntercity are the
     * intercity from-locations, stations_public_transport and allStationsPublicTransport the public
     * transport ones, upcomingStations the to-locations of the picked stop.
     */
    public final LiveData<List<BusScheduleFromToModel>> getStations() {
        return getFromLocationsIntercity();
    }

    public final LiveData<List<BusScheduleFromToModel>> getAllStationsIntercity() {
        return getFromLocationsIntercity();
    }

    public final LiveData<List<BusScheduleFromToModel>> getStations_public_transport() {
        return getFromLocationsPublicTransport();
    }

    public final LiveData<List<BusScheduleFromToModel>> getAllStationsPublicTransport() {
        return getFromLocationsPublicTransport();
    }

    public final androidx.lifecycle.MutableLiveData<List<BusScheduleFromToModel>> getUpcomingStations() {
        return (androidx.lifecycle.MutableLiveData) this.liveDataToLocationsModel.getValue();
    }

    /**
     * These instance getters delegate to the static accessors, so both paths reach the same holder
     * held by the Lazy.
     */
    public final androidx.lifecycle.MutableLiveData<String> getStatusMsgFromLocation() {
        return getStatusMsgFromLocation(this);
    }

    public final androidx.lifecycle.MutableLiveData<String> getStatusMsgToLocation() {
        return getStatusMsgToLocation(this);
    }

    public final androidx.lifecycle.MutableLiveData<String> getStatusMsgBusSchedule() {
        return getStatusMsgBusSchedule(this);
    }

    /**
     * The main stops of the last schedule; its ticket fare and line number are in ticketFare and
     * lineNo, which are set just before the schedule itself.
     */
    public final LiveData<List<com.quasarex.model.BusMainStopModel>> getBusSchedule() {
        androidx.lifecycle.MutableLiveData<BusScheduleModel> schedule = (androidx.lifecycle.MutableLiveData) this.liveDataBusSchedule.getValue();
        // Transformations.map returns a new derived LiveData on every call, so a screen should
        // keep and observe one returned instance; the mapping runs when the schedule holder
        // changes while an observer is active.
        return androidx.lifecycle.Transformations.map(schedule, new androidx.arch.core.util.Function<BusScheduleModel, List<com.quasarex.model.BusMainStopModel>>() {
            @Override
            public List<com.quasarex.model.BusMainStopModel> apply(BusScheduleModel model) {
                // A null model maps to a null list, so observers must accept null.
                return model != null ? model.getArrayBusMainStopModel() : null;
            }
        });
    }

    public final androidx.lifecycle.MutableLiveData<JSONObject> getAddRouteHistory() {
        return (androidx.lifecycle.MutableLiveData) this.liveDataAddRouteHistory.getValue();
    }

    public final androidx.lifecycle.MutableLiveData<String> getMsgAddRouteHistory() {
        return getMsgAddRouteHistory(this);
    }

    public final androidx.lifecycle.MutableLiveData<JSONObject> getBusLocation() {
        return (androidx.lifecycle.MutableLiveData) this.liveDataBusLocation.getValue();
    }

    public final androidx.lifecycle.MutableLiveData<String> getMsgBusLocation() {
        return getMsgBusLocation(this);
    }

    /**
     * The schedule between two stops (same as fastFetchBusScheduleInfo).
     */
    public final void getBusSchedule(io.reactivex.disposables.CompositeDisposable disposable, Context context, String stopFromId, String stopToId, int mode) {
        fastFetchBusScheduleInfo(disposable, context, stopFromId, stopToId, mode);
    }

    /**
     * The stops reachable from stopId, into the to-locations holder (FetchBusScheduleToLocations).
     */
    public final void fetchBusScheduleToLocations(io.reactivex.disposables.CompositeDisposable disposable, Context context, String stopId, int mode) {
        p3.y.c.j.g(context, "context");
        // Unlike the two fetches above, this one and the two below run on the IO dispatcher, and
        // their task objects receive this view model explicitly.
        p3.a.a.a.g1.l.w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), null, new FetchBusScheduleToLocations(this, stopId, mode, context, disposable, null), 2, null);
    }

    /**
     * Records a planned journey in the route history (AddRouteHistoryTask); the answer goes to
     * addRouteHistory, an error text to msgAddRouteHistory.
     */
    public final void requestAddRouteHistory(io.reactivex.disposables.CompositeDisposable disposable, Context context, int mode, String stopFromId, String stopToId, String busTime,
                                             String stopFromLat, String stopFromLng, String stopToLat, String stopToLng, String stopFromName, String stopToName, String tag) {
        p3.y.c.j.g(context, "context");
        // Stop ids, bus time, coordinates and names are all passed as strings without checks; only
        // context is checked.
        p3.a.a.a.g1.l.w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), null, new AddRouteHistoryTask(this, tag, mode, stopFromId, stopToId, busTime,
                stopFromLat, stopFromLng, stopToLat, stopToLng, stopFromName, stopToName, context, disposable, null), 2, null);
    }

    /**
     * The current position of vehicleId (BusLocationFetcher); the answer goes to busLocation, an
     * error text to msgBusLocation.
     */
    public final void fetchBusLocation(io.reactivex.disposables.CompositeDisposable disposable, int mode, String vehicleId, Context context, String tag) {
        p3.y.c.j.g(context, "context");
        // vehicleId and tag are passed on without checks; only context is checked here.
        p3.a.a.a.g1.l.w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), null, new BusLocationFetcher(this, vehicleId, mode, tag, context, disposable, null), 2, null);
    }

    /**
     * Property references in the declaration order of the Lazy fields, read by index (1, 2 and 6
     * above). Adding or reordering a holder means keeping this array and those indices in step.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties = new kotlin.reflect.KProperty[]{kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BusScheduleActivityViewModel.class), "liveDataStatusMsgFromLocation", "getLiveDataStatusMsgFromLocation()Landroidx/lifecycle/MutableLiveData;")), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BusScheduleActivityViewModel.class), "liveDataFromLocationsIntercity", "getLiveDataFromLocationsIntercity()Landroidx/lifecycle/MutableLiveData;")), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BusScheduleActivityViewModel.class), "liveDataFromLocationsPublicTransport", "getLiveDataFromLocationsPublicTransport()Landroidx/lifecycle/MutableLiveData;")), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BusScheduleActivityViewModel.class), "liveDataToLocationsModel", "getLiveDataToLocationsModel()Landroidx/lifecycle/MutableLiveData;")), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BusScheduleActivityViewModel.class), "liveDataStatusMsgToLocation", "getLiveDataStatusMsgToLocation()Landroidx/lifecycle/MutableLiveData;")), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BusScheduleActivityViewModel.class), "liveDataStatusMsgBusSchedule", "getLiveDataStatusMsgBusSchedule()Landroidx/lifecycle/MutableLiveData;")), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BusScheduleActivityViewModel.class), "liveDataBusSchedule", "getLiveDataBusSchedule()Landroidx/lifecycle/MutableLiveData;")), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BusScheduleActivityViewModel.class), "liveDataMsgAddRouteHistory", "getLiveDataMsgAddRouteHistory()Landroidx/lifecycle/MutableLiveData;")), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BusScheduleActivityViewModel.class), "liveDataAddRouteHistory", "getLiveDataAddRouteHistory()Landroidx/lifecycle/MutableLiveData;")), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BusScheduleActivityViewModel.class), "liveDataMsgBusLocation", "getLiveDataMsgBusLocation()Landroidx/lifecycle/MutableLiveData;")), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BusScheduleActivityViewModel.class), "liveDataBusLocation", "getLiveDataBusLocation()Landroidx/lifecycle/MutableLiveData;"))};
}
