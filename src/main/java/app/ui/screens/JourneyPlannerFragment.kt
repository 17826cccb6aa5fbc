/*
 * Drives a trip-planning screen where the user fixes a departure and a destination, then records
 * the trip with a chosen date and time. Each end can come from the device location, a place search
 * or a bus stop picked on the map. onViewCreated connects view-model LiveData to observer objects
 * and view clicks to listener objects, each built with this fragment, and the companion gives
 * static forwarders for helpers that hold the fragment. Picks pass through onPlaceSelected and
 * fetchBusStopsByLatLng to a stop lookup, then through updateLocationOnMap, which stores the
 * stops, redraws texts and markers and asks for directions once both markers exist. resetTrip
 * clears that shared state selectively, and submitJourneyRequest reads it to build the request.
 */
package app.ui.screens

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.libraries.places.api.model.Place
import com.jakewharton.rxbinding2.view.RxView
import com.quasarex.R
import com.quasarex.model.JourneyPlannerLandmarksResult
import com.quasarex.model.JourneyPlannerResult
import com.quasarex.model.UserModel
import com.quasarex.view.customViews.MyButtonRegular
import com.quasarex.view.customViews.MyTextViewRegular
import app.ResourceIds
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.places.AppSession
import app.places.LocaleUtils
import app.places.PlacesApi as PlacesHelper
import app.places.ConnectivityLiveData as NetworkUtils
import app.viewmodel.BusScheduleActivityViewModel as BusScheduleViewModel
import unnamed.AddHistoryObserver
import unnamed.ResultObserver
import unnamed.TripMapClickListener
import app.viewmodel.JourneyPlannerVM
import io.reactivex.disposables.CompositeDisposable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Receives the map through OnMapReadyCallback, and every map call below goes through the nullable
 * googleMap, so map work requested before onMapReady is skipped rather than failing.
 */
class JourneyPlannerFragment : Fragment(), OnMapReadyCallback {

    /**
     * These three statics belong to the class, not an instance, so they are shared by every
     * fragment and outlive each one; onDestroy puts two of them back to their start values.
     */
    companion object {
        /**
         * Set by onPlaceSelected when a destination place is chosen; cleared by a source pick, by
         * resetTrip and by onDestroy.
         */
        @JvmField var destinationLatLng: LatLng? = null
        @JvmField var sourceLatLng: LatLng? = null
        /**
         * While true, updateLocationOnMap skips its stop-from request, and a resetTrip without
         * reInitPlaces writes currentSourceName back into the From field.
         */
        @JvmField var useCurrentSource = true

        // Static forms of the members, as the Java helpers call them (the fragment comes first).
        @JvmStatic fun getRootView(fragment: JourneyPlannerFragment): View = fragment.rootView
        /**
         * Reads a lateinit property, so it throws if called before currentLatLng has been
         * assigned.
         */
        @JvmStatic fun getCurrentLatLng(fragment: JourneyPlannerFragment): LatLng = fragment.currentLatLng
        @JvmStatic fun callBusStopsFrom(fragment: JourneyPlannerFragment) = fragment.callBusStopsFrom()
        @JvmStatic fun submitJourneyRequest(fragment: JourneyPlannerFragment) = fragment.submitJourneyRequest()
        @JvmStatic fun updateFromToViews(fragment: JourneyPlannerFragment) = fragment.updateFromToViews()
        @JvmStatic fun onPlaceSelected(fragment: JourneyPlannerFragment, place: Place?) = fragment.onPlaceSelected(place)
        @JvmStatic fun onPlaceError(fragment: JourneyPlannerFragment, e: Exception?) = fragment.onPlaceError(e)
        @JvmStatic fun moveMapTo(fragment: JourneyPlannerFragment, latLng: LatLng, zoom: Float) = fragment.moveCameraTo(latLng, zoom)
        @JvmStatic fun showMarkersOnMap(fragment: JourneyPlannerFragment, busList: List<JourneyPlannerResult>) = fragment.showMarkersOnMap(busList)
        /**
         * Both showAddressMarkers and showMarkersOnMap end in the same member, so either name
         * gives the same pins.
         */
        @JvmStatic fun showAddressMarkers(fragment: JourneyPlannerFragment, busList: List<JourneyPlannerResult>) = fragment.showMarkersOnMap(busList)
        @JvmStatic fun buildJourneyResults(fragment: JourneyPlannerFragment, onDone: (JourneyPlannerResult?, JourneyPlannerResult?) -> Unit) =
            fragment.buildJourneyResults(onDone)

        /** animateCameraTo with its default zoom when bit 2 of mask is set. */
        @JvmStatic @JvmName("animateCameraTo\$default")
        fun animateCameraToDefault(fragment: JourneyPlannerFragment, latLng: LatLng, zoom: Float, mask: Int) =
            fragment.animateCameraTo(latLng, if ((mask and 2) != 0) 15f else zoom)

        /**
         * resetTrip with defaults: each set bit of mask (1 fullReset, 2 clearMap, 4
         * clearDestination, 8 reInitPlaces, 16 isSelectionPending, 32 mapReset) takes that
         * argument's default.
         */
        @JvmStatic fun resetTrip(fragment: JourneyPlannerFragment, fullReset: Boolean, clearMap: Boolean, clearDestination: Boolean,
                                 reInitPlaces: Boolean, isSelectionPending: Boolean, mapReset: Boolean, mask: Int) =
            fragment.resetTrip(
                if ((mask and 1) != 0) true else fullReset,
                if ((mask and 2) != 0) true else clearMap,
                if ((mask and 4) != 0) false else clearDestination,
                if ((mask and 8) != 0) true else reInitPlaces,
                if ((mask and 16) != 0) false else isSelectionPending,
                if ((mask and 32) != 0) false else mapReset)

        /** The same reset under the name the favourites tab uses. */
        @JvmStatic fun updateViewState(fragment: JourneyPlannerFragment, fullReset: Boolean, clearMap: Boolean, clearDestination: Boolean,
                                       reInitPlaces: Boolean, isSelectionPending: Boolean, mapReset: Boolean, mask: Int) =
            resetTrip(fragment, fullReset, clearMap, clearDestination, reInitPlaces, isSelectionPending, mapReset, mask)

        /**
         * updateLocationOnMap with defaults: each set bit of mask (4 shouldClear, 8 isSrc, 16
         * updateOnlyList, 32 updateMarker, 64 isTrackedBusArrivalListScreen, 128 checkMlp) takes
         * that argument's default.
         */
        @JvmStatic fun updateLocationOnMap(fragment: JourneyPlannerFragment, lastResult: JourneyPlannerResult?, busStopModel: JourneyPlannerResult?,
                                           shouldClear: Boolean, isSrc: Boolean, updateOnlyList: Boolean, updateMarker: Boolean,
                                           isTrackedBusArrivalListScreen: Boolean, checkMlp: Boolean, mask: Int) =
            fragment.updateLocationOnMap(lastResult, busStopModel,
                if ((mask and 4) != 0) false else shouldClear,
                if ((mask and 8) != 0) true else isSrc,
                if ((mask and 16) != 0) false else updateOnlyList,
                if ((mask and 32) != 0) true else updateMarker,
                if ((mask and 64) != 0) true else isTrackedBusArrivalListScreen,
                if ((mask and 128) != 0) true else checkMlp)

        /**
         * Same as updateLocationOnMap above, also callable under the JVM name
         * updateLocationOnMap$default. Mask bits 1 and 2 are never read, so both results pass as
         * given. For example, mask 252 (4+8+16+32+64+128) gives shouldClear false, isSrc true,
         * updateOnlyList false, updateMarker true, isTrackedBusArrivalListScreen true and checkMlp
         * true.
         */
        @JvmStatic @JvmName("updateLocationOnMap\$default")
        fun updateLocationOnMapDefault(fragment: JourneyPlannerFragment, lastResult: JourneyPlannerResult?, busStopModel: JourneyPlannerResult?,
                                       shouldClear: Boolean, isSrc: Boolean, updateOnlyList: Boolean, updateMarker: Boolean,
                                       isTrackedBusArrivalListScreen: Boolean, checkMlp: Boolean, mask: Int) =
            updateLocationOnMap(fragment, lastResult, busStopModel, shouldClear, isSrc, updateOnlyList, updateMarker,
                isTrackedBusArrivalListScreen, checkMlp, mask)

        /** The favourites tab's name for placing both ends of a saved route. */
        @JvmStatic fun setJourneyLocations(fragment: JourneyPlannerFragment, lastResult: JourneyPlannerResult?, busStopModel: JourneyPlannerResult?,
                                           shouldClear: Boolean, isSrc: Boolean, updateOnlyList: Boolean, updateMarker: Boolean,
                                           isTrackedBusArrivalListScreen: Boolean, checkMlp: Boolean, mask: Int) =
            updateLocationOnMap(fragment, lastResult, busStopModel, shouldClear, isSrc, updateOnlyList, updateMarker,
                isTrackedBusArrivalListScreen, checkMlp, mask)
    }

    /**
     * Written only by updateLocationOnMap, as a copy of its isSrc argument.
     */
    internal var isSourceClick = false
    @JvmField var sourceName: String? = null
    @JvmField var destName: String? = null
    lateinit var currentLatLng: LatLng

    /**
     * Destination from a map tap or landmark, kept apart from pickedDestLatLng. Set by
     * updateFromToViews and by fetchBusStopsByLatLng in destination mode. Read by
     * showMarkersOnMap, by the route request in updateLocationOnMap and by submitJourneyRequest.
     */
    @JvmField var destinationPickedLatLng: LatLng? = null
    /**
     * Destination from a place search or a picked stop. validateTripInputs and buildJourneyResults
     * read it, and updateLocationOnMap places the drop marker there.
     */
    @JvmField var pickedDestLatLng: LatLng? = null
    /** The picked destination under the name the swap handler reads it by. */
    val pickedSourceLatLng: LatLng? get() = pickedDestLatLng
    /**
     * Decides which end the next pick fills: true means From, false means To. resetTrip forces it
     * back to true, and updateLocationOnMap sets it from isSrc.
     */
    @JvmField var isSourceMode = true
    /**
     * Filled from a picked stop's stopFromID, or "" when that is null. Cleared on reset and when
     * both ends match.
     */
    @JvmField var sourceStopId = ""
    private var destStopId = ""
    /**
     * When set, submitJourneyRequest takes the coordinates of destStop and sourceStop ahead of the
     * raw picked coordinates.
     */
    @JvmField var destStop: JourneyPlannerResult? = null
    @JvmField var sourceStop: JourneyPlannerResult? = null
    /**
     * Its stopToID is preferred over destStop's when submitJourneyRequest builds the request;
     * resetTrip clears it.
     */
    @JvmField var pendingDestStop: JourneyPlannerResult? = null
    @JvmField var destMarker: Marker? = null
    @JvmField var sourceMarker: Marker? = null
    @JvmField var routePoints = ArrayList<LatLng>()
    @JvmField var isBusy = false
    /**
     * onRouteReady returns at once unless this is true.
     */
    @JvmField var isActive = false
    /** Set while a place selection waits for the reset to finish (ResetFlagRunnable clears it). */
    @JvmField var isSelectionPending = false
    /** Held while a picked stop is being placed on the map (ResetFlagRunnable clears it). */
    @JvmField var isLocked = false
    /** The log tag under the name the Java helpers use. */
    @JvmField val logTag = "TripHomeFragment"
    /** The stops found for the departure and for the destination (BusStopFrom / BusStopTo). */
    @JvmField val sourceAddresses = ArrayList<JourneyPlannerResult>()
    @JvmField val destinationAddresses = ArrayList<JourneyPlannerResult>()
    /**
     * Null until onMapReady delivers the map.
     */
    @JvmField var googleMap: GoogleMap? = null
    /**
     * updateLocationOnMap removes this fragment with a !! when shouldClear is true, so it must be
     * set before such a call or the call throws.
     */
    @JvmField var mapFragment: JourneyPlannerSearchFragment? = null

    /**
     * Assigned in onViewCreated. Any member that looks up views throws if it runs before that.
     */
    internal lateinit var rootView: View
    lateinit var journeyPlannerVM: JourneyPlannerVM
    /**
     * The cast in onAttach throws ClassCastException when the host is not an AppCompatActivity.
     */
    private lateinit var act: AppCompatActivity
    /**
     * submitJourneyRequest parses dateText as dd/MM/yyyy and timeText as either HH:mm or "hh : mm
     * a", so both must already hold text in those forms.
     */
    @JvmField var timeText = ""
    @JvmField var dateText = ""
    /**
     * Gathers the click and network subscriptions. onDestroyView calls clear(), which ends them
     * but leaves the container usable for the next view.
     */
    @JvmField val disposables = CompositeDisposable()

    @JvmField var publicTransportLayout : RelativeLayout? = null

    /**
     * Request fields written by submitJourneyRequest and showPathByLatLng. The coordinates are
     * kept as strings, and "" means not yet set.
     */
    @JvmField var dateTime = ""
    @JvmField var sourceLat = ""
    @JvmField var sourceLng = ""
    @JvmField var destLat = ""
    @JvmField var destLng = ""
    @JvmField var busTime = ""
    @JvmField var dateFormat : SimpleDateFormat? = null

    /**
     * Formats the time part of busTime, giving hours, minutes, seconds and milliseconds, for
     * example 21:30:00.000.
     */
    val timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        act = context as AppCompatActivity
    }



    /**
     * Inflates without attaching (false), because the fragment manager adds the returned view to
     * its container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        val view = inflater.inflate(com.quasarex.R.layout.fragment_trip_home, container, false)
        return view
    }

    /**
     * Text that resetTrip puts back into the From field when it does not ask for location again
     * and useCurrentSource is true; updateFromToViews also shows it.
     */
    @JvmField var currentSourceName: String = ""

    /**
     * The companion statics would otherwise keep a destination picked on this instance, so the
     * next fragment starts with no destination and with the current location as source.
     */
    override fun onDestroy() {
        super.onDestroy()
        useCurrentSource = true
        destinationLatLng = null
    }


    override fun onMapReady(map: GoogleMap?) {
        googleMap = map
    }



    /**
     * Sets rootView and both view models first, because the observers, listeners and helpers wired
     * below all reach into them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        UserModel.getLocalUserModel(act)
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        journeyPlannerVM = ViewModelProviders.of(this)[JourneyPlannerVM::class.java]
        viewModel = ViewModelProviders.of(this).get(BusScheduleViewModel::class.java)
        // Looked up in the host activity rather than in rootView, so it stays null when the
        // activity layout lacks that id; each later use goes through ?.
        publicTransportLayout = act.findViewById(com.quasarex.R.id.relIntercityPublicTransport)

        // Sets up the place helper before the location permission request that follows.
        PlacesHelper.initPlaces(act, true)

        PlacesHelper.requestLocationPermission(
            act,
            ::onLocationGranted,
            ::onLocationDenied
        )
        // Each LiveData gets a shared observer class told apart by the integer given with this
        // fragment; here 0 and 1 go to the from-side and to-side address results.
        journeyPlannerVM.liveDataJourneyPlannerAddressFrom.observe(viewLifecycleOwner, ResultObserver( 0, this ))
        journeyPlannerVM.liveDataJourneyPlannerAddressTo.observe(viewLifecycleOwner, ResultObserver( 1, this ))

        journeyPlannerVM.journeyPlannerAddressToError.observe(viewLifecycleOwner, AddHistoryObserver( 0, this ))

        viewModel.addRouteHistory.observe(viewLifecycleOwner, ResultObserver( 2, this ))
        viewModel.msgAddRouteHistory.observe(viewLifecycleOwner,  AddHistoryObserver( 1, this ))


        journeyPlannerVM.journeyPlannerAddressLatLngResponse.observe(viewLifecycleOwner, DriverRouteObserver(this ))
        journeyPlannerVM.journeyPlannerAddressLatLngError.observe(viewLifecycleOwner, LatLngObserver(this ))

        // Defers the map setup by 400 ms on the main thread rather than running it inside
        // onViewCreated.
        Handler(Looper.getMainLooper()).postDelayed(
            ::onViewReady,
            400
        )


        // throttleFirst passes the first tap and drops further taps for 800 ms, so a double tap
        // opens one search instead of two.
        disposables.add(
            RxView.clicks(rootView.findViewById<LinearLayout>(ResourceIds.linFrom))
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(PlannerLocationConsumer(this))
        )


        disposables.add(
            RxView.clicks(rootView.findViewById<LinearLayout>(ResourceIds.linTo))
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(StopSearchCallback(this))
        )

        // The four controls share TripMapClickListener, told apart by index 0 to 3.
        rootView.findViewById<SwitchCompat>(ResourceIds.switchGoogle).run {
            setOnClickListener(TripMapClickListener(  0, this@JourneyPlannerFragment))
        }

        rootView.findViewById<MyButtonRegular>(ResourceIds.btnResetYourTrip).run {
            setOnClickListener(TripMapClickListener(  1, this@JourneyPlannerFragment))
        }

        rootView.findViewById<LinearLayout>(ResourceIds.layDateTime).run {
            setOnClickListener(TripMapClickListener(  2, this@JourneyPlannerFragment))
        }

        rootView.findViewById<MyButtonRegular>(ResourceIds.btnConfirmYourTrip).run {
            setOnClickListener(TripMapClickListener(  3, this@JourneyPlannerFragment))
        }

        rootView.findViewById<ImageView>(ResourceIds.imgSwap).setOnClickListener(SwapClickListener(this))

        // Unchecked after the listener is attached; setting isChecked does not fire an
        // OnClickListener, so no click handling runs here.
        rootView.findViewById<SwitchCompat>(ResourceIds.switchGoogle).run {
            isChecked = false
        }



    }


    /**
     * Acts only when both texts are non-blank and both sourceLatLng and pickedDestLatLng are set.
     * The texts are trimmed and compared ignoring case, so "Central Station" and "central station
     * " count as the same place. The end being edited (isSourceMode) is then cleared and an error
     * shown.
     */
    private fun validateTripInputs() {
        val fromText = rootView.findViewById<MyTextViewRegular>(ResourceIds.txtFromValue).text.toString()

        if (fromText.trim().isNotEmpty()  && sourceLatLng != null
            && rootView.findViewById<MyTextViewRegular>(ResourceIds.txtToValue).text.toString().trim().isNotEmpty()
            && pickedDestLatLng != null) {

            if (rootView.findViewById<MyTextViewRegular>(ResourceIds.txtFromValue).text.toString().trim().equals(
                    rootView.findViewById<MyTextViewRegular>(ResourceIds.txtToValue).text.toString().trim(),
                    ignoreCase = true)) {

                if (isSourceMode) {
                    rootView.findViewById<MyTextViewRegular>(ResourceIds.txtFromValue).text = ""
                    sourceLatLng = null
                    sourceName = null
                    sourceStopId = ""
                    sourceMarker?.remove()
                } else {
                    rootView.findViewById<MyTextViewRegular>(ResourceIds.txtToValue).text = ""
                    pickedDestLatLng = null
                    destName = null
                    destStopId = ""
                    destMarker?.remove()
                }
                // resetTrip calls back into this method when sourceLatLng is still set, but the
                // end cleared above now fails the first check, so the calls stop there.
                resetTrip(fullReset = false, clearMap = false)
                MessageDialogs.showGeneralError(act,
                    LocaleUtils.getStringForDeviceLocale(act, R.string.err_msg_same_source_destination))

            }
        }
    }



    private fun onLocationDenied() {
        // Without the location the planner can't place the user: the denied dialog tells where to allow it.
        MapRefreshAction(this).invoke()

    }

    private fun onLocationGranted() {
        // The device's place becomes the From field and the stops near it are loaded.
        ExecuteAction(this).invoke()
    }


    private fun onViewReady() {
        // The map is asked for once the view stands; onMapReady keeps it.
        MapInitRunnable(this).run()
    }

    /**
     * landmarkResult and its latitude and longitude must be non-null, or the !! throws a
     * NullPointerException. currentLatLng must also be set, since it is the route origin. The
     * directions result goes to onRouteReady.
     */
    private fun updateFromToViews() {

        val src = currentSourceName
        val dst= landmarkResult?.landmarkName
        rootView.findViewById<MyTextViewRegular>(ResourceIds.txtFromValue).text = src
        rootView.findViewById<MyTextViewRegular>(ResourceIds.txtToValue).text = dst

        destinationPickedLatLng = LatLng(
            landmarkResult?.latitude?.toDouble()!!,
            landmarkResult?.longitude?.toDouble()!!

        )
        PlacesHelper.getDirections(
            act,
            disposables,
            "${currentLatLng.latitude},${currentLatLng.longitude}",
            "${landmarkResult?.latitude},${landmarkResult?.longitude}",
            ::onRouteReady,
            ::onRouteFailed
        )


    }

    private fun onRouteFailed() {

    }

    private fun onRouteReady(route: String?, points: MutableList<LatLng>?) {
        if (route == null || !isActive) return
    }

    /**
     * Each updateLocationOnMap call appends the resolved marker position here, and resetTrip does
     * not empty it.
     */
    private val polylineOptions = PolylineOptions()
    @JvmField var routePolyline: Polyline? = null

    /**
     * Hands back null for an end unless both its coordinates and its name are non-null. An empty
     * name still counts, so after a partial reset a set sourceLatLng with sourceName "" gives an
     * item whose StopName is empty.
     */
    fun buildJourneyResults(onDone: (JourneyPlannerResult?, JourneyPlannerResult?) -> Unit) {
        val srcLat = sourceLatLng
        val srcName = sourceName
        val srcItem = if (srcLat != null && srcName != null) JourneyPlannerResult(
            Latitude = srcLat.latitude,
            Longitude = srcLat.longitude,
            StopFromID = sourceStopId,
            StopName = srcName
        ) else null

        val dstLat = pickedDestLatLng
        val dstName = destName
        val dstItem = if (dstLat != null && dstName != null) JourneyPlannerResult(
            Latitude = dstLat.latitude,
            Longitude = dstLat.longitude,
            StopToID = destStopId,
            StopName = dstName

        ) else null

        onDone(srcItem, dstItem)
    }


    /**
     * Passed to every view-model request as the caller tag and used as the log tag.
     */
    @JvmField val tag = "TripHomeFragment"

    @JvmField var landmarkResult: JourneyPlannerLandmarksResult? = null


    private lateinit var viewModel: BusScheduleViewModel

    @JvmField var lastResult: JourneyPlannerResult? = null

    @JvmField val journeyList = ArrayList<JourneyPlannerResult>()





    /**
     * Asks for the stop list with only Mode and Lang. The progress dialog is shown before the
     * connection check, so it is already on screen when the offline branch shows its connection
     * error instead.
     */
    fun callBusStopsFrom() {
        ProgressDialogs.showProgress(act)
        Log.e("JourneyPlanner", "callApiBusStopFrom")
        if (NetworkUtils.isNetworkConnected()) {
            journeyPlannerVM.requestBusScheduleReminder(
                disposables, act,
                hashMapOf(
                    "Mode" to AppSession.journeyMode.toString(),
                    "Lang" to LocaleUtils.getLanguageCode()
                ), tag
            )
        } else {
            MessageDialogs.showConnectionError(act, null)

        }
    }

    /**
     * In destination mode the tapped coordinates are kept in destinationPickedLatLng, which
     * showMarkersOnMap later uses to place and centre the drop marker.
     */
    fun fetchBusStopsByLatLng(latitude: Double, longitude: Double) {
        if (!isSourceMode) {
            destinationPickedLatLng = LatLng(latitude, longitude)
        }
        ProgressDialogs.showProgress(act)
        journeyPlannerVM.requestBusStopsByLatLong(disposables, act,
            hashMapOf("Lang" to "", "Mode" to AppSession.journeyMode.toString(),
                "Latitude" to latitude.toString(), "Longitude" to longitude.toString()), "BusStopsByLatLng")

    }


    fun getRootView(): View {
        return rootView
    }

    fun getHostActivity(): AppCompatActivity = act

    fun moveCamera(latLng: LatLng, zoom: Float) = moveCameraTo(latLng, zoom)

    /**
     * Jumps the centre to latLng and then animates to it at the given zoom.
     */
    fun moveCameraTo(latLng: LatLng, zoom: Float) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    /**
     * Places one end of the trip from picked stops, with lastResult as the departure stop and
     * busStopModel as the destination stop. It then redraws that end's marker and text, asks for
     * directions once both markers exist, and validates the result. The flags choose which steps
     * run. Callers from the other side of the trip use the companion overloads, whose mask picks
     * these defaults.
     */
    fun updateLocationOnMap(
        lastResult: JourneyPlannerResult?, busStopModel: JourneyPlannerResult?,
        shouldClear: Boolean = false,
        isSrc: Boolean = true,
        updateOnlyList: Boolean = false,
        updateMarker: Boolean = true,
        isTrackedBusArrivalListScreen: Boolean = true,
        checkMlp: Boolean = true,
    ) {


        // Checks with equals; a destination equal to the source is dropped with a toast before any
        // stored state changes.
        if (lastResult != null && busStopModel != null && lastResult == busStopModel) {
            destStop = null
            destinationPickedLatLng = null
            destMarker?.remove()
            rootView.findViewById<MyTextViewRegular>(ResourceIds.txtToValue).text = ""
            Toast.makeText(
                act,
                LocaleUtils.getStringForDeviceLocale(act, R.string.err_msg_same_source_destination),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        sourceStop = lastResult
        destStop = busStopModel
        isSourceClick = isSrc
        isSourceMode = isSrc


        publicTransportLayout?.isVisible = true

        // Picking a new departure drops any destination; with updateMarker false the map is left
        // as drawn instead of cleared.
        if (isSourceMode) {
            if (updateMarker) {
                googleMap?.clear()
                destMarker?.remove()
                destMarker?.isDraggable = true
            }

            pickedDestLatLng = null
            destName = ""
            destStopId = ""
            rootView.findViewById<MyTextViewRegular>(ResourceIds.txtToValue).text = ""
        }
        if (shouldClear) {
            val fm = childFragmentManager
            val ft = fm.beginTransaction()
            ft.remove(mapFragment!!)
            ft.commit()
            fm.popBackStack()
        }
        // Source fields are filled only when a departure stop is given, the tracked-list flag is
        // on and isSrc is true.
        if (lastResult != null && isTrackedBusArrivalListScreen && isSrc) {


            sourceLatLng = LatLng(lastResult.latitude, lastResult.longitude)

            sourceName = lastResult.stopName

            sourceStopId = lastResult.stopFromID ?: ""

            rootView.findViewById<MyTextViewRegular>(ResourceIds.txtFromValue).text =
                sourceName?.trim().orEmpty()
            Log.e(tag, "handleClicks: sourcePlaceName=> $sourceName")

            // Asks for favourite routes from this stop only for a pure departure pick: no
            // destination given, not list-only, and not using the current location. A null
            // stopFromID is sent as the string "null", because toString on a null value gives
            // that.
            if (!updateOnlyList && isSourceMode && !useCurrentSource && busStopModel == null) {

                ProgressDialogs.showProgress(act)
                ProgressDialogs.showProgress(act)

                Log.e(tag, "callApiBusStopTo")
                if (NetworkUtils.isNetworkConnected()) {
                    val hashParams = hashMapOf(
                        "Mode" to AppSession.journeyMode.toString(),
                        "Lang" to LocaleUtils.getLanguageCode(),
                        "StopFromID" to lastResult.stopFromID.toString()
                    )
                    Log.e(tag, "callApiBusStopTo: hashParams=> $hashParams")
                    journeyPlannerVM.requestFavRoutes(
                        disposables,
                        act,
                        hashParams, tag
                    )


                } else {
                    MessageDialogs.showConnectionError(act, null)

                }
            }
        }

        // Filled only when checkMlp is true, so a caller can store destStop above without moving
        // the destination fields or text.
        if (busStopModel != null && checkMlp) {
            pickedDestLatLng =
                LatLng(busStopModel?.latitude ?: 0.0, busStopModel?.longitude ?: 0.0)
            destName = busStopModel?.stopName


            destStopId = busStopModel?.stopToID ?: ""



            rootView.findViewById<MyTextViewRegular>(ResourceIds.txtToValue).text =
                destName?.trim().orEmpty()
            Log.e(tag, "handleClicks: destPlaceName=> $destName")
        }
        isSourceMode = isSrc

        // The confirm button appears once a destination-side call has run, and is never hidden
        // here.
        if (!isSourceMode)
            rootView.findViewById<MyButtonRegular>(ResourceIds.btnConfirmYourTrip).visibility = View.VISIBLE


        if (lastResult != null || destStop != null) {
            try {

                Handler(Looper.getMainLooper()).postDelayed(::onLocationDrawn, 2100)


            } catch (e: Exception) {
            }
        }


        Log.e(tag, "updateLocationOnMap:")

        // Uses the field of the end being placed and falls back to PlacesHelper.defaultLatLng when
        // it is null. For example, a destination call with checkMlp false and no earlier pick puts
        // the drop marker at that default.
        val lat = if (isSourceMode) sourceLatLng else pickedDestLatLng
        val resolvedLat = lat ?: PlacesHelper.defaultLatLng

        if (isSourceMode) {



            // Removes the previous marker first, so only one source marker is ever tracked. The
            // highest zIndex keeps it drawn above the stop pins.
            sourceMarker?.remove()

            sourceMarker = googleMap?.addMarker(
                MarkerOptions().position(resolvedLat)
                    .title(sourceName ?: LocaleUtils.getStringForDeviceLocale(act, R.string.app_name))
                    .snippet("${sourceStop?.stopNumber}//${sourceStop?.routeNumber}")
                    .icon(PlacesHelper.startPointIcon).draggable(false)
            )

            sourceMarker?.zIndex = Float.MAX_VALUE

            sourceMarker?.tag = "SourceMarker"




            polylineOptions.add(LatLng(resolvedLat.latitude, resolvedLat.longitude))

        } else {

            destMarker?.remove()

            destMarker = googleMap?.addMarker(
                MarkerOptions().position(resolvedLat)
                    .title(destName ?: LocaleUtils.getStringForDeviceLocale(act, R.string.app_name))
                    .snippet("${destStop?.stopNumber}//${destStop?.routeNumber}")
                    .icon(PlacesHelper.dropPointIcon).draggable(false)
            )

            destMarker?.tag = "DestinationMarker"

            polylineOptions.add(LatLng(resolvedLat.latitude, resolvedLat.longitude))

        }


        // Directions are requested only when both markers exist. The destination prefers
        // busStopModel, then destinationPickedLatLng. The origin prefers lastResult and otherwise
        // reads currentLatLng, which must then be set.
        if (sourceMarker != null && destMarker != null) {

            val dest = when {
                busStopModel != null ->
                    LatLng(
                        busStopModel!!.latitude,
                        busStopModel!!.longitude
                    )
                destinationPickedLatLng != null ->
                    LatLng(
                        destinationPickedLatLng!!.latitude,
                        destinationPickedLatLng!!.longitude
                    )
                else -> null
            }

            Log.e(tag, "placeSourceOrDestinationMarker: final=> $dest")

            if (dest == null) {
                Log.e(tag, "placeSourceOrDestinationMarker: no dest lat lng")
            } else {
                PlacesHelper.getDirections(
                    act,
                    disposables,
                    "${lastResult?.latitude ?: currentLatLng.latitude},${lastResult?.longitude ?: currentLatLng.longitude}",
                    "${dest.latitude},${dest.longitude}",
                    ::onRouteReady,
                    ::onRouteFailed
                )
            }
        }

        animateCameraTo(resolvedLat)

        if (isSourceMode) {
            rootView.findViewById<MyTextViewRegular>(ResourceIds.txtFromValue).text = sourceName?.trim()
        } else if (checkMlp) {
            rootView.findViewById<MyTextViewRegular>(ResourceIds.txtToValue).text =
                destName?.trim()

            Log.e(tag, "updateLocationOnMap: rootView.txtToValue.text = ${destName?.trim()}")
        }

         // Runs last, so the duplicate check sees the texts just written.
         validateTripInputs()

    }

    private fun onLocationDrawn() {

    }

    private fun onPlaceDelayed() {

    }

    /**
     * The default zoom of 15 is the value the companion's animateCameraTo form uses when mask bit
     * 2 is set.
     */
    private fun animateCameraTo(latLng: LatLng, zoom: Float = 15f) {
        val cameraPosition = CameraPosition.Builder()
            .target(latLng)
            .zoom(zoom)
            .build()
        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }


    /**
     * Called with all defaults (companion mask 63), it is resetTrip(true, true, false, true,
     * false, false): both ends cleared, the map wiped and location asked for again. mapReset true
     * locks the From and To fields and hides the swap icon, while false reopens them and drops
     * landmarkResult. The destination fields and both markers are cleared whatever the flags.
     */
    internal fun resetTrip(fullReset: Boolean = true, clearMap: Boolean = true, clearDestination: Boolean = false, reInitPlaces: Boolean = true, isSelectionPending: Boolean = false, mapReset: Boolean = false) {
        if (!mapReset){
            landmarkResult = null
            isSourceMode = true
            rootView.findViewById<LinearLayout>(ResourceIds.linFrom).isClickable = true
            rootView.findViewById<LinearLayout>(ResourceIds.linTo).isClickable = true
            rootView.findViewById<LinearLayout>(ResourceIds.linFrom).isFocusable = true
            rootView.findViewById<LinearLayout>(ResourceIds.linTo).isFocusable = true
            rootView.findViewById<ImageView>(ResourceIds.imgSwap).visibility = View.VISIBLE
        }else{
            rootView.findViewById<LinearLayout>(ResourceIds.linFrom).isClickable = false
            rootView.findViewById<LinearLayout>(ResourceIds.linTo).isClickable = false
            rootView.findViewById<LinearLayout>(ResourceIds.linFrom).isFocusable = false
            rootView.findViewById<LinearLayout>(ResourceIds.linTo).isFocusable = false
            rootView.findViewById<ImageView>(ResourceIds.imgSwap).visibility = View.GONE

        }
        destinationLatLng = null
        destName = ""
        destStop = null
        pendingDestStop = null
        destinationPickedLatLng = null
        destLat = ""
        destLng = ""
        lastResult = null

        destMarker?.remove()
        sourceMarker?.remove()
        routePoints.clear()
        if (clearMap){
            googleMap?.clear()
        }

        // Only a full reset forgets the departure. The From text then comes from a new permission
        // request, whose grant refills it, or from currentSourceName, or is left blank.
        if (fullReset) {
            rootView.findViewById<MyTextViewRegular>(ResourceIds.txtToValue).text = ""
            rootView.findViewById<MyTextViewRegular>(ResourceIds.txtFromValue).text = ""
            sourceName = ""
            sourceLatLng = null
            sourceStopId = ""
            destName = ""
            pickedDestLatLng = null
            destStopId = ""

            if (reInitPlaces) {

                PlacesHelper.requestLocationPermission(
                    act, ::onLocationGranted, ::onLocationDenied
                )
            } else if (useCurrentSource) {
                rootView.findViewById<MyTextViewRegular>(ResourceIds.txtFromValue).text =
                    currentSourceName
            } else {
                rootView.findViewById<MyTextViewRegular>(ResourceIds.txtFromValue).text =
                    ""

            }
        }
        sourceMarker?.isDraggable = true
        destMarker?.isDraggable = true

        // Reached only when sourceLatLng survived, that is without fullReset. The remaining source
        // is checked again and the camera returns to it.
        if (sourceLatLng != null){
            validateTripInputs()
            animateCameraTo(sourceLatLng!!)
        }
        isSourceMode = true

        // Runs after the camera step, so the camera still moves to the old source. Despite the
        // flag's name, it also drops sourceLatLng and both stops.
        if (clearDestination) {
            sourceLatLng = null
            pickedDestLatLng = null
            sourceStop = null
            destStop = null
            destinationPickedLatLng = null
        }

        // The isSelectionPending argument, not the field of the same name, goes to onResetDone
        // after 500 ms.
        Handler(Looper.getMainLooper()).postDelayed({ onResetDone(isSelectionPending) }, 500)
    }

    private fun onResetDone(isSelectionPending : Boolean) {

    }


    /**
     * A null exception logs "null", and the user sees the same general error either way.
     */
    private fun onPlaceError(t: Exception?) {
        Log.e("MyPlaceExc", "${t?.message}")

        MessageDialogs.showGeneralError(act,
            LocaleUtils.getStringForDeviceLocale(act, R.string.err_general_msg))
    }


    /**
     * A null place is ignored. place.latLng must be non-null, or the !! throws. A departure pick
     * clears every destination field, including the shared destinationLatLng. A destination pick
     * writes both pickedDestLatLng and the static destinationLatLng. Either pick starts the stop
     * lookup around the chosen point.
     */
    private fun onPlaceSelected(place: Place?) {
        if (place != null) {


            Log.e(tag, "setPlaceSelected: isSourceMode=> $isSourceMode")

            if (isSourceMode) {
                sourceLatLng = place.latLng
                sourceName = place.name
                fetchBusStopsByLatLng(sourceLatLng!!.latitude, sourceLatLng!!.longitude)
                ProgressDialogs.showProgress(act)
                rootView.findViewById<MyTextViewRegular>(ResourceIds.txtFromValue).text = sourceName
                pickedDestLatLng = null
                destName = ""
                rootView.findViewById<MyTextViewRegular>(ResourceIds.txtToValue).text = ""
                destinationLatLng = null
            } else {
                pickedDestLatLng = place.latLng
                destName = place.name
                fetchBusStopsByLatLng(pickedDestLatLng!!.latitude, pickedDestLatLng!!.longitude)
                ProgressDialogs.showProgress(act)
                rootView.findViewById<MyTextViewRegular>(ResourceIds.txtToValue).text = destName
                destinationLatLng = place.latLng
            }

            publicTransportLayout?.isVisible = true


            Handler(Looper.getMainLooper()).postDelayed({ onPlaceDelayed() },
                1600)

        }
    }

    /**
     * Adds one bus-shelter pin per stop without removing earlier pins. The click listener is given
     * the same list to match taps. With a non-empty list, the current end's marker is drawn again
     * beside the pins and the camera moves to it.
     */
    private fun showMarkersOnMap(busList: List<JourneyPlannerResult>) {
        PlacesHelper.initPlaces(act, true)

        if (googleMap != null) {
            for (routes in busList) {
                val markerOptions = MarkerOptions()
                    .position(LatLng(routes.latitude, routes.longitude))
                    .title(routes.stopName)
                markerOptions.snippet((routes.stopNumber ?: "") + "//" + (routes.routeNumber ?: ""))
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(PlacesHelper.getBitmapFromDrawable(act, com.quasarex.R.drawable.ic_pin_bus_shelter)))
                googleMap?.addMarker(markerOptions)
            }

            googleMap?.setOnMarkerClickListener(MarkerClickListener(this,busList))
            if (busList.isNotEmpty()) {
                try {
                    Log.e(tag, "showMarkersOnMap: 6 source and destination $sourceLatLng\n$destinationPickedLatLng\nisSourceMode=> $isSourceMode")

                    if (isSourceMode) {
                        val srcLatLng = sourceLatLng ?: currentLatLng
                        sourceMarker?.remove()
                        // Coordinates are rounded to five decimals and shifted by 0.00002 degrees
                        // so the end marker sits next to, not on top of, a stop pin at the same
                        // spot. For example, 24.7136123 becomes "24.71361", then 24.71363.
                        sourceMarker = googleMap?.addMarker(
                            MarkerOptions().position(LatLng(decimalFormat.format(srcLatLng.latitude).toDouble() + .00002, decimalFormat.format(srcLatLng.longitude).toDouble() + .00002))
                                .title(rootView.findViewById<AppCompatTextView>(ResourceIds.txtFromValue).text.toString())
                                .snippet("${sourceStop?.stopNumber}//${sourceStop?.routeNumber}")
                                .icon(PlacesHelper.startPointIcon).draggable(false)
                        )

                        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(srcLatLng))
                        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(srcLatLng, 15f))
                    } else {
                        // With destinationPickedLatLng null, formatting null throws
                        // IllegalArgumentException, and the catch below centres on the first stop
                        // instead.
                        destMarker?.remove()
                        destMarker = googleMap?.addMarker(
                            MarkerOptions().position(LatLng(decimalFormat.format(destinationPickedLatLng?.latitude).toDouble() + .00002, decimalFormat.format(destinationPickedLatLng?.longitude).toDouble() + .00002))

                                .title(rootView.findViewById<AppCompatTextView>(ResourceIds.txtToValue).text.toString())
                                .snippet("${destStop?.stopNumber}//${destStop?.routeNumber}")
                                .icon(PlacesHelper.dropPointIcon).draggable(false)
                        )

                        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(destinationPickedLatLng))
                        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(destinationPickedLatLng, 15f))
                    }

                } catch (e: Throwable) {
                    Log.e(tag, "showMarkersOnMap: exce=> ${e.message}")

                    googleMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(busList.first().latitude, busList.first().longitude)))
                    googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(busList.first().latitude, busList.first().longitude), 15f))
                }

            }

        }

    }



    /**
     * dateText must match dd/MM/yyyy and is rewritten as yyyy-MM-dd; text that does not parse
     * throws ParseException. dateTime only removes the AM/PM marker and spaces, so "09 : 30 PM"
     * gives 09:30 there. busTime uses the 24-hour 21:30:00.000.
     */
    private fun submitJourneyRequest() {

        val sdfDate = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        val date = sdfDate.parse(dateText)
        val outDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        var newStr = outDate.format(date)
        val timTemp = timeText.replace("AM", "").replace("PM", "").replace(" ", "").trim()
        dateTime = "$newStr $timTemp"

        // timeText is either 24-hour "HH:mm" or "hh : mm a" with spaces around the colon. "09 : 30
        // PM" becomes "21:30:00.000" after the date. The 'a' field matches English AM/PM
        // markers.
        busTime = if (!timeText.contains("AM") && !timeText.contains("PM"))
            "$newStr ${timeFormat.format(SimpleDateFormat("HH:mm", Locale.getDefault()).parse(timeText))}"
        else
            "$newStr ${timeFormat.format(SimpleDateFormat("hh : mm a", Locale.ENGLISH).parse(timeText))}"








        // Departure coordinates come from sourceStop first, then sourceLatLng, then the device
        // position in currentLatLng, which must be set when the first two are null.
        if (sourceStop != null){
            sourceLat = sourceStop?.latitude.toString()
            sourceLng = sourceStop?.longitude.toString()
        }else  if (sourceLatLng != null){
            sourceLat = sourceLatLng?.latitude.toString()
            sourceLng = sourceLatLng?.longitude.toString()
        }else {
            sourceLat  = currentLatLng.latitude.toString()
            sourceLng  = currentLatLng.longitude.toString()
        }


        // With neither destination set, destLat and destLng keep whatever the previous call or
        // showPathByLatLng left in them since the last resetTrip, which empties them.
        if (destStop != null) {
            destLat = destStop?.latitude.toString()
            destLng = destStop?.longitude.toString()
        } else if (destinationPickedLatLng != null){
            destLat = destinationPickedLatLng?.latitude.toString()
            destLng = destinationPickedLatLng?.longitude.toString()
        }


        val src = rootView.findViewById<MyTextViewRegular>(ResourceIds.txtFromValue).text.toString()
        val dest = rootView.findViewById<MyTextViewRegular>(ResourceIds.txtToValue).text.toString()


        // The stop-to id prefers pendingDestStop over destStop. When both are null,
        // location.toString() below sends the string "null", and so does a missing stopFromID.
        val location = (pendingDestStop ?: destStop)?.stopToID

        // The first toast needs both source strings empty and no stopFromID. The second needs both
        // destination strings empty and no stop-to id. Only when neither applies does the
        // add-route-history request go out.
        if (sourceLat.isEmpty() && sourceLng.isEmpty() && sourceStop?.stopFromID == null ) Toast.makeText(
            act,
            LocaleUtils.getStringForDeviceLocale(act, R.string.err_lost_items_enter_departure),
            Toast.LENGTH_SHORT
        ).show() else if (destLng.isEmpty() && destLat.isEmpty() && location == null) {
            Toast.makeText(
                act,
                LocaleUtils.getStringForDeviceLocale(act, R.string.error_select_departure_location),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            ProgressDialogs.showProgress(act)
            viewModel.requestAddRouteHistory(
                disposables,
                act,
                AppSession.journeyMode,
                sourceStop?.stopFromID.toString(),
                location.toString(),
                busTime,
                sourceLat,
                sourceLng,
                destLat,
                destLng,
                src,
                dest,
                tag
            )
        }

    }

    /**
     * Ends click streams and pending requests with the view, so their callbacks cannot reach a
     * destroyed rootView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }


    /**
     * Stores both ends as strings, which submitJourneyRequest keeps when it finds no destination
     * stop or picked coordinates. It then asks for directions, passing the From and To texts as
     * they read at the time of this call to the path callback.
     */
    fun showPathByLatLng(
        sourceLatitude: Double,
        sourceLongitude: Double,
        destinationLatitude: Double,
        destinationLongitude: Double
    ) {

        Log.e(tag, "handleClicks: showPathByLatLng: fromLat=> $sourceLatitude toLatLng=> $destinationLatitude")
        Log.e(tag, "handleClicks: showPathByLatLng: fromLng=> $sourceLongitude toLng=> $destinationLongitude")

        sourceLat = sourceLatitude.toString()
        sourceLng = sourceLongitude.toString()
        destLat = destinationLatitude.toString()
        destLng = destinationLongitude.toString()


        val src = rootView.findViewById<MyTextViewRegular>(ResourceIds.txtFromValue)
        val dest = rootView.findViewById<MyTextViewRegular>(ResourceIds.txtToValue)


        val sourceTitle = src.text.toString()

        val destinationTitle = dest.text.toString()


        PlacesHelper.getDirections(
            act,
            disposables,
            "$sourceLatitude,$sourceLongitude",
            "$destinationLatitude,$destinationLongitude",
            RoutePathCallback(this, sourceTitle, destinationTitle),
            PathNotFoundAction(this)
        )
    }


    private val decimalFormat = DecimalFormat("##.#####", DecimalFormatSymbols(Locale.ENGLISH))
}
