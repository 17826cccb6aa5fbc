/*
 * Shows bus departures between two stops for a chosen date and time. onCreate reads the trip from
 * the Intent extras, fills the from, to and date labels, and registers observers on
 * JourneyPlannerVM and TaxiBookingViewModel. It then sends the schedule request and a vehicle-type
 * request for the same two points. setAdapter and setAdapterPt read arrayOfBusSchedule or
 * arrayOfBusSchedulePublic, put the first entry's fare in the price label and bind the list to the
 * RecyclerView. Choosing new stops in the planner search runs
 * onSourceDestinationBothFetchedJourneyPlanner, which replaces the stop fields and sends the
 * request again.
 */
package com.quasarex.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng
import com.jakewharton.rxbinding3.view.clicks
import com.pnikosis.materialishprogress.ProgressWheel
import com.quasarex.R
import com.quasarex.model.JourneyPlannerResult
import com.quasarex.model.MainStopModel
import com.quasarex.model.RouteStep
import com.quasarex.model.TripBusSchedulePTMainStopModel
import com.quasarex.model.UserModel
import com.quasarex.view.customViews.MyTextViewBold
import com.quasarex.view.customViews.MyTextViewRegular

import app.ui.JourneyPlanHandler as BusScheduleItemListener
import app.ui.TripBusScheduleObserver as BusScheduleObserver
import app.ui.TripBusScheduleStopAction as BusSchedulePtItemListener
import app.ui.DeleteFavouriteErrorObserver
import app.ui.ScheduleFavouriteCallback as FavouriteClickConsumer
import app.ui.ScheduleUiTask
import app.ui.TaxiBookingClickListener
import app.ui.FareObserver
import app.ui.adapter.AlternativeRouteAdapter
import app.ui.adapter.BusScheduleAdapter2 as BusScheduleAdapter
import app.ui.adapter.BusScheduleTripAdapter as BusSchedulePtAdapter
import app.places.ToolbarHelper
import app.places.LocaleUtils
import app.places.AppSession
import app.ui.util.UiHelper
import app.ui.screens.JourneyPlannerSearchFragment as JourneyPLaceSearchFragment
import app.viewmodel.JourneyPlannerVM
import app.viewmodel.TaxiBookingViewModel
import unnamed.TripScheduleObserver as ErrorObserver
import unnamed.FavouriteObserver

import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

class TripBusSchedule : MyBaseActivity() {

    @JvmField val tag = "TripBusSchedule"

    var sourceAddress: String? = ""
    @JvmField var sourceLatLng: LatLng? = null
    var destLatLng: LatLng? = null
      /**
       * Set from the DEST_PICKED extra or by a new planner pick. Its coordinates become
       * destLatLng.
       */
      @JvmField var destPicked: JourneyPlannerResult? = null
    @JvmField var sourcePicked: JourneyPlannerResult? = null
    var placeSearchOpen: Boolean = false
    @JvmField var hasPendingRequest = false

    /**
     * Read by setAdapter and emptied by onSourceDestinationBothFetchedJourneyPlanner when
     * clearExisting is true. The adapter is handed this same list object.
     */
    @JvmField var arrayOfBusSchedule: ArrayList<MainStopModel> = ArrayList()
    /**
     * Serves setAdapterPt in the same way that arrayOfBusSchedule serves setAdapter.
     */
    @JvmField var arrayOfBusSchedulePublic: ArrayList<TripBusSchedulePTMainStopModel> = ArrayList()

    /**
     * Sent unchanged as BusTime. The dd/MM/yyyy date used by the request comes from
     * originalSelectedDate instead.
     */
    @JvmField var dateTimeForApi: String = ""

    var fromAddressShow: String = ""
    var toAddressShow: String = ""
    var fromLat: String = ""
    var fromLng: String = ""
    var toLat: String = ""
    var toLng: String = ""
    /**
     * The initializer is replaced in onCreate by the JOURNEY_TYPE extra, which falls back to 0,
     * not 1, when that extra is absent.
     */
    var journeyType: Int = 1
    @JvmField var previousLatLng: LatLng? = null
    lateinit var viewModel: TaxiBookingViewModel

    var originalSelectedDate: String = ""
    var originalSelectedTime: String = ""
    var sourcePlaceId: String? = ""
    var destPlaceId: String? = ""

    @JvmField var fromAddressExtra: String? = null
    @JvmField var fromToAddress: String? = null

    @JvmField var fromAddressArg: String = ""
    @JvmField var fromToArg: String = ""
    @JvmField var dateArg: String = ""

    var selectedPosition: Int = 0

    lateinit var alternativeRouteAdapter: AlternativeRouteAdapter
    lateinit var busScheduleAdapter: BusScheduleAdapter
    lateinit var busScheduleAdapterPt: BusSchedulePtAdapter

    private lateinit var journeyPlannerPlaceSearchFragment: JourneyPLaceSearchFragment

    /**
     * Any child screen that returns RESULT_OK closes this one as well. Other result codes leave it
     * open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
           finish()
        }
    }

    override fun onBackPressed() {

        // routeSteps belongs to the companion, so this empties the list for every instance,
        // including when back only closes the place search.
        routeSteps.clear()
        if (placeSearchOpen) {
            placeSearchOpen = false
            popPlaceSearchFragment()
        } else {
            super.onBackPressed()
        }
    }

    lateinit var journeyPlannerVM: JourneyPlannerVM

    val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_planner_bus_schedule)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        ToolbarHelper.setupToolbar(toolbar, this, getString(R.string.bus_schedule), true)
        sourceAddress = intent.getStringExtra("FROM_ADD") ?: ""
        fromToArg = intent.getStringExtra("FROM_TO") ?: ""
        dateArg = intent.getStringExtra("DATE") ?: ""

	        // When an extra is absent, the field stays null and the matching LatLng below is never
	        // built.
	        if (intent.getSerializableExtra("SOURCE_PICKED") != null) {
	            sourcePicked = intent.getSerializableExtra("SOURCE_PICKED") as JourneyPlannerResult
	        }

	        if (intent.getSerializableExtra("DEST_PICKED") != null) {
	            destPicked = intent.getSerializableExtra("DEST_PICKED") as JourneyPlannerResult
	        }
        // These labels fill the from and to text views. The request also sends them as
        // StopFromName and StopToName.
        fromAddressShow = intent.getStringExtra("FROM_ADDRESS_SHOW") ?: ""
        toAddressShow = intent.getStringExtra("TO_ADDRESS_SHOW") ?: ""
        Log.e(tag, "onCreate: sourcePicked=> $sourcePicked")
        Log.e(tag, "onCreate: destinationPicked=> $destPicked")

        originalSelectedDate = intent.getStringExtra("ORG_SELECTED_DATE") ?: ""
        originalSelectedTime = intent.getStringExtra("ORG_SELECTED_TIME") ?: ""
        dateTimeForApi = intent.getStringExtra("DATE_TIME_FOR_API") ?: ""
        sourcePlaceId = intent.getStringExtra("SOURCE_PLACE_ID") ?: ""
        destPlaceId = intent.getStringExtra("DEST_PLACE_ID") ?: ""
        fromLat = intent.getStringExtra("FROM_LAT") ?: ""
        fromLng = intent.getStringExtra("FROM_LNG") ?: ""
        toLat = intent.getStringExtra("TO_LAT") ?: ""
        toLng = intent.getStringExtra("TO_LNG") ?: ""
        // JOURNEY_TYPE is not used for the request here. It is written to AppSession.journeyMode
        // only in onDestroy.
        journeyType = intent.getIntExtra("JOURNEY_TYPE", 0)

        findViewById<MyTextViewRegular>(R.id.txtFromValue).text = fromAddressShow
        findViewById<MyTextViewRegular>(R.id.txtToValue).text = toAddressShow
        findViewById<MyTextViewRegular>(R.id.txtTripDateTime).text = dateArg


        // fromAddressExtra and fromToAddress keep the raw FROM_ADD and FROM_TO extras, as opposed
        // to the display labels.
        fromAddressExtra = sourceAddress
        fromToAddress = fromToArg

        sourcePicked?.let {
            sourceLatLng = LatLng(it.latitude, it.longitude)
        }

        destPicked?.let {
            destLatLng = LatLng(it.latitude, it.longitude)
        }

        // The home icon calls finish(), so it always leaves the screen, even while the place
        // search fragment is on the back stack.
        findViewById<ImageView>(R.id.addMyTool).setImageResource(R.drawable.ic_menu_home)
        findViewById<ImageView>(R.id.addMyTool).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.addMyTool).setOnClickListener {
            finish()
        }


        // throttleFirst(800 ms), computed from 1000 * 0.8, passes the first tap and drops any tap
        // in the next 800 ms. The subscription is kept in compositeDisposable so that onDestroy
        // can clear it.
        compositeDisposable.add(
            findViewById<ImageView>(R.id.imgAddAddressFav).clicks().throttleFirst(
                (1000 * 0.8).toLong(),
                TimeUnit.MILLISECONDS
            ) // Ignore values during 800ms (Throttle First)
                .subscribe(FavouriteClickConsumer<Any>(this)))


	        findViewById<ImageView>(R.id.imgSwap).visibility = View.GONE
	        findViewById<LinearLayout>(R.id.layDateTime).setOnClickListener(TaxiBookingClickListener(this))
        // Both view models come from ViewModelProviders.of(this), so they are scoped to this
        // activity and kept across configuration changes.
        journeyPlannerVM = ViewModelProviders.of(this)[JourneyPlannerVM::class.java]
        viewModel = ViewModelProviders.of(this).get(TaxiBookingViewModel::class.java)

            // Every observer is registered before callApiBusSchedule runs, with this activity as
            // lifecycle owner, so each result is delivered only while the screen is started.
            journeyPlannerVM.busScheduleLiveData.observe(this, BusScheduleObserver<Any?>(this))

            // The int passed to ErrorObserver and FavouriteObserver tells the streams apart: 0
            // goes with the schedule error and the add response, and 1 goes with the add error and
            // the delete response.
            journeyPlannerVM.busScheduleError.observe(this, ErrorObserver<String>(0, this))

        journeyPlannerVM.addFavouriteResponse.observe(this, FavouriteObserver<Any?>(0, this))

        journeyPlannerVM.addFavouriteError.observe(this, ErrorObserver<String>(1, this))

        journeyPlannerVM.deleteFavouriteResponse.observe(this, FavouriteObserver<Any?>(1, this))

        journeyPlannerVM.deleteFavouriteError.observe(this, DeleteFavouriteErrorObserver(this))

	        viewModel.vehicleTypesLiveData.observe(this, FareObserver<Any?>(this))

        Log.e(tag, "init: originalSelectedDate=> $originalSelectedDate")
        Log.e(tag, "init: originalSelectedTime=> $originalSelectedTime")

        // The request goes out before the fare map below is filled, so the two calls run
        // independently.
        callApiBusSchedule()

        val fareParams = HashMap<String, String>()
        // A missing end sends "0" for both of its coordinates. For example, with no SOURCE_PICKED
        // extra, pickupAddrLat is "0".
        fareParams["pickupAddrLat"] = (sourceLatLng?.latitude ?: 0).toString()
        fareParams["pickupAddrLon"] = (sourceLatLng?.longitude ?: 0).toString()
        fareParams["dropoffAddrLat"] = (destLatLng?.latitude ?: 0).toString()
        fareParams["dropoffAddrLon"] = (destLatLng?.longitude ?: 0).toString()

        // The vehicle types come back through the FareObserver registered above.
        viewModel.fetchVehicleTypes(compositeDisposable, applicationContext, fareParams, null)

        // Where the user is now, and the walk from there to the first stop (the detail's map starts there).
        app.places.PlacesApi.findCurrentPlace(this, app.ui.PlaceSelectedHandler(this))
    }

    override fun onDestroy() {
        // clear() disposes the click throttle and every request that received compositeDisposable,
        // so responses that arrive later are not delivered here.
        compositeDisposable.clear()
        super.onDestroy()
        // callApiBusSchedule sends AppSession.journeyMode as "Mode", so this value is what the next
        // schedule request made on entry will send. It is written only here, after this screen's
        // own request in onCreate has already gone out.
        AppSession.journeyMode = journeyType
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow follows the same path as back: it clears routeSteps and closes
        // the place search if it is open.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        Log.e(tag, "onResume")
    }

    /**
     * An empty list shows txtEmptyTitle and hides the list. Otherwise only the first departure's
     * fares set the price label. For example, Normal "5" and SayerCard "5" show "AED 5", while "5"
     * and "4" show "AED 5-4".
     */
    fun setAdapter() {
        if (!arrayOfBusSchedule.isNullOrEmpty()) {
            UiHelper.runOnUiThread(this, ScheduleUiTask(this))
            findViewById<MyTextViewBold>(R.id.txtEmptyTitle).visibility = View.GONE
            findViewById<RecyclerView>(R.id.tripBusScheduleRecyclerview).visibility = View.VISIBLE
            // The list is not empty at this point, so index 0 always exists.
            val model = arrayOfBusSchedule[0]
            findViewById<MyTextViewRegular>(R.id.busPriceTxt).text = "AED " + (
                if (model.ticketFare_Normal.equals(model.ticketFare_SayerCard)) model.ticketFare_Normal
                else model.ticketFare_Normal + "-" + model.ticketFare_SayerCard)
            // The adapter also receives the current from and to labels as text, so they reflect
            // the stops picked last.
            busScheduleAdapter = BusScheduleAdapter(
                this,
                BusScheduleItemListener(this),
                arrayOfBusSchedule,
                findViewById<MyTextViewRegular>(R.id.txtFromValue).text.toString(),
                findViewById<MyTextViewRegular>(R.id.txtToValue).text.toString()
            )
            findViewById<RecyclerView>(R.id.tripBusScheduleRecyclerview).adapter = busScheduleAdapter
        } else {
            findViewById<MyTextViewBold>(R.id.txtEmptyTitle).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.tripBusScheduleRecyclerview).visibility = View.GONE
        }
    }

    /**
     * Same flow as setAdapter for the public-transport list, except that an unequal fare pair is
     * ordered. For example, Normal 5 and SayerCard 4 show "AED 4-5".
     */
    fun setAdapterPt() {
        Log.e(tag, "setAdapterPt: arrayOfBusSchedulePublic size=> ${arrayOfBusSchedulePublic.size}")
        if (!arrayOfBusSchedulePublic.isNullOrEmpty()) {
            UiHelper.runOnUiThread(this, ScheduleUiTask(this))
            findViewById<MyTextViewBold>(R.id.txtEmptyTitle).visibility = View.GONE
            findViewById<RecyclerView>(R.id.tripBusScheduleRecyclerview).visibility = View.VISIBLE
            val model = arrayOfBusSchedulePublic[0]
            // Lower fare first
            val fareRange = if (model.ticketFare_Normal < model.ticketFare_SayerCard) {
                "${model.ticketFare_Normal}-${model.ticketFare_SayerCard}"
            } else {
                "${model.ticketFare_SayerCard}-${model.ticketFare_Normal}"
            }
            findViewById<MyTextViewRegular>(R.id.busPriceTxt).text = "AED " + (
                if (model.ticketFare_Normal.equals(model.ticketFare_SayerCard)) model.ticketFare_Normal
                else fareRange)
            busScheduleAdapterPt = BusSchedulePtAdapter(
                this,
                BusSchedulePtItemListener(this),
                arrayOfBusSchedulePublic,
                findViewById<MyTextViewRegular>(R.id.txtFromValue).text.toString(),
                findViewById<MyTextViewRegular>(R.id.txtToValue).text.toString()
            )
            findViewById<RecyclerView>(R.id.tripBusScheduleRecyclerview).adapter = busScheduleAdapterPt
        } else {
            findViewById<MyTextViewBold>(R.id.txtEmptyTitle).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.tripBusScheduleRecyclerview).visibility = View.GONE
        }
    }

    /**
     * Builds the request map from the current fields and sends it through journeyPlannerVM. The
     * result and any error reach the observers registered in onCreate. This method shows the
     * progress wheel but does not hide it.
     */
    fun callApiBusSchedule() {
        findViewById<ProgressWheel>(R.id.progressWheelSearchLocation).visibility = View.VISIBLE

        val initialStringDate = originalSelectedDate

        val inFormatdate = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        val outFormatdate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

        // parse throws ParseException when originalSelectedDate is not in dd/MM/yyyy form,
        // including when it is empty.
        val dateParsedResult = inFormatdate.parse(initialStringDate)
        val formattedDate = outFormatdate.format(dateParsedResult)

        val hashMap = HashMap<String, String?>()

        hashMap["Mode"] = AppSession.journeyMode.toString()
        // The language code is sent in lower case under a fixed English locale, so device locale
        // rules do not change the casing.
        hashMap["Lang"] = LocaleUtils.getLanguageCode().toString().lowercase(Locale.ENGLISH)
        // A stop id is sent only when it is non-null, non-empty and not the literal text "null".
        // Otherwise the stop is described only by the coordinates and names below.
        if (sourcePlaceId != null && sourcePlaceId != "" && sourcePlaceId != "null") {
            hashMap["StopFromID"] = sourcePlaceId
        }
        if (destPlaceId != null && destPlaceId != "" && destPlaceId != "null") {
            hashMap["StopToID"] = destPlaceId
        }


        hashMap["BusTime"] = dateTimeForApi

        // An empty userId sends "0". No user model, or a null id, sends "" because the elvis
        // operator falls back to it.
        hashMap["UserID"] = if (UserModel.liveDataUserModel.value?.userId == "") "0" else UserModel.liveDataUserModel.value?.userId ?: ""

        hashMap["StopFromLat"] = fromLat
        hashMap["StopFromLng"] = fromLng
        hashMap["StopToLat"] = toLat
        hashMap["StopToLng"] = toLng
        hashMap["StopFromName"] = fromAddressShow
        hashMap["StopToName"] = toAddressShow

        Log.e(tag, "callApiBusSchedule: hashMap=> $hashMap")

        findViewById<ProgressWheel>(R.id.progressWheelSearchLocation).visibility = View.VISIBLE

        // "BusSchedule" is passed to getBusSchedule along with this activity and
        // compositeDisposable, so onDestroy can dispose the call.
        journeyPlannerVM.getBusSchedule(this, hashMap, "BusSchedule", compositeDisposable)
    }

    fun popPlaceSearchFragment() {
        // popBackStack only queues the pop and returns before the fragment is removed.
        supportFragmentManager.popBackStack()
        // journeyPlannerPlaceSearchFragment is lateinit. It is only touched once it has been assigned.
        if (::journeyPlannerPlaceSearchFragment.isInitialized) {
            journeyPlannerPlaceSearchFragment.isConfirmCurrentLocationDialogOpen = false
        }
    }

    /** The favourite id of the shown route (Result.FavouriteId); the favourite control deletes by it. */
    @JvmField var pendingCount: Int = 0
    /** The request holder under the name the favourite control uses. */
    val compositeDisposables: CompositeDisposable get() = compositeDisposable

    // The view lookups the Java helpers call, in the names the synthetic-view cache had.
    @JvmName("_\$_findCachedViewById") fun findCachedViewById(id: Int): View? = findViewById(id)
    /**
     * Both lookups go straight to findViewById, so nothing is cached and each call searches the
     * view tree again.
     */
    fun getCachedView(id: Int): View? = findViewById(id)

    /**
     * The stops picked in the journey planner search opened on this screen: both ends and their
     * labels are taken over and the schedule is requested again. clearExisting drops the shown
     * departures first.
     */
    fun onSourceDestinationBothFetchedJourneyPlanner(source: JourneyPlannerResult?, destination: JourneyPlannerResult?, clearExisting: Boolean) {
        // When clearExisting is false, the old departures stay in place until the new response
        // replaces them.
        if (clearExisting) {
            arrayOfBusSchedule.clear()
            arrayOfBusSchedulePublic.clear()
        }
        // A null end leaves that side's fields and label unchanged, so a single side can be
        // updated.
        source?.let {
            sourcePicked = it
            sourceLatLng = LatLng(it.latitude, it.longitude)
            // The source takes stopFromID and the destination takes stopToID. Each must pass the
            // id check in callApiBusSchedule to be sent.
            sourcePlaceId = it.stopFromID
            fromLat = it.latitude.toString()
            fromLng = it.longitude.toString()
            fromAddressShow = it.stopName ?: ""
            findViewById<MyTextViewRegular>(R.id.txtFromValue).text = fromAddressShow
        }
        destination?.let {
            destPicked = it
            destLatLng = LatLng(it.latitude, it.longitude)
            destPlaceId = it.stopToID
            toLat = it.latitude.toString()
            toLng = it.longitude.toString()
            toAddressShow = it.stopName ?: ""
            findViewById<MyTextViewRegular>(R.id.txtToValue).text = toAddressShow
        }
        // The search is closed only if it is open, so a pick that arrives with the search closed
        // does not pop another entry.
        if (placeSearchOpen) {
            placeSearchOpen = false
            supportFragmentManager.popBackStack()
        }
        callApiBusSchedule()
    }

    /**
     * routeSteps is static, so it outlives any single activity. Every accessor here returns the
     * same list object, and onBackPressed empties it.
     */
    companion object {
        @JvmField
        val routeSteps = ArrayList<RouteStep>()

        /** The same list for the Java helpers that read it through the companion. */
        fun getRouteSteps(): ArrayList<RouteStep> = routeSteps
        /** The same list under the name the schedule detail screen reads it by. */
        val arrayOfRouteSteps: ArrayList<RouteStep> get() = routeSteps
    }

}
