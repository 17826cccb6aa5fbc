/*
 * Shows a bus-schedule trip on a map: it reads the chosen stop, the route steps and the
 * coordinates from its arguments, loads a list fragment, sets up a bottom sheet, and once the map
 * is ready requests walking directions to work out times. Control runs onAttach (host activity),
 * then onViewCreated and init (arguments, list fragment, sheet), then onResume and initializeMap
 * (map request), then onMapReady, which calls fetchDirections in mode 1. Mode 1 turns the walk
 * from the current location into a leave time before the stop's departure. Any other mode adds the
 * walk to currentDate, shows the result as an arrival time, and starts a second directions
 * request. The bottom-sheet behavior is held in a companion field, so every instance shares it.
 */
package app.ui.screens

import app.ui.screens.RouteDrawCallback as StreetDirectionsCallback
import app.ui.screens.RoutePolylineDrawer as ReachTimeCallback
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.directions.DirectionCallback
import app.directions.model.DirectionRequest
import io.reactivex.disposables.CompositeDisposable
import app.places.PlacesApi as PlacesHelper
import app.places.LayoutHelper as ScreenHelper
import app.places.LocaleUtils
import app.places.ConnectivityLiveData as NetworkUtils
import com.akexorcist.googledirection.model.Direction
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quasarex.R
import com.quasarex.model.MainStopModel
import com.quasarex.model.RouteStep
import com.quasarex.model.UserModel
import com.quasarex.view.TripPlannerBusScheduleActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class BusScheduleMapFragment : Fragment(), OnMapReadyCallback {
    private lateinit var act: AppCompatActivity
    private lateinit var selectedModel: MainStopModel
    /**
     * Null until onMapReady stores the map that getMapAsync hands over.
     */
    @JvmField var googleMap: GoogleMap? = null
    /**
     * Nothing in this class assigns it, so it must be set from outside before fetchDirections runs
     * with a mode other than 1, which uses it as the walk's origin.
     */
    lateinit var destLatLng: LatLng
    private var rootView: View? = null
    /**
     * While this is false, every time the menu becomes visible setMenuVisibility shows the
     * progress dialog; nothing in this class sets it.
     */
    @JvmField var menuShown: Boolean = false
    /**
     * Assigned only by init, and only when cLatLngMainString parses; onMapReady and the mode 1
     * branch read it and throw if it was never set.
     */
    private lateinit var currentLatLng: LatLng
    /**
     * Arrival time from the non-1 branch; it is empty when the duration contains days or when
     * currentDate fails to parse.
     */
    @JvmField var reachTime: String = ""
    /**
     * Must be in the hh:mm a form, such as 09:15 PM, for the reach-time parse; nothing in this
     * class assigns it.
     */
    @JvmField var currentDate: String = ""
    private var departTime = ""
    /**
     * Time to leave so that the walk ends at the stop's departure time; it is empty when the walk
     * takes a day or more.
     */
    @JvmField var leaveTime = ""
    private var selectedDate: String = ""
    private var durationAndSteps: String = ""
    /**
     * This field and secondListExtra keep their initial empty strings, because nothing in this
     * class assigns them; they are passed straight to BusScheduleDetailFragment.
     */
    private var firstListExtra = ""
    private var secondListExtra = ""
    private var sourceAddress: String = ""
    @JvmField var destPlaceName: String = ""
    private var sourcePlaceName: String = ""
    private var currentLatLngString: String = ""
    private var destLatLngString: String = ""
    private var vehicleId: String = ""
    @JvmField var isActive = true
    /**
     * Holds the requests started by PlacesHelper.getDirections; onDestroy clears it.
     */
    private val directionsClient = CompositeDisposable()
    private var durationToSource = ""
    private var durationBusToFinal = ""
    var isTrackAvailable = false

    @JvmField val logTag = "TripBusSchdDtlMapFrag"
    /** The host activity, as the Java route callbacks read it. */
    fun getAct(): AppCompatActivity = act

    /**
     * Returns the same reference as getAct; the error dialog in fetchDirections uses it.
     */
    fun getHostActivity(): AppCompatActivity {
        return act
    }

    // The list of array Route items
    private var routeSteps = ArrayList<RouteStep>()

    companion object {
        // Because this is static, all instances share one behavior; each init replaces it with the
        // sheet from the newest view, and the topLayout click listener reads it.
        lateinit var behavior: BottomSheetBehavior<View>
    }

    // The array List of Latitude and Longitudes
    @JvmField var routePoints = ArrayList<LatLng>()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is not an AppCompatActivity; every later use of act depends
        // on this having run first.
        act = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // This local shadows the rootView field, which is set later in onViewCreated.
        val rootView = inflater.inflate(R.layout.fragment_bus_schedule_map_details, container, false)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every request still held by directionsClient.
        directionsClient.clear()
        // The progress dialog is a shared static, so it is nulled even when dismiss throws and no
        // stale reference is kept.
        try {
            ProgressDialogs.progressDialog?.dismiss()
            ProgressDialogs.progressDialog = null
        } catch (exp: Exception) {
            ProgressDialogs.progressDialog = null
        }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        try {
            Log.e(logTag, "onMapReady: ${TripPlannerBusScheduleActivity.routeItems}")
            if (!TripPlannerBusScheduleActivity.routeItems.isNullOrEmpty()) {
                // Uses routeItems[0] when its Result is non-null and routeItems[1] otherwise, then
                // takes the first entry's coordinates. A missing index, a null coordinate or an
                // unset currentLatLng throws and ends in the catch below.
                val destinationLocation = TripPlannerBusScheduleActivity.routeItems[if (TripPlannerBusScheduleActivity.routeItems[0].Result != null) 0 else 1].Result
                val cLatLng = LatLng(
                    destinationLocation?.first()?.Latitude?.toDouble()!!,
                    destinationLocation?.first()?.Longitude?.toDouble()!!
                )
                // Mode 1 selects the walk-to-stop branch of fetchDirections.
                fetchDirections(LatLng(currentLatLng.latitude, currentLatLng.longitude), cLatLng, 1)
            }

        } catch (exp: Throwable) {
            Log.e(logTag, "onMapReady: excep=> ${exp.localizedMessage}")
        }
    }

    // Function to initialize the Map
    private fun initializeMap() {
        // Runs on every onResume, so each resume requests the map again and onMapReady runs again.
        try {
            val fm = childFragmentManager
            (fm.findFragmentById(R.id.mapSchedule) as SupportMapFragment).getMapAsync(this)
        } catch (exp: Exception) {
            Log.e(logTag, "initializeMap: exce=> ${exp.localizedMessage}")
        }
    }

    // Function used to Fetch the directions
    fun fetchDirections(start: LatLng, end: LatLng, mode: Int) {
        // Does nothing when there is no network. The request is always a walking route from start
        // to end; mode only decides how the result is used, with 1 computing leaveTime and any
        // other value computing reachTime.
        if (NetworkUtils.isNetworkConnected()) {
            val apiKey = act.getString(R.string.google_maps_key)
            val directionApi = DirectionRequest(apiKey, start, end, null)
            directionApi.params.mode = "walking"
            directionApi.execute(object : DirectionCallback {
                override fun onSuccess(direction: Direction, rawBody: String) {
                    // An empty or not-OK result shows the route-not-available message and returns,
                    // so no leave or reach time is computed.
                    if (!direction.isOK || direction.routeList == null || direction.routeList.size <= 0) {
                        MessageDialogs.showGeneralError(
                            getHostActivity(),
                            LocaleUtils.getStringForDeviceLocale(getHostActivity(), R.string.route_map_not_available)
                        )
                        return
                    } else {
                        // Only the first route and its first leg are read.
                        val route = direction.routeList[0]

                        if (mode == 1) {
                            //Set the duration of the walk to the Source Point
                            durationToSource = route.legList[0].duration.text
                            Log.e(logTag, "findStartTimeToReachBusStand: durationCurrentToSource=> $durationToSource")
                            var tmpCal: String
                            // Converts the duration text into an H:M string. For example, '1 hour
                            // 5 mins' becomes '1 : 5 ', '2 hours' becomes '2 :00', and '12 mins'
                            // becomes '00:12 '. 'hours' is replaced before 'hour', and 'mins'
                            // before 'min', so plural forms leave no stray 's'.
                            if (durationToSource.contains("hours") || durationToSource.contains("hour")) {
                                if (durationToSource.contains("mins") || durationToSource.contains("min")) {
                                    tmpCal = durationToSource.replace("hours", ":")
                                        .replace("hour", ":").replace("mins", "").replace("min", "")
                                } else {
                                    tmpCal = durationToSource.replace("hours", ":")
                                        .replace("hour", ":") + "00"
                                }
                            } else {
                                tmpCal = "00:" + durationToSource.replace("mins", "")
                                    .replace("min", "")
                            }
                            departTime = selectedModel.DepatureTime
                            // A multi-day duration still contains 'day' after the replacements, so
                            // leaveTime is left empty and not computed.
                            if (tmpCal.contains("days") || tmpCal.contains("day")) {
                                leaveTime = ""
                            } else {
                                //Set the Leave Time
                                leaveTime = ScreenHelper.timeBeforeDuration(
                                    departTime,
                                    tmpCal
                                )
                            }
                            Log.e(
                                logTag,
                                "findStartTimeToReachBusStand list: departTime=> $departTime" +
                                        "  durationtoReachBusStand=> $tmpCal" +
                                        " leaveTime=> $leaveTime" +
                                        "    durationCurrentToSource=> $durationToSource"
                            )
                            //Find the duration from the current location to the bus stop
                            val destinationLocation = TripPlannerBusScheduleActivity.routeItems[if (TripPlannerBusScheduleActivity.routeItems[0].Result != null) 0 else 1].Result
                            // Uses the same index choice as onMapReady: routeItems[0] if its
                            // Result is set, otherwise routeItems[1].
                            val endPoint = LatLng(
                                destinationLocation?.first()?.Latitude?.toDouble()!!,
                                destinationLocation?.first()?.Longitude?.toDouble()!!
                            )

                            //Set the Street
                            PlacesHelper.initPlaces(act, true)
                            // The street is looked up from the current location after initPlaces,
                            // and it is passed to the callback together with this fragment.
                            val street = PlacesHelper.getLocality(
                                act,
                                currentLatLng.latitude,
                                currentLatLng.longitude
                            )
                            // Coordinates are sent as 'lat,lng' strings, for example '12.5,77.6'.
                            val origin = "${currentLatLng.latitude},${currentLatLng.longitude}"
                            val destination = "${endPoint.latitude},${endPoint.longitude}"
                            // The success callback receives this fragment; on failure,
                            // StreetDirectionsFailure logs and dismisses the progress dialog.
                            PlacesHelper.getDirections(
                                act, directionsClient, origin, destination,
                                 StreetDirectionsCallback(
                                    this@BusScheduleMapFragment,
                                     street
                                ),StreetDirectionsFailure)
                        } else {
                            // The walk to the final destination goes through the same text-to-H:M
                            // conversion as the mode 1 branch.
                            durationBusToFinal = route.legList[0].duration.text
                            Log.e(logTag, "onDirectionSuccess: durationBusToFinal=> $durationBusToFinal")
                            Log.e(logTag, "findStartTimeToReachBusStand: durationBusToFinal=> $durationBusToFinal")
                            var tmpReach: String
                            if (durationBusToFinal.contains("hours") || durationBusToFinal.contains("hour")) {
                                if (durationBusToFinal.contains("mins") || durationBusToFinal.contains(
                                        "min"
                                    )
                                ) {
                                    tmpReach = durationBusToFinal.replace("hours", ":")
                                        .replace("hour", ":").replace("mins", "")
                                        .replace("min", "")
                                } else {
                                    tmpReach = durationBusToFinal.replace("hours", ":")
                                        .replace("hour", ":") + "00"
                                }
                            } else {
                                tmpReach = "00:" + durationBusToFinal.replace("mins", "")
                                    .replace("min", "")
                            }
                            // Time of arrival after adding the duration, empty when it can't be computed
                            var timeAfter = ""
                            // Skipped for multi-day durations, which leaves reachTime empty.
                            if (!tmpReach.contains("days") && !tmpReach.contains("day")) {
                                val dateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
                                try {
                                    val calendar = GregorianCalendar(Locale.getDefault())
                                    // currentDate is parsed with the hh:mm a pattern in the
                                    // default locale; on a ParseException the catch logs and
                                    // timeAfter stays empty.
                                    calendar.time = dateFormat.parse(currentDate)
                                    Log.e("FindDuration", "getTimeAfter durationtoReachBusStand:$tmpReach")
                                    Log.e("FindDuration", "getTimeAfter currentDate:$currentDate")
                                    // Spaces are removed before splitting, so '1 : 5 ' becomes
                                    // '1:5', giving ['1','5'], and '2 :00' gives ['2','00'].
                                    val tmpValue = tmpReach.replace(" ", "")
                                    val tmpCal = tmpValue.split(":")
                                    Log.e("FindDuration", "getTimeAfter: duration=> $tmpCal")
                                    val hour = tmpCal[0].trim()
                                    val minute = tmpCal[1].trim()
                                    Log.e("FindDuration", "getTimeAfter hour min amPm: $hour $minute")
                                    if (hour != "") {
                                        // Adding to HOUR and MINUTE rolls the clock and the AM/PM
                                        // marker over, so 11:50 PM plus 20 minutes gives 12:10 AM.
                                        calendar.add(Calendar.HOUR, hour.toInt())
                                    }
                                    if (minute != "") {
                                        calendar.add(Calendar.MINUTE, minute.toInt())
                                    }
                                    var tmp = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(calendar.time)
                                    // A formatted time such as '09:40 PM' becomes '09:40:PM', so a
                                    // single split yields the hour, the minute and the marker.
                                    tmp = tmp.replace(" ", ":")
                                    val dateTmp = tmp.split(":")
                                    Log.e("FindDuration", "getTimeAfter: dateTmp=> $dateTmp")
                                    if (dateTmp.isNotEmpty()) {
                                        // Worked case: currentDate '09:15 PM' and duration '25
                                        // mins' give '00:25 ', then 0 hours and 25 minutes are
                                        // added to reach '09:40 PM', which leads to
                                        // formatTimeWithAmPm(9, 40, 'PM').
                                        timeAfter =
                                            MessageDialogs.instance.formatTimeWithAmPm(dateTmp[0].toInt(), dateTmp[1].toInt(), dateTmp[2])
                                    }
                                } catch (exp: ParseException) {
                                    Log.e("FindDuration", "getTimeAfter: ${exp.localizedMessage}")
                                }
                            }
                            reachTime = timeAfter

                            // These views are looked up on the host activity, not on this
                            // fragment's view, so they must be part of the activity's layout.
                            val walkToDestinationLay = act.findViewById<LinearLayout>(R.id.walkToDestinationLay)
                            val reachDestTxt = act.findViewById<TextView>(R.id.reachDestTxt)

                            walkToDestinationLay.visibility = View.VISIBLE
                            reachDestTxt.text = reachTime

                            Log.e(logTag, "finalReachTime: " + reachTime)

                            // 2nd API
                            //Set the Street
                            PlacesHelper.initPlaces(act, true)
                            // The second request walks from destLatLng to
                            // JourneyPlannerFragment.destinationLatLng; if that is null, the
                            // destination string reads 'null,null'.
                            val destinationLatLngMain = JourneyPlannerFragment.destinationLatLng
                            val origin = "${destLatLng.latitude},${destLatLng.longitude}"
                            val destination = "${destinationLatLngMain?.latitude},${destinationLatLngMain?.longitude}"
                            // ReachTimeCallback receives this fragment; ReachTimeFailure logs and
                            // dismisses the progress dialog.
                            PlacesHelper.getDirections(act, directionsClient, origin, destination,
                                ReachTimeCallback(this@BusScheduleMapFragment),ReachTimeFailure)

                        }
                    }

                }

                // A failed first request only clears the progress dialog and logs; leaveTime and
                // reachTime keep whatever values they had before.
                override fun onFailure(t: Throwable) {
                    try {
                        ProgressDialogs.progressDialog?.dismiss()
                        ProgressDialogs.progressDialog = null
                    } catch (exp: Exception) {
                        ProgressDialogs.progressDialog = null
                    }
                    Log.e(logTag, "DirectionFailure=> $t")
                }
            })

        }
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated has already run init by this point, so currentLatLng is parsed before
        // onMapReady reads it.
        initializeMap()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        UserModel.getLocalUserModel(act)
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        // init reads rootView, so rootView is assigned first.
        init()

    }

    //Initialize the Basic Components
    private fun init() {
        // SELECTED_MODEL and arrayOfRoutes are required: a missing model throws from !!, and
        // missing routes throw IllegalStateException. String arguments fall back to empty, and
        // IS_TRACK_AVAILABLE falls back to false.
        selectedModel = (arguments?.getSerializable("SELECTED_MODEL") as MainStopModel?)!!

        selectedDate = arguments?.getString("SELECTED_DATE") ?: ""
        durationAndSteps = arguments?.getString("durationAndSteps") ?: ""
        sourceAddress = arguments?.getString("SOURCE_ADDRESS_PICKED") ?: ""
        destPlaceName = arguments?.getString("DEST_PLACE_NAME") ?: ""
        sourcePlaceName = arguments?.getString("SOURCE_PLACE_NAME") ?: ""
        currentLatLngString = arguments?.getString("cLatLngMainString") ?: ""
        destLatLngString = arguments?.getString("DEST_LAT_LNG") ?: ""
        vehicleId = arguments?.getString("VEHICLE_ID") ?: ""
        isTrackAvailable = arguments?.getBoolean("IS_TRACK_AVAILABLE", false) ?: false

        //Set the Route to the Array of that path
        var arrayOfRoutes = arguments?.getParcelableArrayList<RouteStep>("arrayOfRoutes")
            ?: throw IllegalStateException("Routes array list is null")


        // Cleared first so that a repeated init does not duplicate the steps.
        routeSteps.clear()
        routeSteps.addAll(arrayOfRoutes)
        Log.e(logTag, "init: arrayOfRoutes=> ${routeSteps.size}")


        var tmp = currentLatLngString.replace("lat/lng", "").replace("(", "").replace(")", "").replace(":", "").trim().split(",")
        try {
            Log.e(logTag, "init: tmp=> $tmp")
            if (tmp.isNotEmpty()) {
                currentLatLng = LatLng(tmp[0].toDouble(), tmp[1].toDouble())
            }
        } catch (exp: Throwable) {
            Log.e(logTag, "init: exce=> ${exp.localizedMessage}")
        }

        //Load the Bus Schedule List Fragment
        act.supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.frameContainer,
                BusScheduleDetailFragment.newInstance(
                    "LIST",
                    selectedModel,
                    selectedDate,
                    durationAndSteps,
                    sourceAddress,
                    destPlaceName,
                    sourcePlaceName,
                    destLatLngString,
                    "",
                    routeSteps,
                    firstListExtra,
                    secondListExtra,
                    vehicleId,
                    isTrackAvailable
                )
            )
            .commit()

        //Get the Source and Destination points
        //Source Point
        val sourcePoints = sourceAddress.replace("lat/lng: (", "").replace(")", "").split(",")
        // Parsed the same way from sourceAddress; any failure, including a string with only one
        // coordinate, gives null.
        val sourceLatLng: LatLng? = try {
            Log.e(logTag, "init: arr=> $sourcePoints")
            if (sourcePoints.isNotEmpty()) {
                LatLng(sourcePoints[0].toDouble(), sourcePoints[1].toDouble())
            } else
                null
        } catch (exp: Throwable) {
            Log.e(logTag, "init: exce=> ${exp.localizedMessage}")
            null
        }


        // Tapping the top strip expands a collapsed sheet and collapses it in any other state. The
        // listener reads behavior only when tapped, after the assignment below.
        var topLayout = rootView?.findViewById<LinearLayout>(R.id.topLayout)
        topLayout?.let {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    when(view?.id) {
                        R.id.topLayout ->{
                            if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                            } else {
                                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                            }
                        }
                    }
                }

            })
        }

        //Bottom Sheet
        behavior = BottomSheetBehavior.from(rootView!!.findViewById<NestedScrollView>(R.id.bottomSheet))

        //Keep the Sheet Collapsed
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        //Change the Sheet State
        // Capturing the callbacks for bottom sheet
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Both sheet callbacks are empty, so no state change or slide triggers anything here.
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        if (menuVisible && !menuShown) {
            // Shows the shared progress dialog; onDestroy, a failed first request, and either
            // failure object dismiss it.
            ProgressDialogs.showProgress(act)
        }
        super.setMenuVisibility(menuVisible)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // ======================================================================================================================================
    // Region Utils
    // ======================================================================================================================================

    private fun scaleBitmap(bm: Bitmap, i1: Int, i2: Int): Bitmap? {
        // Scales to exactly i1 × i2 pixels with separate x and y factors, so 60×30 scaled to 15×15
        // uses factors of 0.25 and 0.5. The source bitmap is recycled, so callers must not use bm
        // afterwards.
        val width = bm.width
        val height = bm.height
        val matrix = Matrix()
        matrix.postScale(i1.toFloat() / width, i2.toFloat() / height)
        val scaledBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false)
        bm.recycle()
        return scaledBitmap
    }
    /**
     * Returns null when drawableResId gives no drawable; otherwise it returns a copy with gText
     * centred and up to two icons drawn on it.
     */
    fun createMarkerBitmap(drawableResId: Int, gText: String, leftIcon: Int,
        rightIcon: Int?
    ): Bitmap? {
        // Load the marker background image
        val markerBmp: Bitmap? = ContextCompat.getDrawable(act, drawableResId)?.toBitmap()
        // Canvas needs a mutable bitmap, so the drawable's bitmap is copied as mutable; a null
        // config falls back to ARGB_8888.
        val markerBitmap = markerBmp?.copy(markerBmp.config ?: Bitmap.Config.ARGB_8888, true)

        // Draw the text in the centre of the marker
        val canvas = markerBitmap?.let { Canvas(it) }
        val paint = Paint()
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.textSize = act.resources.getDimensionPixelSize(R.dimen.font_size_12).toFloat()
        val text_bounds = Rect()
        paint.getTextBounds(gText, 0, gText.length, text_bounds)
        // x centres the text horizontally, and y places the baseline half the text height below
        // the centre. For a 200×80 marker with 60×20 text bounds, x is 70 and y is 50.
        val x: Int? = markerBitmap?.let { (it.width - text_bounds.width()) / 2 }
        val y: Int? = markerBitmap?.let { (it.height + text_bounds.height()) / 2 }
        if (x != null && y != null) {
            canvas?.drawText(gText, x.toFloat(), y.toFloat(), paint)
        }

        //Load the left icon Bitmap
        PlacesHelper.getBitmapFromDrawable(act, leftIcon)?.let {

            // Icons are scaled to a dim_15 square and drawn at fixed pixel offsets, (15,20) on the
            // left and (290,20) on the right, whatever the marker's size.
            scaleBitmap(it, act.resources.getDimensionPixelSize(R.dimen.dim_15), act.resources.getDimensionPixelSize(R.dimen.dim_15))?.let {
                canvas?.drawBitmap(it, 15F, 20F, Paint())
            }
        }

        //Load the right icon Bitmap
        rightIcon?.let {

            // The right icon is optional; a null rightIcon means nothing is drawn there.
            PlacesHelper.getBitmapFromDrawable(act, rightIcon)?.let {

                scaleBitmap(it, act.resources.getDimensionPixelSize(R.dimen.dim_15), act.resources.getDimensionPixelSize(R.dimen.dim_15))?.let {
                    canvas?.drawBitmap(it, 290F, 20F, Paint())
                }
            }
        }

        return markerBitmap
    }
}

/** A failed walking-directions request to the stop: the shared progress dialog goes away. */
private object StreetDirectionsFailure : () -> Unit {
    /**
     * Passed as the failure function of the getDirections call in the mode 1 branch of
     * fetchDirections.
     */
    override fun invoke() {
        Log.e("BusScheduleMap", "getDirections: no walking route to the stop")
        ProgressDialogs.dismissProgress()
    }
}

/** A failed walking-directions request from the last stop to the destination. */
private object ReachTimeFailure : () -> Unit {
    /**
     * Passed as the failure function of the getDirections call in the non-1 branch of
     * fetchDirections.
     */
    override fun invoke() {
        Log.e("BusScheduleMap", "getDirections: no walking route to the destination")
        ProgressDialogs.dismissProgress()
    }
}
