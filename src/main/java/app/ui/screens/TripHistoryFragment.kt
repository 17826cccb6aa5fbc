package app.ui.screens

import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import org.json.JSONObject
import unnamed.JourneyHistoryObserver
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.maps.model.LatLng
import com.quasarex.R
import com.quasarex.model.JourneyPlannerRouteHistoryResult
import com.quasarex.model.JourneyPlannerRouteHistoryModel
import com.quasarex.model.UserModel
import app.dialog.ProgressDialogs
import app.ui.adapter.TripHistoryAdapter
import app.viewmodel.JourneyPlannerVM
import app.places.AppSession
import app.places.LocaleUtils
import app.places.ConnectivityLiveData as NetworkConnectivity
import app.directions.model.DirectionRequest
import kotlinx.android.synthetic.main.fragment_favourite.view.*
import org.jetbrains.anko.alert
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Shows the user's route history with pull-to-refresh, and offers to delete a reminder when the
 * routes response has pending schedules.
 */
class TripHistoryFragment : Fragment() {
    @JvmField var rootView: View? = null
    val pendingRequests = io.reactivex.disposables.CompositeDisposable()
    private lateinit var journeyPlannerViewModel: JourneyPlannerVM
    /** The view model under the name the row actions use. */
    val journeyPlannerVM: JourneyPlannerVM get() = journeyPlannerViewModel
    lateinit var act: AppCompatActivity
    lateinit var historyAdapter: TripHistoryAdapter
    @JvmField val logTag: String = "TripHistoryFragment"
    @JvmField var routeHistory = ArrayList<JourneyPlannerRouteHistoryResult>()
    @JvmField var currentLocation: LatLng? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity; any other context throws ClassCastException here.
        act = context as AppCompatActivity
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_favourite, container, false)
        journeyPlannerViewModel = ViewModelProviders.of(this)[JourneyPlannerVM::class.java]
        // One adapter over routeHistory; the observers below refill the list and notify it.
        historyAdapter = TripHistoryAdapter(act, routeHistory, RouteFavouriteAction(this), RouteHistoryOpener(this))
        rootView?.recyclerView?.layoutManager = LinearLayoutManager(act)
        rootView?.recyclerView?.adapter = historyAdapter
        rootView?.txtEmptyTitle?.text = LocaleUtils.getStringForDeviceLocale(act, R.string.no_data_available)
        // The list stays hidden until a history response or an error arrives.
        rootView?.refreshView?.setOnRefreshListener {
            rootView?.recyclerView?.visibility = View.GONE
            fetchTripHistory()
        }

        // Not built: this reminder check reads a routes-response shape (pending schedules,
        // departure time, provider, per-item messages, first route code) and view-model calls
        // (getRoutesWithRideFrom, sendDeleteReminderRequest) that exist nowhere in the app, and
        // this tab never requests routes, so the observer could not fire.
        /*
        journeyPlannerViewModel.routesResponse.observe(viewLifecycleOwner, Observer { response ->
            response?.run {
                ProgressDialogs.dismissProgress()
                val isAllPending = this.isPendingSchedules()
                if (journeyPlannerViewModel.getRoutesWithRideFrom().isNotEmpty() && isAllPending) {

                    val departureTime = this.getDepartureTime()
                    val currentProvider = this.getCurrentProvider()
                    // && binds tighter than ||. No alert is shown when departureTime is 60 or
                    // more, or when it is 30 or less and the provider equals services. For
                    // example, 45 alerts, while 20 with services does not.
                    if (departureTime >= 60 || departureTime <= 30 && currentProvider == JourneyRoutesResponse.services) {
                        return@Observer
                    }
                    // The message follows the session language, and a null message shows as empty
                    // text.
                    act.alert((if(AppSession.language == AppSession.LANG_ARABIC) this[0].messageAr else this[0].messageEn) ?: "", LocaleUtils.getStringForDeviceLocale(act, R.string.chart_vehicle)) {
                        positiveButton(LocaleUtils.getStringForDeviceLocale(act, R.string.ok)) {
                            // Remove reminder if any
                            journeyPlannerViewModel.sendDeleteReminderRequest(pendingRequests, act, this.getFirstRouteCode())
                        }
                    }.build().show()
                }
            }
        })
        */
        // Any reminder response reloads the history with a progress dialog.
        journeyPlannerViewModel.busScheduleReminderResponse.observe(viewLifecycleOwner, Observer { response ->
            response?.let {
                fetchTripHistory(true)
            }
        })
        // This is observed against viewLifecycleOwner, so it is tied to the view's lifetime.
        journeyPlannerViewModel.routeHistoryResponse().observe(viewLifecycleOwner, Observer { response ->
            ProgressDialogs.dismissProgress()
            response?.let { response ->
                routeHistory.clear()
                routeHistory.addAll(Gson().fromJson(response.toString(), JourneyPlannerRouteHistoryModel::class.java).Result ?: emptyList())
                act.runOnUiThread {
                    rootView?.refreshView?.isRefreshing = false
                    if (routeHistory.isEmpty()) {
                        rootView?.recyclerView?.visibility = View.GONE
                        rootView?.llEmpty?.visibility = View.VISIBLE
                    } else {
                        rootView?.llEmpty?.visibility = View.GONE
                        rootView?.recyclerView?.visibility = View.VISIBLE
                        historyAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
        // The compiled history observer: a new adapter, then each row's drive time and, once the
        // device's place is known, its walk (nothing else started these).
        journeyPlannerViewModel.routeHistoryResponse().observe(viewLifecycleOwner, JourneyHistoryObserver(0, this) as Observer<JSONObject>)
        // An error stops the spinner and hides the list, but leaves the empty placeholder as it
        // was.
        journeyPlannerViewModel.routeHistoryError.observe(viewLifecycleOwner, Observer { error ->
            error?.run {
                rootView?.refreshView?.isRefreshing = false
                rootView?.recyclerView?.visibility = View.GONE
                return@Observer
            }
        })

        // Favourites fill the same routeHistory list and views as history, so whichever response
        // arrives last is displayed.
        journeyPlannerViewModel.favouriteRoutesResponse().observe(viewLifecycleOwner, Observer { response ->
            ProgressDialogs.dismissProgress()
            response?.let { response ->
                routeHistory.clear()
                routeHistory.addAll(Gson().fromJson(response.toString(), JourneyPlannerRouteHistoryModel::class.java).Result ?: emptyList())
                act.runOnUiThread {
                    rootView?.refreshView?.isRefreshing = false
                    if (routeHistory.isEmpty()) {
                        rootView?.recyclerView?.visibility = View.GONE
                        rootView?.llEmpty?.visibility = View.VISIBLE
                    } else {
                        rootView?.llEmpty?.visibility = View.GONE
                        rootView?.recyclerView?.visibility = View.VISIBLE
                        historyAdapter.notifyDataSetChanged()
                    }
                }
            }
        })

        journeyPlannerViewModel.routeHistoryError2.observe(viewLifecycleOwner, Observer { error ->
            error?.run {
                rootView?.refreshView?.isRefreshing = false
                rootView?.recyclerView?.visibility = View.GONE
                return@Observer
            }
        })
        // The first load runs without a progress dialog.
        fetchTripHistory(false)
        return rootView
    }
    override fun onDestroyView() {
        pendingRequests.clear()
        super.onDestroyView()
    }
    /**
     * When isSourceToDest is true, it requests a driving route from source to destination. When
     * false, it requests a walking route from currentLocation to source. Nothing is requested
     * while offline.
     */
    fun initDirections(source: LatLng?, destination: LatLng?, position: Int, isUpdate: Boolean = false, isSourceToDest: Boolean) {
        Log.e(logTag, "initDirections: isSourceToDest=> $isSourceToDest")
        // A mutable holder handed to the callback, starting as an empty string.
        val drivingRoute = Ref.ObjectRef<String>()
        drivingRoute.element = ""
        if (NetworkConnectivity.isNetworkConnected()) {
            if (isSourceToDest) {
                val request = DirectionRequest(act.getString(R.string.google_maps_key), source, destination, null)
                request.params.mode = "driving"
                request.execute(DirectionCallback2(this, isUpdate, drivingRoute, position))
            } else {
                // Walking route from the current location to the start point.
                val walkingRoute = Ref.ObjectRef<String>()
                walkingRoute.element = ""
                val request = DirectionRequest(act.getString(R.string.google_maps_key), currentLocation, source, null)
                request.params.mode = "walking"
                request.execute(WalkDurationCallback(this, isUpdate, walkingRoute, position))
            }
        }
    }
    fun fetchTripHistory(showProgress: Boolean = false) {
        if(showProgress) { ProgressDialogs.showProgress(act) }
        val params = HashMap<String, String>()
        params["Mode"] = AppSession.journeyMode.toString()
        // Trimmed and lowercased with the English locale, so " AR" becomes "ar" whatever the
        // device locale is.
        params["Lang"] = LocaleUtils.getLanguageCode().trim().lowercase(Locale.ENGLISH)
        val id = UserModel.liveDataUserModel.value?.userId
        // An empty userId is sent as "0". A missing user model sends an empty string.
        params["UserID"] = if (id == "") "0" else UserModel.liveDataUserModel.value?.userId.orEmpty()
        journeyPlannerViewModel.fetchRouteHistory(pendingRequests, act, params, logTag)
    }

    companion object {
        /** fetchTripHistory with its default (no progress) when bit 1 of mask is set, for the pull-to-refresh listener. */
        @JvmStatic @JvmName("reloadHistory\$default")
        fun reloadHistoryDefault(fragment: TripHistoryFragment, showProgress: Boolean, mask: Int) =
            fragment.fetchTripHistory(if ((mask and 1) != 0) false else showProgress)

        /**
         * initDirections with defaults for the Java route jobs: bit 8 of mask leaves isUpdate at
         * false.
         */
        @JvmStatic @JvmName("drawDirections\$default")
        fun drawDirectionsDefault(fragment: TripHistoryFragment, source: LatLng?, destination: LatLng?, position: Int,
                                  isUpdate: Boolean, isSourceToDest: Boolean, mask: Int) =
            fragment.initDirections(source, destination, position, if ((mask and 8) != 0) false else isUpdate, isSourceToDest)

        /** The list adapter, as the Java direction callbacks read it. */
        @JvmStatic fun getHistoryAdapter(fragment: TripHistoryFragment): TripHistoryAdapter = fragment.historyAdapter
    }
}
