package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;
import com.quasarex.R;

import java.util.HashMap;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;

/**
 * View model of the journey planner screens (trip home and search, bus schedule, favourites,
 * history, routes, landmarks, reminders and share link). Every request reports to two holders: the
 * whole JSON response on a passing status, and a String holder for the error text. The requests
 * run as the coroutines named at each method, launched in this view model's scope.
 */
public final class JourneyPlannerVM extends ViewModel {
    /**
     * The response holders in declaration order. The request classes read entries by position
     * (2 bus schedule, 5 landmarks, 10 favourite routes, 14 bus stops near a point).
     */
    public static final KProperty[] $$delegatedProperties = {
            property("liveDataJourneyPlannerAddressFrom"), property("liveDataJourneyPlannerAddressTo"),
            property("busScheduleLiveData"), property("busScheduleReminderResponse"),
            property("setBusScheduleReminderResponse"), property("landmarkResponse"),
            property("routesResponse"), property("routesStopsResponse"),
            property("routeHistoryResponse"), property("shareLinkResponse"),
            property("favRoutesResponse"), property("addFavouriteResponse"),
            property("deleteFavouriteResponse"), property("busScheduleDetailsResponse"),
            property("journeyPlannerAddressLatLngResponse")};
    public static final KProperty[] delegatedProperties = $$delegatedProperties;
    public static final KProperty[] properties = $$delegatedProperties;

    /** Bus stops to start from (BusStopFrom). */
    public final MutableLiveData<JSONObject> liveDataJourneyPlannerAddressFrom = new MutableLiveData<>();
    public final MutableLiveData<String> journeyPlannerAddressFromError = new MutableLiveData<>();
    /** Bus stops reachable from the chosen start (BusStopTo); journeyPlannerAddressTo is the same holder. */
    public final MutableLiveData<JSONObject> liveDataJourneyPlannerAddressTo = new MutableLiveData<>();
    public final MutableLiveData<JSONObject> journeyPlannerAddressTo = liveDataJourneyPlannerAddressTo;
    public final MutableLiveData<String> journeyPlannerAddressToError = new MutableLiveData<>();
    /** Bus stops near a point on the map (BusStops). */
    public final Lazy journeyPlannerAddressLatLngResponse$delegate = LazyKt.lazy(JourneyPlannerVM::newJsonHolder);
    public final MutableLiveData<String> journeyPlannerAddressLatLngError = new MutableLiveData<>();
    /** The bus schedule between two stops (BusSchedule). */
    public final Lazy liveDataBusSchedule = LazyKt.lazy(JourneyPlannerVM::newJsonHolder);
    public final MutableLiveData<String> busScheduleError = new MutableLiveData<>();
    /** The reminder choices (RouteReminder); busScheduleReminderError is the same holder as reminderError. */
    public final MutableLiveData<JSONObject> busScheduleReminderResponse = new MutableLiveData<>();
    public final MutableLiveData<String> reminderError = new MutableLiveData<>();
    public final MutableLiveData<String> busScheduleReminderError = reminderError;
    /** A reminder set for a departure (AddRouteReminder). */
    public final Lazy setBusScheduleReminderResponse$delegate = LazyKt.lazy(JourneyPlannerVM::newJsonHolder);
    public final MutableLiveData<String> setBusScheduleReminderError = new MutableLiveData<>();
    /** The share link of a departure (BusScheduleShareLink). */
    public final Lazy shareLinkResponse$delegate = LazyKt.lazy(JourneyPlannerVM::newJsonHolder);
    public final MutableLiveData<String> shareLinkError = new MutableLiveData<>();
    /** Landmarks (Landmarks). */
    public final Lazy landmarkResponse$delegate = LazyKt.lazy(JourneyPlannerVM::newJsonHolder);
    public final MutableLiveData<String> landmarkError = new MutableLiveData<>();
    /** Bus routes (BusRoutes); routesError is the same holder as errorMessage. */
    public final Lazy routesLazy = LazyKt.lazy(JourneyPlannerVM::newJsonHolder);
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<String> routesError = errorMessage;
    /** The stops of one route (BusRouteStops). */
    public final Lazy routesStopsResponse$delegate = LazyKt.lazy(JourneyPlannerVM::newJsonHolder);
    public final MutableLiveData<String> routesStopsError = new MutableLiveData<>();
    /** Journeys planned before (RouteHistory); routeHistoryError is the same holder as routeHistoryErrorMessage. */
    public final Lazy routeHistoryLazy = LazyKt.lazy(JourneyPlannerVM::newJsonHolder);
    public final MutableLiveData<String> routeHistoryErrorMessage = new MutableLiveData<>();
    public final MutableLiveData<String> routeHistoryError = routeHistoryErrorMessage;
    /** Favourite routes (FavouriteRoutes). */
    public final Lazy favRoutes = LazyKt.lazy(JourneyPlannerVM::newJsonHolder);
    public final MutableLiveData<String> favRoutesError = new MutableLiveData<>();
    /** The favourites error under the name the history tab observes it by. */
    public final MutableLiveData<String> routeHistoryError2 = favRoutesError;
    /** A route added to or removed from the favourites. */
    public final MutableLiveData<JSONObject> addFavouriteResponse = new MutableLiveData<>();
    public final MutableLiveData<String> addFavouriteError = new MutableLiveData<>();
    public final MutableLiveData<JSONObject> deleteFavouriteResponse = new MutableLiveData<>();
    public final MutableLiveData<String> deleteFavouriteError = new MutableLiveData<>();
    /** The stops and times of one route step; its error text goes to tripScheduleResponse. */
    public final MutableLiveData<JSONObject> busScheduleDetailsResponse = new MutableLiveData<>();
    public final MutableLiveData<String> tripScheduleResponse = new MutableLiveData<>();

    private static KProperty property(String name) {
        String getter = "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        return Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(JourneyPlannerVM.class), name,
                getter + "()Landroidx/lifecycle/MutableLiveData;"));
    }

    private static MutableLiveData<JSONObject> newJsonHolder() {
        return new MutableLiveData<>();
    }

    @SuppressWarnings("unchecked")
    private static MutableLiveData<JSONObject> holder(Lazy lazy) {
        return (MutableLiveData<JSONObject>) lazy.getValue();
    }

    public static final MutableLiveData<JSONObject> getLiveDataJourneyPlannerAddressFrom2(JourneyPlannerVM viewModel) {
        return viewModel.liveDataJourneyPlannerAddressFrom;
    }

    public static final MutableLiveData<JSONObject> getLiveDataJourneyPlannerAddressTo2(JourneyPlannerVM viewModel) {
        return viewModel.liveDataJourneyPlannerAddressTo;
    }

    public static final MutableLiveData<JSONObject> getBusReminders(JourneyPlannerVM viewModel) {
        return viewModel.busScheduleReminderResponse;
    }

    public static final MutableLiveData<JSONObject> getBusScheduleReminderResponse2(JourneyPlannerVM viewModel) {
        return viewModel.busScheduleReminderResponse;
    }

    public final MutableLiveData<JSONObject> getJourneyPlannerAddressLatLngResponse() {
        return holder(journeyPlannerAddressLatLngResponse$delegate);
    }

    public final MutableLiveData<JSONObject> getBusScheduleLiveData() {
        return holder(liveDataBusSchedule);
    }

    public final MutableLiveData<JSONObject> getSetBusScheduleReminderResponse() {
        return holder(setBusScheduleReminderResponse$delegate);
    }

    public final MutableLiveData<JSONObject> getShareLinkResponse() {
        return holder(shareLinkResponse$delegate);
    }

    public final MutableLiveData<JSONObject> getLandmarkResponse() {
        return holder(landmarkResponse$delegate);
    }

    public final MutableLiveData<JSONObject> getRoutesResponse() {
        return holder(routesLazy);
    }

    public final MutableLiveData<JSONObject> getRoutesStopsResponse() {
        return holder(routesStopsResponse$delegate);
    }

    public final MutableLiveData<JSONObject> routeHistoryResponse() {
        return holder(routeHistoryLazy);
    }

    public final MutableLiveData<JSONObject> getFavRoutesResponse() {
        return holder(favRoutes);
    }

    public final MutableLiveData<JSONObject> favouriteRoutesResponse() {
        return holder(favRoutes);
    }

    private void launch(Function2<?, ?, ?> request) {
        p3.a.a.a.g1.l.w0.i0(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, request, 2, null);
    }

    /** Bus stops to start from (JourneyAddressesFetchTask). */
    public final void requestBusScheduleReminder(CompositeDisposable disposables, Context context, HashMap<String, String> params, String tag) {
        launch(new JourneyAddressesFetchTask(this, tag, params, context, disposables, null));
    }

    /** Bus stops reachable from params' StopFromID (JourneyPlannerAddressFetcher). */
    public final void requestFavRoutes(CompositeDisposable disposables, Context context, HashMap<String, String> params, String tag) {
        launch(new JourneyPlannerAddressFetcher(this, tag, params, context, disposables, null));
    }

    /** Bus stops near params' Latitude and Longitude (FetchBusStopByLatLng). */
    public final void requestBusStopsByLatLong(CompositeDisposable disposables, Context context, HashMap<String, String> params, String tag) {
        launch(new FetchBusStopByLatLng(this, tag, params, context, disposables, null));
    }

    /** The bus schedule between the two stops in params (BusTripScheduleTask). */
    public final void getBusSchedule(Context context, HashMap<String, String> params, String tag, CompositeDisposable disposables) {
        launch(new BusTripScheduleTask(this, tag, params, context, disposables, null));
    }

    /** The reminder choices (JourneyReminderFetch). */
    public final void getBusScheduleReminders(Context context, HashMap<String, String> params, String tag, CompositeDisposable disposables) {
        launch(new JourneyReminderFetch(this, tag, params, context, disposables, null));
    }

    /** Sets a reminder for a departure (ReminderScheduler). */
    public final void saveScheduleReminder(CompositeDisposable disposables, Context context, HashMap<String, String> params, String tag) {
        launch(new ReminderScheduler(this, tag, params, context, disposables, null));
    }

    /** Asks for a share link of a departure (ShareLinkCoroutine). */
    public final void shareLink(Context context, HashMap<String, String> params, String tag, CompositeDisposable disposables) {
        launch(new ShareLinkCoroutine(this, tag, params, context, disposables, null));
    }

    /** Landmarks (LandmarksFetch). */
    public final void getSharjahLandmarks(HashMap<String, String> params, Context context, CompositeDisposable disposables) {
        launch(new LandmarksFetch(this, "Landmarks", params, context, disposables, null));
    }

    /** Bus routes (RoutesCoroutine). */
    public final void getTripRoutes(Context context, HashMap<String, String> params, String tag, CompositeDisposable disposables) {
        launch(new RoutesCoroutine(this, tag, params, context, disposables, null));
    }

    /** The stops of one route (RoutesStopsFetch). */
    public final void fetchRoutesStops(Context context, HashMap<String, String> params, String tag, CompositeDisposable disposables) {
        launch(new RoutesStopsFetch(this, tag, params, context, disposables, null));
    }

    /** Journeys planned before (RouteHistoryCoroutine). */
    public final void fetchRouteHistory(CompositeDisposable disposables, Context context, HashMap<String, String> params, String tag) {
        launch(new RouteHistoryCoroutine(this, tag, params, context, disposables, null));
    }

    /** The favourite routes of params' UserID (FavRoutesFetch). */
    public final void getFavRoutes(HashMap<String, String> params, Context context, CompositeDisposable disposables, String tag) {
        launch(new FavRoutesFetch(this, tag, params, context, disposables, null));
    }

    /** Adds the route in params to the favourites. */
    public final void addFavourite(CompositeDisposable disposables, Context context, HashMap<String, String> params, String tag) {
        post("https://mobileapp.transit.example/Live/V2/AddFavouriteRoute", tag, params, context, disposables, addFavouriteResponse, addFavouriteError);
    }

    /** Removes the favourite named by params' FavouriteId. */
    public final void deleteFavourite(CompositeDisposable disposables, Context context, HashMap<String, String> params, String tag) {
        post("https://mobileapp.transit.example/Live/V2/DeleteFavouriteRoute", tag, params, context, disposables, deleteFavouriteResponse, deleteFavouriteError);
    }

    /** The stops and times of the route step in params (RouteId, RouteTimeId). */
    public final void fetchBusScheduleDetails(CompositeDisposable disposables, Context context, HashMap<String, String> params, String tag) {
        post("https://mobileapp.transit.example/Live/V2/BusScheduleDetails", tag, params, context, disposables, busScheduleDetailsResponse, tripScheduleResponse);
    }

    /**
     * Posts params and reports as the request classes do: a passing status hands the whole
     * response to response, any other status its description to error, a response that cannot be
     * read null to error, and a failed request the general message to error.
     */
    private void post(String url, final String tag, HashMap<String, String> params, final Context context, final CompositeDisposable disposables,
                      final MutableLiveData<JSONObject> response, final MutableLiveData<String> error) {
        ApiClient.INSTANCE.makeCallPost(url, tag, params, true, context).map(new Function<JSONObject, Object>() {
            @Override
            public Object apply(JSONObject json) {
                try {
                    Log.d("Rx-Resp-" + tag, "" + json);
                    if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                        response.postValue(json);
                    } else {
                        error.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                    }
                } catch (Exception e) {
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append(tag).toString());
                    error.postValue(null);
                }
                return response;
            }
        }).observeOn(Schedulers.io()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (disposables != null) {
                    disposables.add(d);
                }
            }

            @Override
            public void onNext(Object value) {
            }

            @Override
            public void onError(Throwable e) {
                error.postValue(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
                ApiClient.INSTANCE.logError(tag, e);
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", tag);
            }
        });
    }
}
