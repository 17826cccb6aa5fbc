/*
 * Runs the taxi screen in two phases that share the map, the markers and the handler. While jobNo
 * is blank, onSourceAndDestinationPicked sets the pickup and drop-off, redraws their markers and
 * loads the nearby taxis and, with both ends set, the fares; onVehicleTypeSelected enables Confirm
 * and bookTaxi sends the booking. Once a job number is known, onJobCreated locks the map and
 * schedules JobStatusPoller; onJobDetails reacts to each status answer and starts a 5 s tracking
 * loop when a driver has the job. resetBooking and onDestroy stop both runnables through
 * stopFollowingJob. The companion offers Java-style bridges, the default-argument mask forms and
 * the notes and cancel dialogs.
 */
package com.quasarex.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.places.PlacesApi
import app.places.PrefsHelper
import app.places.ScreenHelper
import app.places.ToolbarHelper
import app.ui.CancelReasonClickListener
import app.ui.DirectionRouteCallback
import app.ui.DriverImageObserver
import app.ui.JobStatusPoller
import app.ui.NoteSelectListener
import app.ui.NotesClickListener
import app.ui.NotesDialogBinder
import app.ui.NotificationTokenHandler
import app.ui.PlaceNameCallback
import app.ui.ResetFlagRunnable
import app.ui.TaxiAddressObserver
import app.ui.TaxiBookingConfirmListener
import app.ui.TaxiBookingMapRunnable
import app.ui.TaxiBookingUserObserver
import app.ui.TaxiCancelObserver
import app.ui.TaxiDefaultMarkerRunnable
import app.ui.TaxiDropoffObserver
import app.ui.TaxiRatingSubmitter
import app.ui.VehicleLocationObserver
import app.ui.VehicleTypesObserver
import app.ui.adapter.CancelReasonAdapter
import app.ui.adapter.NotesAdapter
import app.viewmodel.CancelReasonsFetchRoutine
import app.viewmodel.FastFetchPickupNotes
import app.viewmodel.NearbyVehiclesFetchJob
import app.viewmodel.TaxiBookingViewModel
import app.viewmodel.VehicleLocationTask
import com.akexorcist.googledirection.request.DirectionRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.OnDismissListener
import com.orhanobut.dialogplus.ViewHolder
import com.quasarex.R
import com.quasarex.fcm.MyFirebaseMessagingService
import com.quasarex.model.CancelReasonModel
import com.quasarex.model.CustomAddressModel
import com.quasarex.model.JobModel
import com.quasarex.model.JourneyPlannerResult
import com.quasarex.model.NoteModel
import com.quasarex.model.UserModel
import com.quasarex.model.VehicleTypeModel
import com.quasarex.view.customViews.MyButtonRegular
import com.quasarex.view.customViews.MyTextViewRegular
import d4.v.w
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import p3.a.a.a.g1.l.w0
import unnamed.TaxiBookingClickListener
import unnamed.TaxiBookingObserver
import java.util.concurrent.TimeUnit
import androidx.lifecycle.viewModelScope

/**
 * Taxi e-booking (extras: Title, JobNo, sourcePicked, destinationPicked).
 *
 * Without a job: the pickup is the current place (or a picked or dragged one), the drop-off is
 * searched; nearby taxis are shown, then the vehicle types with their fares; a pickup note can be
 * added and Confirm books the taxi. With a job (just booked, from a notification, or stored as
 * CurJobNo): the job status is polled while PENDING, then the taxi's position, route and arrival
 * time and the driver are shown; the ride can be cancelled with a reason, the driver called, and a
 * completed ride rated.
 */
class TaxiBookingActivity : MyBaseActivity(), OnMapReadyCallback {

    /**
     * Assigned in onCreate; onMapReady and the companion helpers rely on it being set by then.
     */
    lateinit var viewModel: TaxiBookingViewModel

    @JvmField
    val disposables = CompositeDisposable()

    /**
     * Stays null until something assigns it; while it is null, bookTaxi sends empty strings for
     * UserID, name and mobile.
     */
    @JvmField
    var userModel: UserModel? = null

    /**
     * Null until onMapReady; marker, camera and route code do nothing, or return early, while it
     * is null.
     */
    @JvmField
    var googleMap: GoogleMap? = null

    /** The job being followed; "" while booking. */
    @JvmField
    var jobNo: String = ""

    /** The job number the last booking returned. */
    @JvmField
    var currentJobNo: String = ""

    /**
     * Holds the latest answer for jobNo, or a PENDING placeholder from onJobCreated;
     * fetchDirections reads its status to choose the route target.
     */
    @JvmField
    var currentJob: JobModel? = null

    /**
     * The pickup can come from the intent extra, a search pick, a dragged marker or the current
     * place; the nearby-taxi and fare requests need it.
     */
    @JvmField
    var sourceLatLng: LatLng? = null
    /**
     * Null until a drop-off is picked; resetBooking clears it unless keepDestination is true.
     */
    var destinationLatLng: LatLng? = null
    var sourceAddress: CustomAddressModel? = null
    var destinationAddress: CustomAddressModel? = null

    /**
     * Draggable only while booking; onJobCreated locks it once a job exists.
     */
    @JvmField
    var sourceMarker: Marker? = null

    @JvmField
    var destinationMarker: Marker? = null

    /** The taxi markers (nearby ones while booking, the job's taxi afterwards). */
    private val vehicleMarkers = ArrayList<Marker>()
    /**
     * resetBooking removes it and sets it back to null.
     */
    var routePolyline: Polyline? = null

    /** The selected vehicle type id. */
    @JvmField
    var pageNumber: Int? = null

    /** True until the vehicle type card has slid in once. */
    @JvmField
    var readyToBook = true

    /**
     * Loaded once in onCreate from slide_in_bottom.
     */
    @JvmField
    var slideInAnimation: Animation? = null

    /**
     * Set when any marker drag starts; moveCamera does nothing while it is true, so the camera
     * does not jump during a drag.
     */
    @JvmField
    var cameraSuppressed = false

    @JvmField
    var animationStarted = false

    @JvmField
    var markerRotation = 0f

    /**
     * Sent as the booking's "note" and used to prefill the notes dialog.
     */
    var driverNotes = ""

    /**
     * Both the status poller and the tracking runnable are posted on this handler, so
     * removeCallbacks on it stops either one.
     */
    val refreshHandler = Handler()
    /**
     * Built in onCreate, but first posted only by onJobCreated, 3000 ms after the job starts.
     */
    var refreshRunnable: Runnable? = null

    /** Follows the job's taxi and status once a driver took the job. */
    private var trackingRunnable: Runnable? = null
    /**
     * Makes fetchDriverInfo run once per job; resetBooking sets it back to false for the next job.
     */
    private var driverInfoRequested = false

    /**
     * Performs a fresh findViewById lookup on every call; nothing is stored.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_taxi_booking)
        // A missing Title extra falls back to the localized taxi booking title.
        val title = intent?.extras?.getString("Title")
            ?: LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.dash_taxi_booking)
        ToolbarHelper.setupToolbar(findViewById<Toolbar>(R.id.toolbar), this, title, true)
        viewModel = ViewModelProviders.of(this).get(TaxiBookingViewModel::class.java)
        PlacesApi.initPlaces(applicationContext, true)
        // Loaded once here, so it is ready before any view uses it.
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom)

        // A job passed in (notification, trip list) wins over the one stored when it was booked.
        val extraJobNo = intent?.extras?.getString("JobNo") ?: ""
        // The extra is trimmed before use. For example, " 123 " follows job 123, while an absent
        // or blank extra falls back to CurJobNo from preferences, and then to "".
        jobNo = if (extraJobNo.trim().isNotEmpty()) extraJobNo.trim() else (PrefsHelper.prefs?.getString("CurJobNo", "") ?: "")
        (intent?.extras?.getSerializable("sourcePicked") as? JourneyPlannerResult)?.let {
            // Pickup and drop-off passed in as journey-planner stops are turned into address
            // models with a null first argument, and into map positions.
            sourceAddress = CustomAddressModel(null, it.StopName, it.Latitude, it.Longitude)
            sourceLatLng = LatLng(it.Latitude, it.Longitude)
        }
        (intent?.extras?.getSerializable("destinationPicked") as? JourneyPlannerResult)?.let {
            destinationAddress = CustomAddressModel(null, it.StopName, it.Latitude, it.Longitude)
            destinationLatLng = LatLng(it.Latitude, it.Longitude)
        }

        findViewById<MyTextViewRegular>(R.id.txtPickupNotes).text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.pickup_notes)
        findViewById<MyButtonRegular>(R.id.btnConfirmTaxi).text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.btn_confirm)
        // Fills the address labels right away, before the map is ready to draw markers.
        showAddresses()

        UserModel.liveDataUserModel.observe(this, TaxiBookingUserObserver<UserModel>(this))
        // Each stream is handed to its own observer class; TaxiBookingObserver tells its three
        // streams apart by the first argument.
        viewModel.vehicleTypesLiveData.observe(this, VehicleTypesObserver<List<VehicleTypeModel>>(this))
        viewModel.feedbackLiveData.observe(this, TaxiBookingObserver<String>(0, this))
        viewModel.messageLiveData.observe(this, TaxiBookingObserver<String>(1, this))
        viewModel.statusLiveData.observe(this, TaxiBookingObserver<String>(2, this))
        viewModel.driverLocationLiveData.observe(this, VehicleLocationObserver<LatLng>(this))
        viewModel.driverImageLiveData.observe(this, DriverImageObserver<ByteArray>(this))
        viewModel.loadingLiveData.observe(this, TaxiCancelObserver<Boolean>(this))
        // A null job is skipped; each other answer goes through onJobDetails, which drops answers
        // for any job other than jobNo.
        viewModel.jobModelLiveData.observe(this, Observer<JobModel> { job -> if (job != null) onJobDetails(job) })
        viewModel.vehiclesLiveData.observe(this, Observer<List<com.quasarex.model.VehicleModel>> { vehicles ->
            // Nearby taxis are shown only while booking.
            if (vehicles != null && jobNo.trim().isEmpty()) {
                // Every update replaces all taxi markers; a vehicle missing a coordinate is
                // skipped, and one without an id gets an empty title.
                clearMarkers()
                for (vehicle in vehicles) {
                    val lat = vehicle.vehicleLat
                    val lon = vehicle.vehicleLong
                    if (lat != null && lon != null) addMarker(LatLng(lat, lon), vehicle.vehicleId ?: "", false)
                }
            }
        })

        disposables.add(w.y(findViewById(R.id.txtSource)).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(TaxiAddressObserver<Any?>(this)))
        disposables.add(w.y(findViewById(R.id.txtDestination)).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(TaxiDropoffObserver<Any?>(this)))
        disposables.add(w.y(findViewById(R.id.linAddNotes)).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(TaxiBookingClickListener<Any?>(0, this)))
        // throttleFirst passes the first tap and drops any others within the next 800 ms; Confirm
        // uses 1200 ms so a quick double tap cannot book twice.
        disposables.add(w.y(findViewById(R.id.fabMyLocation)).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(TaxiBookingClickListener<Any?>(1, this)))
        disposables.add(w.y(findViewById(R.id.linCancelRide)).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(TaxiBookingClickListener<Any?>(2, this)))
        disposables.add(w.y(findViewById(R.id.linCallDriver)).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(TaxiBookingClickListener<Any?>(3, this)))
        disposables.add(w.y(findViewById(R.id.btnConfirmTaxi)).throttleFirst(1200, TimeUnit.MILLISECONDS).subscribe(TaxiBookingConfirmListener<Any?>(this)))

        // Created here but not started; onJobCreated schedules it.
        refreshRunnable = JobStatusPoller(this)
        // TaxiBookingMapRunnable is posted to run 400 ms after onCreate on a new handler; it does
        // not run at once.
        Handler().postDelayed(TaxiBookingMapRunnable(this), 400)
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // Stored before anything else, because every path below draws on this map.
        this.googleMap = googleMap
        googleMap?.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(marker: Marker?) {
                cameraSuppressed = true
            }

            override fun onMarkerDrag(marker: Marker?) {}

            override fun onMarkerDragEnd(marker: Marker?) {
                // A dragged pickup is looked up again; its name arrives in PlaceNameCallback.
                if (marker != null && marker == sourceMarker && jobNo.trim().isEmpty()) {
                    sourceLatLng = marker.position
                    PlacesApi.fetchPlaceName(disposables, this@TaxiBookingActivity, sourceLatLng, true, PlaceNameCallback(this@TaxiBookingActivity))
                }
                // Posted for every drag end, even one that changed nothing, 2000 ms after the
                // drag.
                Handler().postDelayed(ResetFlagRunnable(this@TaxiBookingActivity), 2000)
            }
        })
        // Order of choice: a running job first, then a pickup passed in, and only otherwise the
        // default marker and a location lookup.
        if (jobNo.trim().isNotEmpty()) {
            onJobCreated()
        } else if (sourceAddress != null) {
            onSourceAndDestinationPicked(sourceAddress, destinationAddress)
        } else {
            Handler().post(TaxiDefaultMarkerRunnable(this))
            requestLocationAccess()
        }
    }

    /** Asks for the location permission; granted goes on to the location settings. */
    fun requestLocationAccess() {
        // The denied path ends at showMyLocationButton, as does the settings check when it fails.
        PlacesApi.requestLocationPermission(this, { retryEnableLocation() }, { showMyLocationButton() })
    }

    /** Checks the location settings; on success the current place becomes the pickup. */
    fun retryEnableLocation() {
        PlacesApi.checkLocationSettings(this, { useCurrentPlace() }, { showMyLocationButton() })
    }

    /** Without a location the pickup is picked by hand; the button retries while booking. */
    private fun showMyLocationButton() {
        // Once a job exists, the button stays hidden even when location fails.
        if (jobNo.trim().isEmpty()) {
            findViewById<View>(R.id.fabMyLocation).visibility = View.VISIBLE
        }
    }

    private fun useCurrentPlace() {
        findViewById<View>(R.id.fabMyLocation).visibility = View.GONE
        // A place with no coordinates, or one that arrives after a job has started, is ignored.
        PlacesApi.findCurrentPlace(this) { place ->
            val latLng = place.latLng
            if (latLng != null && jobNo.trim().isEmpty()) {
                sourceLatLng = latLng
                PlacesApi.fetchPlaceName(disposables, this, latLng, true, PlaceNameCallback(this))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 53 is the location settings dialog.
        if (requestCode == 53) {
            if (resultCode == Activity.RESULT_OK) {
                useCurrentPlace()
            } else {
                // On refusal the button appears so the user can try again.
                findViewById<View>(R.id.fabMyLocation).visibility = View.VISIBLE
                Toast.makeText(this, LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.err_msg_enable_location), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Called by the address search with the chosen pickup and drop-off. */
    fun updateAddresses(from: CustomAddressModel?, to: CustomAddressModel?, closeSearch: Boolean, isFromAddress: Boolean) {
        if (closeSearch) {
            supportFragmentManager.popBackStack()
        }
        // isFromAddress becomes moveToSource, so picking a drop-off centres the camera on the
        // drop-off. The search was already closed above, so closeSearch is false here.
        onSourceAndDestinationPicked(from, to, isFromAddress, true, false)
    }

    /**
     * Takes a new pickup and/or drop-off (null keeps the current one), redraws their markers and
     * loads the nearby taxis; with both set, the vehicle types and fares are loaded.
     */
    fun onSourceAndDestinationPicked(
        source: CustomAddressModel?,
        destination: CustomAddressModel?,
        moveToSource: Boolean = true,
        refreshVehicleTypes: Boolean = true,
        closeSearch: Boolean = false
    ) {
        if (closeSearch) {
            supportFragmentManager.popBackStack()
        }
        // An address missing either coordinate is ignored, as is a null one, so the current pickup
        // stays.
        if (source?.addressLat != null && source.addressLong != null) {
            sourceAddress = source
            sourceLatLng = LatLng(source.addressLat!!, source.addressLong!!)
        }
        if (destination?.addressLat != null && destination.addressLong != null) {
            destinationAddress = destination
            destinationLatLng = LatLng(destination.addressLat!!, destination.addressLong!!)
        }
        showAddresses()
        // Without a map, only the labels change; markers, camera and nearby-taxi requests wait for
        // a later call.
        val map = googleMap ?: return
        // Both markers are removed and drawn again, so a moved end never leaves its old marker
        // behind.
        sourceMarker?.remove()
        destinationMarker?.remove()
        sourceLatLng?.let {
            sourceMarker = map.addMarker(MarkerOptions().position(it).icon(PlacesApi.startPointIcon).draggable(jobNo.trim().isEmpty()))
        }
        destinationLatLng?.let {
            destinationMarker = map.addMarker(MarkerOptions().position(it).icon(PlacesApi.dropPointIcon).draggable(false))
        }
        // The elvis binds inside the else branch: with moveToSource false the camera goes to the
        // drop-off, or to the pickup when there is no drop-off.
        val cameraTarget = if (moveToSource) sourceLatLng else destinationLatLng ?: sourceLatLng
        cameraTarget?.let { moveCamera(it) }

        val pickup = sourceLatLng ?: return
        // Nothing is requested while a job runs or while offline.
        if (jobNo.trim().isNotEmpty() || !ConnectivityLiveData.isNetworkConnected()) return
        val nearbyParams = hashMapOf(
            "pickupAddrLat" to pickup.latitude.toString(),
            "pickupAddrLon" to pickup.longitude.toString()
        )
        // The nearby-taxi request carries only the pickup coordinates, as strings.
        w0.i0(viewModel.viewModelScope, Dispatchers.IO, null, NearbyVehiclesFetchJob(viewModel, applicationContext, nearbyParams, disposables, null), 2, null)
        val drop = destinationLatLng
        // Fares are requested only when both ends are known and the caller asked for them; the
        // selected type id is passed along.
        if (refreshVehicleTypes && drop != null) {
            val fareParams = hashMapOf(
                "pickupAddrLat" to pickup.latitude.toString(),
                "pickupAddrLon" to pickup.longitude.toString(),
                "dropoffAddrLat" to drop.latitude.toString(),
                "dropoffAddrLon" to drop.longitude.toString()
            )
            viewModel.fetchVehicleTypes(disposables, applicationContext, fareParams, pageNumber)
        }
    }

    private fun showAddresses() {
        findViewById<MyTextViewRegular>(R.id.txtSource).text = sourceAddress?.addressText?.trim() ?: ""
        findViewById<MyTextViewRegular>(R.id.txtDestination).text = destinationAddress?.addressText?.trim() ?: ""
    }

    /** Enables Confirm; visible hides it after booking; searching shows the waiting panel. */
    fun setConfirmButtonState(enabled: Boolean, visible: Boolean = true, searching: Boolean = false) {
        val btnConfirm = findViewById<MyButtonRegular>(R.id.btnConfirmTaxi)
        btnConfirm.isEnabled = enabled
        // A disabled button is drawn at half opacity.
        btnConfirm.alpha = if (enabled) 1f else 0.5f
        btnConfirm.visibility = if (visible) View.VISIBLE else View.GONE
        // The searching panel is shown or hidden on every call, not only when searching is true.
        findViewById<View>(R.id.linSearchingTaxi).visibility = if (searching) View.VISIBLE else View.GONE
    }

    /** Sends the booking; the FCM token is added to it first (NotificationTokenHandler). */
    fun bookTaxi() {
        val pickup = sourceLatLng
        val drop = destinationLatLng
        // A missing pickup, drop-off or vehicle type shows the select-one-option error and sends
        // nothing.
        if (pickup == null || drop == null || pageNumber == null) {
            MessageDialogs.instance.showGeneralError(this, LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.err_select_one_option))
            return
        }
        if (!ConnectivityLiveData.isNetworkConnected()) {
            MessageDialogs.instance.showConnectionError(this, View.OnClickListener { MessageDialogs.instance.dismissDialog() })
            return
        }
        // All values are sent as strings; address texts and user fields are trimmed, and missing
        // ones become "".
        val params = hashMapOf(
            "pickupAddrLat" to pickup.latitude.toString(),
            "pickupAddrLon" to pickup.longitude.toString(),
            "pickupAddrText" to (sourceAddress?.addressText?.trim() ?: ""),
            "dropoffAddrLat" to drop.latitude.toString(),
            "dropoffAddrLon" to drop.longitude.toString(),
            "dropoffAddrText" to (destinationAddress?.addressText?.trim() ?: ""),
            "vehicleType" to pageNumber.toString(),
            "note" to driverNotes,
            "UserID" to (userModel?.userId?.trim() ?: ""),
            "name" to (userModel?.userName?.trim() ?: ""),
            "mobile" to (userModel?.userMobileNumber?.trim() ?: "")
        )
        // The progress dialog opens before the token fetch; NotificationTokenHandler receives the
        // params and adds the token to them.
        ProgressDialogs.showProgress(this)
        MyFirebaseMessagingService.fetchFcmToken(NotificationTokenHandler(this, params))
    }

    /** The booking returned a job number (TaxiBookingObserver), or a job was passed in. */
    fun onJobCreated() {
        // A number just returned by booking replaces jobNo; otherwise the job passed in at start
        // is kept.
        if (currentJobNo.trim().isNotEmpty()) {
            jobNo = currentJobNo
        }
        sourceMarker?.isDraggable = false
        findViewById<CardView>(R.id.cardVehicleTypes).visibility = View.GONE
        findViewById<View>(R.id.fabMyLocation).visibility = View.GONE
        setConfirmButtonState(false, false, true)
        // A PENDING placeholder keeps currentJob non-null until the first details answer arrives.
        if (currentJob == null) {
            currentJob = JobModel(jobNo = jobNo, jobStatus = "PENDING")
        }
        viewModel.fetchJobDetails(disposables, applicationContext, jobNo, 1, true)
        // Removing before posting ensures that a repeated call leaves only one poll pending, 3000
        // ms later.
        refreshRunnable?.let {
            refreshHandler.removeCallbacks(it)
            refreshHandler.postDelayed(it, 3000)
        }
    }

    /** Each job status or details answer. */
    private fun onJobDetails(job: JobModel) {
        // Answers that arrive after a reset, or that belong to another job, are dropped.
        if (jobNo.trim().isEmpty() || job.jobNo != jobNo) return
        currentJob = job
        when (job.jobStatus) {
            "PENDING" -> setConfirmButtonState(false, false, true)
            "COMPLETED" -> {
                stopFollowingJob()
                ScreenHelper.showRatingDialog(this, job, TaxiRatingSubmitter(this, job))
                // The default marker is shown only when there is no pickup; the drop-off is always
                // cleared.
                resetBooking(sourceLatLng == null, false)
            }
            "CANCELLED" -> resetBooking(sourceLatLng == null, false)
            else -> {
                // A driver has the job: show the driver and follow the taxi.
                setConfirmButtonState(false, false, false)
                showDriverInfo(job)
                // Driver info is requested once, and only when the job has a vehicle number.
                if (!driverInfoRequested && !job.jobVehicleNo.isNullOrEmpty()) {
                    driverInfoRequested = true
                    viewModel.fetchDriverInfo(disposables, applicationContext, job.jobVehicleNo!!)
                }
                // The tracking loop starts once, runs right away and then every 5000 ms, and stops
                // by itself once jobNo is blank.
                if (trackingRunnable == null) {
                    val runnable = object : Runnable {
                        override fun run() {
                            if (jobNo.trim().isEmpty()) return
                            w0.i0(viewModel.viewModelScope, Dispatchers.IO, null, VehicleLocationTask(viewModel, jobNo, applicationContext, disposables, null), 2, null)
                            viewModel.fetchJobDetails(disposables, applicationContext, jobNo, 2, true)
                            refreshHandler.postDelayed(this, 5000)
                        }
                    }
                    trackingRunnable = runnable
                    refreshHandler.post(runnable)
                }
            }
        }
    }

    fun showDriverInfo(job: JobModel) {
        findViewById<CardView>(R.id.cardDriverInfo).visibility = View.VISIBLE
        // Missing driver and vehicle fields show as empty text, not "null".
        findViewById<TextView>(R.id.txtDriverName).text = job.driverName ?: ""
        findViewById<TextView>(R.id.txtVehicleNumber).text = job.jobVehicleNo ?: ""
        findViewById<TextView>(R.id.txtVehicleCompanyName).text = job.jobVehicleCompany ?: ""
        findViewById<TextView>(R.id.txtArrivalTime).text = job.arrivalTimeMin ?: ""
        // The ride can be cancelled only before the passenger is on board.
        findViewById<View>(R.id.linCancelRide).visibility = if (job.jobStatus == "ONBOARD") View.GONE else View.VISIBLE
    }

    private fun stopFollowingJob() {
        refreshRunnable?.let { refreshHandler.removeCallbacks(it) }
        trackingRunnable?.let { refreshHandler.removeCallbacks(it) }
        // Setting it to null lets the next job start a new tracking loop in onJobDetails.
        trackingRunnable = null
    }

    /**
     * Ends the followed job (cancelled or completed) and returns to booking. With no pickup the
     * default marker is shown; keepDestination keeps the drop-off.
     */
    fun resetBooking(showDefaultMarker: Boolean, keepDestination: Boolean) {
        stopFollowingJob()
        jobNo = ""
        currentJobNo = ""
        currentJob = null
        driverInfoRequested = false
        // Clearing CurJobNo stops the next launch from resuming this job.
        PrefsHelper.prefs?.edit()?.putString("CurJobNo", "")?.apply()
        routePolyline?.remove()
        routePolyline = null
        // Only taxi markers are removed here; the pickup and drop-off markers go through
        // googleMap.clear or the redraw below.
        clearMarkers()
        if (!keepDestination) {
            destinationAddress = null
            destinationLatLng = null
        }
        findViewById<CardView>(R.id.cardDriverInfo).visibility = View.GONE
        findViewById<CardView>(R.id.cardVehicleTypes).visibility = View.GONE
        readyToBook = true
        // Confirm starts disabled, and onVehicleTypeSelected enables it again once a type is
        // chosen.
        setConfirmButtonState(false)
        if (showDefaultMarker) {
            // clear removes every marker and line on the map before the default marker is placed.
            googleMap?.clear()
            Handler().post(TaxiDefaultMarkerRunnable(this))
        } else {
            // With a pickup kept, the markers are redrawn and the nearby taxis and fares are
            // loaded again.
            onSourceAndDestinationPicked(sourceAddress, destinationAddress)
        }
    }

    fun clearMarkers() {
        for (marker in vehicleMarkers) marker.remove()
        vehicleMarkers.clear()
    }

    /**
     * Returns null while the map is missing; any marker it adds is tracked so clearMarkers can
     * remove it.
     */
    fun addMarker(latLng: LatLng, title: String, draggable: Boolean): Marker? {
        val marker = googleMap?.addMarker(
            MarkerOptions().position(latLng).title(title).icon(PlacesApi.nearbyVehicleIcon).draggable(draggable)
        )
        if (marker != null) vehicleMarkers.add(marker)
        return marker
    }

    fun moveCamera(latLng: LatLng, zoom: Float = 15f) {
        // While a drag is in progress or just ended, camera moves are skipped, not queued.
        if (cameraSuppressed) return
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    /** Initial bearing from one point to the next, in degrees from north. */
    fun bearingBetween(from: LatLng, to: LatLng): Double {
        // Example: from (0, 0) to (0, 1), y = sin(1°) and x = 0, so atan2 gives 90°, which is
        // east. A point to the west gives -90°, and adding 360 before the modulo maps it to 270°.
        val lat1 = Math.toRadians(from.latitude)
        val lat2 = Math.toRadians(to.latitude)
        val dLon = Math.toRadians(to.longitude - from.longitude)
        val y = Math.sin(dLon) * Math.cos(lat2)
        val x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon)
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The runnables are removed first, so no poll runs against a destroyed activity.
        stopFollowingJob()
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun getViewModel(activity: TaxiBookingActivity): TaxiBookingViewModel = activity.viewModel

        /** The route from the taxi to the pickup (to the drop-off once on board). */
        @JvmStatic
        fun fetchDirections(activity: TaxiBookingActivity, vehicleLatLng: LatLng) {
            // The target is null before a pickup or drop-off exists, and then no route is
            // requested.
            val target = if (activity.currentJob?.jobStatus == "ONBOARD") activity.destinationLatLng else activity.sourceLatLng
            if (target == null) return
            // Uses the google_maps_key string resource and asks for a driving route; the result
            // goes to DirectionRouteCallback.
            DirectionRequest(activity.getString(R.string.google_maps_key), vehicleLatLng, target, null)
                .transportMode("driving")
                .execute(DirectionRouteCallback(activity))
        }

        /** Java form of moveCamera with Kotlin's default mask (bit 1: default zoom). */
        @JvmStatic
        fun moveCamera(activity: TaxiBookingActivity, latLng: LatLng, zoom: Float, mask: Int) {
            // Example: a mask of 2 always zooms to 15 whatever zoom is passed; a mask of 0 uses
            // the given zoom.
            activity.moveCamera(latLng, if ((mask and 2) != 0) 15f else zoom)
        }

        /** Java form of onSourceAndDestinationPicked with Kotlin's default mask (bits 2 to 4). */
        @JvmStatic
        fun onSourceAndDestinationPicked(
            activity: TaxiBookingActivity,
            source: CustomAddressModel?,
            destination: CustomAddressModel?,
            moveToSource: Boolean,
            refreshVehicleTypes: Boolean,
            closeSearch: Boolean,
            mask: Int
        ) {
            // Each set bit restores that argument's default. For example, a mask of 28 gives
            // moveToSource true, refreshVehicleTypes true and closeSearch false.
            activity.onSourceAndDestinationPicked(
                source,
                destination,
                if ((mask and 4) != 0) true else moveToSource,
                if ((mask and 8) != 0) true else refreshVehicleTypes,
                if ((mask and 16) != 0) false else closeSearch
            )
        }

        @JvmStatic
        fun setConfirmButtonState(activity: TaxiBookingActivity, enabled: Boolean) {
            activity.setConfirmButtonState(enabled)
        }

        /** Java form of setConfirmButtonState with Kotlin's default mask (bits 1 and 2). */
        @JvmStatic
        @JvmName("setConfirmButtonState\$default")
        fun setConfirmButtonStateDefault(activity: TaxiBookingActivity, enabled: Boolean, visible: Boolean, searching: Boolean, mask: Int) {
            // A mask of 6 restores both defaults, visible true and searching false; a mask of 0
            // uses the values passed in.
            activity.setConfirmButtonState(enabled, if ((mask and 2) != 0) true else visible, if ((mask and 4) != 0) false else searching)
        }

        @JvmStatic
        fun onVehicleTypeSelected(activity: TaxiBookingActivity, model: VehicleTypeModel) {
            // The selected type id is kept in pageNumber, which bookTaxi sends as vehicleType.
            activity.pageNumber = model.vehicleId
            // Confirm is enabled only while booking with both ends set; otherwise the call
            // disables it.
            activity.setConfirmButtonState(activity.jobNo.trim().isEmpty() && activity.sourceLatLng != null && activity.destinationLatLng != null)
        }

        @JvmStatic
        fun bookTaxi(activity: TaxiBookingActivity) {
            activity.bookTaxi()
        }

        /** Hands the current pickup and drop-off to the address search; not once a job runs. */
        @JvmStatic
        fun callWithAddresses(activity: TaxiBookingActivity, callback: (CustomAddressModel?, CustomAddressModel?) -> Unit) {
            // While a job runs, the callback is not called at all.
            if (activity.jobNo.trim().isEmpty()) {
                callback(activity.sourceAddress, activity.destinationAddress)
            }
        }

        /** The pickup note dialog: pick a listed note or type one (NotesClickListener saves it). */
        @JvmStatic
        fun showPickupNotesDialog(activity: TaxiBookingActivity) {
            if (activity.jobNo.trim().isNotEmpty()) return
            // Declared before the dialog so the dismiss listener can reach the observer, which is
            // only assigned further down.
            var notesObserver: Observer<List<NoteModel>>? = null
            val dialog = DialogPlus.newDialog(activity)
                .setContentHolder(ViewHolder(R.layout.dialog_pickup_notes))
                .setContentBackgroundResource(android.R.color.transparent)
                .setOnClickListener(NotesClickListener(activity))
                .setOnDismissListener(OnDismissListener { notesObserver?.let { activity.viewModel.notesLiveData.removeObserver(it) } })
                .create()
            NotesDialogBinder(activity).invoke(dialog)
            val etNotes = dialog.findViewById(R.id.etNotes) as EditText
            // Reopening the dialog shows the note typed last time.
            etNotes.setText(activity.driverNotes)
            val rvPickupNotes = dialog.findViewById(R.id.rvPickupNotes) as RecyclerView
            rvPickupNotes.layoutManager = LinearLayoutManager(activity)
            val observer = Observer<List<NoteModel>> { notes ->
                if (notes != null) {
                    val list = ArrayList(notes)
                    rvPickupNotes.adapter = NotesAdapter(activity, list, NoteSelectListener(activity, list, etNotes))
                }
            }
            notesObserver = observer
            activity.viewModel.notesLiveData.observe(activity, observer)
            // Notes are fetched only when none have loaded yet; later openings reuse the cached
            // list.
            if (activity.viewModel.notesLiveData.value == null) {
                w0.i0(activity.viewModel.viewModelScope, Dispatchers.IO, null, FastFetchPickupNotes(activity.viewModel, activity.applicationContext, activity.disposables, null), 2, null)
            }
            dialog.show()
        }

        /** The cancel dialog: one reason must be chosen (CancelReasonClickListener cancels). */
        @JvmStatic
        fun showCancelRideDialog(activity: TaxiBookingActivity) {
            val dialog = Dialog(activity)
            // The title feature has to be requested before setContentView, as in the
            // code-selection dialog.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_cancel_ride)
            val rvCancelReasons = dialog.findViewById<RecyclerView>(R.id.rvCancelReasons)
            rvCancelReasons.layoutManager = LinearLayoutManager(activity)
            dialog.findViewById<View>(R.id.btnDontCancel).setOnClickListener { dialog.dismiss() }
            val observer = Observer<List<CancelReasonModel>> { reasons ->
                if (reasons != null) {
                    val list = ArrayList(reasons)
                    rvCancelReasons.adapter = CancelReasonAdapter(activity, list) { position ->
                        // One reason at a time.
                        list.forEachIndexed { index, reason -> reason.isSelected = index == position }
                        rvCancelReasons.adapter?.notifyDataSetChanged()
                        Unit
                    }
                    // The button listener is replaced on each emission, so it always works on the
                    // current list.
                    dialog.findViewById<View>(R.id.btnCancelRide).setOnClickListener(CancelReasonClickListener(activity, list, dialog))
                }
            }
            activity.viewModel.cancelReasonsLiveData.observe(activity, observer)
            // The observer lives only as long as the dialog.
            dialog.setOnDismissListener { activity.viewModel.cancelReasonsLiveData.removeObserver(observer) }
            if (activity.viewModel.cancelReasonsLiveData.value == null) {
                // Cancel reasons are fetched only once; a cached list is shown directly.
                w0.i0(activity.viewModel.viewModelScope, Dispatchers.IO, null, CancelReasonsFetchRoutine(activity.viewModel, activity.applicationContext, activity.disposables, null), 2, null)
            }
            dialog.show()
        }
    }
}
