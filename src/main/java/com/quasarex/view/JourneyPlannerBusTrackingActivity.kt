/*
 * Shows a map that tracks one bus, identified by the VEHICLE_ID extra, with the trip's source and
 * destination names above it. onCreate reads the extras, registers BusLocationObserver and
 * JourneyBusErrorObserver on the view model, and requests the map asynchronously. onMapReady then
 * stores the map and, if a vehicle id was given, starts the first fetch with a progress dialog.
 * Each fetch runs in an IO coroutine with the activity's disposables, and onDestroy disposes them.
 */
package com.quasarex.view

import android.os.Bundle
import android.util.Log
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.quasarex.R
import com.quasarex.view.customViews.MyTextViewRegular

import app.places.AppSession
import app.places.LocaleUtils
import app.places.ToolbarHelper
import app.ui.BusLocationObserver
import app.ui.JourneyBusErrorObserver
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.viewmodel.BusScheduleActivityViewModel as BusScheduleViewModel

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import kotlinx.coroutines.Dispatchers

class JourneyPlannerBusTrackingActivity : MyBaseActivity(), OnMapReadyCallback {

    /**
     * Empty when the extra is missing; onMapReady treats empty as no vehicle and shows an error
     * dialog whose callback goes back instead of fetching.
     */
    var vehicleId: String = ""
    /**
     * Set only in onMapReady, which runs before the first fetch is started.
     */
    lateinit var map: GoogleMap
    /**
     * Exposed as plain fields; this class only declares them and never reads or writes them.
     */
    @JvmField var busLatLng: LatLng? = null
    @JvmField var selectedMarker: Marker? = null
    @JvmField val routePoints = ArrayList<LatLng>()
    private var disposables = io.reactivex.disposables.CompositeDisposable()
    private lateinit var viewModel: BusScheduleViewModel
    @JvmField var logTag = "JrnyPlnrBusTrackingAct"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_journey_planner_bus_tracking)

        val strToolbarTitle: String = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.track)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        ToolbarHelper.setupToolbar(toolbar, this, strToolbarTitle, true)

        // A fresh composite for this creation; once onDestroy disposes it, anything added to it
        // later is disposed at once.
        disposables = io.reactivex.disposables.CompositeDisposable()
        viewModel = ViewModelProvider(this)[BusScheduleViewModel::class.java]
        val strFrom = intent.getStringExtra("VEHICLE_ID")
        vehicleId = strFrom ?: ""

        val strSourceName = intent.getStringExtra("SOURCE_NAME") ?: ""
        val strDestinationName = intent.getStringExtra("DESTINATION_NAME")
        val txtFromValue = findViewById<MyTextViewRegular>(R.id.txtFromValue)
        txtFromValue.text = strSourceName
        val txtToValue = findViewById<MyTextViewRegular>(R.id.txtToValue)
        txtToValue.text = strDestinationName
        viewModel.busLocation.observe(this, BusLocationObserver<Any?>(this))
        viewModel.msgBusLocation.observe(this, JourneyBusErrorObserver<Any?>(this))
        // If the fragment is missing or not a SupportMapFragment, the cast throws and the error is
        // logged; onMapReady then never runs, so no location is fetched.
        try {
            val mapFragment = supportFragmentManager
                .findFragmentById(R.id.mapTrack) as SupportMapFragment
            mapFragment.getMapAsync(this)
        } catch (e: Exception) {
            Log.e(logTag, "initializeMap: exce=> " + e.localizedMessage)
        }

    }


    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        if (vehicleId == "") {
            MessageDialogs.instance.showErrorWithCallback(
                this,
                "Vehicle not found"
            ) { onBackPressed() }
        } else {
            callApiBusLocation(true)
        }

    }

    /**
     * Defaults to no progress dialog. The dialog is shown on the calling thread, while the fetch
     * runs on Dispatchers.IO and reads AppSession.journeyMode at that moment.
     */
    fun callApiBusLocation(showProgress: Boolean = false) {
        if (showProgress) {
            ProgressDialogs.showProgress(this)
        }
        GlobalScope.launch(Dispatchers.IO) {
            viewModel.fetchBusLocation(disposables, AppSession.journeyMode, vehicleId, this@JourneyPlannerBusTrackingActivity, logTag)
        }
    }

    /**
     * dispose, unlike clear, leaves the composite unusable, which matches the end of the activity.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Worked cases: mask 1 forces false even when showProgress is true, while mask 0 or 2 passes
     * showProgress through unchanged.
     */
    companion object {
        /** callApiBusLocation with its default (no progress) when bit 1 of mask is set, for the Java refresh task. */
        @JvmStatic @JvmName("callApiBusLocation\$default")
        fun callApiBusLocationDefault(activity: JourneyPlannerBusTrackingActivity, showProgress: Boolean, mask: Int) =
            activity.callApiBusLocation(if ((mask and 1) != 0) false else showProgress)
    }


}
