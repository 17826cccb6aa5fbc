/*
 * Shows the schedule details of one bus trip in two tabs, a list and a map, both fed from values
 * this activity reads out of its launching intent. onCreate copies the extras into fields,
 * requires the routeSteps extra, requests schedule details through JourneyPlannerVM and attaches
 * two observers that are handed this activity. setupViewPager is static and reads the activity's
 * fields, so it must run only after onCreate has assigned selectedModel, or the lateinit access
 * throws. routeItems is a static list shared by all instances: each schedule request built from
 * TripBusSchedule.arrayOfRouteSteps appends to it, and onDestroy empties it.
 */
package com.quasarex.view

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.places.AppSession
import app.places.LocaleUtils
import app.places.ToolbarHelper
import app.ui.BusScheduleObserver
import app.ui.TripScheduleObserver
import app.ui.adapter.TabPagerAdapter
import app.dialog.ProgressDialogs
import app.ui.screens.BusScheduleDetailFragment as BusScheduleListFragment
import app.ui.screens.BusScheduleMapFragment
import app.viewmodel.JourneyPlannerVM
import com.quasarex.R
import com.quasarex.model.BusRoutesNewModelItem
import com.quasarex.model.MainStopModel
import com.quasarex.model.RouteStep
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap
import java.util.Locale
import kotlinx.android.synthetic.main.activity_trip_bus_schedule_detail.*

class TripPlannerBusScheduleActivity : MyBaseActivity() {
    // Assigned from the "SELECTED_MODEL" extra by an unchecked cast, so onCreate throws if that
    // extra is absent or of another type. Its route ids are the fallback request when
    // TripBusSchedule has no route steps.
    lateinit var selectedModel: MainStopModel
    // Each string field defaults to "" and onCreate maps a missing extra to "", so none of them is
    // ever null.
    private var selectedDate = ""
    private var durationAndSteps = ""
    private var sourceAddressPicked = ""
    private var destPlaceName = ""
    private var sourceStopName = ""
    private var cLatLngMain = ""
    private var destinationLatLng = ""
    private var routeOne = ""
    // Filled from the routeSteps parcelable extra and passed unchanged to both tab fragments.
    @JvmField var routeSteps = ArrayList<RouteStep>()
    // Index into TripBusSchedule.arrayOfRouteSteps; it must lie inside that list or the lookup in
    // callApiBusScheduleDetails throws. At the default 0 the first route step is requested.
    @JvmField var position = 0
    @JvmField val logTag = "TrpPlnrBusSchedAct"
    // Collects the request subscriptions handed to the view model; disposed in onDestroy.
    private val subscriptions = CompositeDisposable()
    private var stopFromId = ""
    private var stopToId = ""
    private var vehicleId = ""
    private var trackAvailable = false


    companion object {
        /**
         * Static, so it outlives any one activity instance until onDestroy clears it.
         */
        @JvmField val routeItems = ArrayList<BusRoutesNewModelItem>()
        /** The same list for the Java helpers that read it through the companion. */
        fun getRouteItems(): ArrayList<BusRoutesNewModelItem> = routeItems
        /** What the decompiled helpers read the companion through; they only use its static members. */
        @JvmField val nullInstance: TripPlannerBusScheduleActivity? = null
        /** The schedule items under the name the share action reads them by. */
        val busScheduleDetails: ArrayList<BusRoutesNewModelItem> get() = routeItems

        @JvmStatic
        fun setupViewPager(activity: TripPlannerBusScheduleActivity) {
            val adapter = TabPagerAdapter(activity.supportFragmentManager)

            // The list tab gets routeOne but not cLatLngMain, while the map tab's bundle gets
            // cLatLngMain but not routeOne.
            val list = BusScheduleListFragment.newInstance(
                "LIST",
                activity.selectedModel,
                activity.selectedDate,
                activity.durationAndSteps,
                activity.sourceAddressPicked,
                activity.destPlaceName,
                activity.sourceStopName,
                activity.destinationLatLng,
                activity.routeOne,
                activity.routeSteps,
                activity.stopFromId,
                activity.stopToId,
                activity.vehicleId,
                activity.trackAvailable
            )
            // Tabs appear in insertion order: list first, map second, titled from string
            // resources.
            adapter.addFragment(list, activity.getString(R.string.list_view))

            val busScheduleMapFragment = BusScheduleMapFragment()
            busScheduleMapFragment.arguments = bundleOf(
                "Tag" to "MAP",
                "SELECTED_MODEL" to activity.selectedModel,
                "SELECTED_DATE" to activity.selectedDate,
                "durationAndSteps" to activity.durationAndSteps,
                "SOURCE_ADDRESS_PICKED" to activity.sourceAddressPicked,
                "DEST_PLACE_NAME" to activity.destPlaceName,
                "SOURCE_PLACE_NAME" to activity.sourceStopName,
                "cLatLngMainString" to activity.cLatLngMain,
                "DEST_LAT_LNG" to activity.destinationLatLng,
                "arrayOfRoutes" to activity.routeSteps,
                "STOP_FROM_ID" to activity.stopFromId,
                "STOP_TO_ID" to activity.stopToId,
                "VECHICLE_ID" to activity.vehicleId,
                "IS_TRACK_AVAILABLE" to activity.trackAvailable
            )

            adapter.addFragment(busScheduleMapFragment, activity.getString(R.string.map_view))
            activity.viewPager.adapter = adapter
            // With only two pages, a limit of 2 keeps both fragments alive while the user switches
            // tabs.
            activity.viewPager.offscreenPageLimit = 2
            activity.tabLayout.setupWithViewPager(activity.viewPager)
        }
    }

    lateinit var journeyPlannerVM: JourneyPlannerVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_bus_schedule_detail)
        ToolbarHelper.setupToolbar(toolbar, this, getString(R.string.bus_schedule_details), true)

        // Scoped to this activity, so the same view model instance survives configuration changes.
        journeyPlannerVM = ViewModelProvider(this)[JourneyPlannerVM::class.java]

        selectedModel = intent.getSerializableExtra("SELECTED_MODEL") as MainStopModel
        selectedDate = intent.getStringExtra("DATE") ?: ""
        durationAndSteps = intent.getStringExtra("durationAndSteps") ?: ""
        sourceAddressPicked = intent.getStringExtra("sourceAddressPicked") ?: ""
        Log.e(logTag, "onCreate: sourceAddressPicked==> $sourceAddressPicked")
        destPlaceName = intent.getStringExtra("destPlaceName") ?: ""
        sourceStopName = intent.getStringExtra("sourceStopName") ?: ""
        cLatLngMain = intent.getStringExtra("cLatLngMain") ?: ""
        destinationLatLng = intent.getStringExtra("destinationLatLng") ?: ""
        routeOne = intent.getStringExtra("routeOne") ?: ""
        stopFromId = intent.getStringExtra("STOP_FROM_ID") ?: ""
        stopToId = intent.getStringExtra("STOP_TO_ID") ?: ""
        vehicleId = intent.getStringExtra("VEHICLE_ID") ?: ""
        trackAvailable = intent.getBooleanExtra("IS_TRACK_AVAILABLE", false)

        // The routeSteps extra is mandatory; without it onCreate throws before any request or
        // observer is set up.
        intent.let {
            val dateArrayList =
                it.getParcelableArrayListExtra<RouteStep>("routeSteps")
            if (dateArrayList != null) {
                Log.e(logTag, "onCreate: routeSteps=> $dateArrayList")
                routeSteps.addAll(dateArrayList)
                // The progress dialog is shown before the request is issued.
                ProgressDialogs.showProgress(this)
                callApiBusScheduleDetails()

                journeyPlannerVM.busScheduleDetailsResponse.observe(
                    this,
                    BusScheduleObserver<Any?>(this)
                )
                journeyPlannerVM.tripScheduleResponse.observe(
                    this,
                    TripScheduleObserver<Any?>(this)
                )
                // The toolbar's extra button returns RESULT_OK to the caller and closes this
                // screen.
                addMyTool.setImageResource(R.drawable.ic_menu_home)
                addMyTool.visibility = View.VISIBLE
                addMyTool.setOnClickListener {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            } else {
                throw IllegalStateException("Songs array list is null")
            }
        }
    }

    // Picks the request source. Example: if arrayOfRouteSteps holds three steps and position is 0,
    // step 0 supplies RouteId and RouteTimeId and one item is appended to routeItems. If that list
    // is null or empty, selectedModel supplies the ids and routeItems is left unchanged.
    fun callApiBusScheduleDetails() {
        Log.e(logTag, "callApiBusScheduleDetails: call Api pos=> $position")
        if (!TripBusSchedule.arrayOfRouteSteps.isNullOrEmpty()) {
            val route = TripBusSchedule.arrayOfRouteSteps[position]
            Log.e(logTag, "callApiBusScheduleDetails: route_time_id => ${route.routeTimeId}")
            // Null text fields become "", and the last argument is the first step's Description,
            // or "" when the route has no steps.
            val model = BusRoutesNewModelItem(
                route.routeId,
                route.routeTimeId ?: "",
                route.stopFrom ?: "",
                route.stopTo ?: "",
                null,
                route.routeNumber ?: "",
                false,
                if (!route.steps.isNullOrEmpty()) route.steps[0].Description else ""
            )
            routeItems.add(model)

            val mapRequest = HashMap<String, String>()
            // Lowercasing with Locale.ENGLISH keeps the language code the same whatever the device
            // locale is.
            mapRequest["Lang"] = LocaleUtils.getLanguageCode().toLowerCase(Locale.ENGLISH)
            mapRequest["RouteId"] = route.routeId
            // A null routeTimeId is sent as an empty string rather than omitted.
            mapRequest["RouteTimeId"] = route.routeTimeId?.toString() ?: ""
            mapRequest["Mode"] = AppSession.journeyMode.toString()

            journeyPlannerVM.fetchBusScheduleDetails(subscriptions, this, mapRequest, logTag)

        } else {
            val mapRequest = HashMap<String, String>()
            mapRequest["Lang"] = LocaleUtils.getLanguageCode().toLowerCase(Locale.ENGLISH)
            mapRequest["RouteId"] = selectedModel.routeId
            mapRequest["RouteTimeId"] = selectedModel.routeTimeId
            mapRequest["Mode"] = AppSession.journeyMode.toString()

            journeyPlannerVM.fetchBusScheduleDetails(subscriptions, this, mapRequest, logTag)
        }
    }


    override fun onDestroy() {
        // Disposing first stops pending requests from delivering results into a destroyed
        // activity.
        subscriptions.dispose()
        super.onDestroy()
        // Clearing the static list lets the next instance start with an empty routeItems.
        routeItems.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves like the back button; the superclass still gets
                // the item afterwards.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
