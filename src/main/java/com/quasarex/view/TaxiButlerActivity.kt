/*
 * Shows a map of taxi-butler or bus-shelter locations, with the intent extra "Mode" equal to 1
 * selecting bus shelters. onCreate sets the toolbar, posts TaxiButlerMapRunnable after 400 ms, and
 * observes connectivity and the view model's marker data. onMapReady stores the map, requests
 * location permission, prepares the info window adapter and pin icon, and fetches the locations
 * when online. A marker tap asks for a walking route from the last sampled user location to that
 * marker, and DirectionCallback2 handles the result. enableMyLocation tracks the user and
 * recentres the camera on a sample of updates, and onStart repeats the permission and
 * location-settings check on every start after the first.
 */
package com.quasarex.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import app.ui.BooleanNoOpObserver
import app.ui.DirectionCallback2
import app.ui.TaxiButlerPrompt
import app.ui.TaxiButlerCallback
import app.ui.TaxiButlerMapRunnable
import app.ui.TaxiButlerMarkersObserver
import app.ui.TaxiButlerStateObserver
import app.ui.adapter.MapInfoWindowAdapter
import app.dialog.MessageDialogs
import app.core.ui.dialog.showProgress
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.places.PlacesApi as PlacesHelper
import app.places.ToolbarHelper
import app.viewmodel.TaxiButlerViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.quasarex.R
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_taxi_butler.*
import com.akexorcist.googledirection.request.DirectionRequest

class TaxiButlerActivity : MyBaseActivity(), OnMapReadyCallback {
    /**
     * Null until onMapReady; every use in this class is null-safe.
     */
    var googleMap: GoogleMap? = null
    lateinit var viewModel: TaxiButlerViewModel
    @JvmField
    var userLocation: LatLng? = null
    var destinationLatLng: LatLng? = null
    var locationUpdateCount = 0
    var routePolyline: Polyline? = null
    var pinIcon: BitmapDescriptor? = null
    /**
     * 1 selects the bus-shelter title and pin and is passed to the fetch; any other value means
     * taxi butlers.
     */
    var mode = 0 //Bus Shelter -> 1
    val disposables = CompositeDisposable()
    val dashPattern = Dash(36F)
    val gapPattern = Gap(28F)
    /**
     * Alternating 36-pixel dashes and 28-pixel gaps.
     */
    val patternItems = arrayListOf<PatternItem>(dashPattern, gapPattern)
    /**
     * Cleared at the end of the first onStart, so its permission check runs only on later
     * restarts.
     */
    var firstStart = true

    @SuppressLint("MissingPermission")
    fun enableMyLocation() {
        googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        googleMap?.isMyLocationEnabled = true
        googleMap?.setOnMyLocationChangeListener { location ->
            if (locationUpdateCount == 0 || locationUpdateCount % 24 == 0) {
                Log.d("LocationMap", location.latitude.toString() + " - " + location.longitude.toString())
                userLocation = LatLng(location.latitude, location.longitude)
                googleMap?.moveCamera(CameraUpdateFactory.newLatLng(userLocation))
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(userLocation, 14f))
            }
            locationUpdateCount++
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 53 is the only one handled: OK enables location tracking, cancel shows a
        // localized toast, and other results are ignored.
        if (requestCode == 53) {
            when (resultCode) {
                Activity.RESULT_OK -> enableMyLocation()
                Activity.RESULT_CANCELED -> {
                    Toast.makeText(this@TaxiButlerActivity, LocaleUtils.getStringForDeviceLocale(applicationContext,
                            R.string.err_msg_enable_location), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_taxi_butler)
        // The title falls back to a localized default, and getInt yields 0 when "Mode" is missing,
        // so the screen defaults to taxi butlers.
        val title = intent?.extras?.getString("Title") ?: LocaleUtils.getStringForDeviceLocale(applicationContext,
                R.string.dash_taxi_butlers)
        mode = intent?.extras?.getInt("Mode") ?: 0
        ToolbarHelper.setupToolbar(toolbar, this@TaxiButlerActivity, if (mode == 1) LocaleUtils.getStringForDeviceLocale(applicationContext,
                R.string.bus_shelter_title) else title, true)
        viewModel = ViewModelProviders.of(this@TaxiButlerActivity).get(TaxiButlerViewModel::class.java)
        // The walking icon is mirrored for the Arabic layout.
        if (LocaleUtils.isArabicLocale()) {
            LocaleUtils.mirrorImage(imgWalking)
        }
        // The no-argument Handler posts on the current thread's looper, here the main thread.
        Handler().postDelayed(TaxiButlerMapRunnable(this), 400)

        ConnectivityLiveData.observe(this@TaxiButlerActivity, TaxiButlerStateObserver<Any?>(this@TaxiButlerActivity))
        viewModel.loading.observe(this@TaxiButlerActivity, BooleanNoOpObserver.INSTANCE)
        viewModel.liveDataTaxiButlers2.observe(this@TaxiButlerActivity, TaxiButlerMarkersObserver<Any?>(this@TaxiButlerActivity))
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        this.googleMap = googleMap
        val placesHelper = PlacesHelper
        placesHelper.requestLocationPermission(this, TaxiButlerPrompt(this), TaxiButlerCallback(this))

        val infoWindowAdapter = MapInfoWindowAdapter(applicationContext)
        this.googleMap?.setInfoWindowAdapter(infoWindowAdapter)
        // The icon is built once and reused if the map becomes ready again.
        if (pinIcon == null) {
            pinIcon = BitmapDescriptorFactory.fromBitmap(placesHelper.getBitmapFromDrawable(applicationContext,
                    if (mode == 1) R.drawable.ic_pin_bus_shelter else R.drawable.ic_pin_taxi_butler))
        }
        // Locations are fetched only with a ready map and a network connection.
        if (this.googleMap != null && ConnectivityLiveData.isNetworkConnected()) {
            viewModel.fetchTaxiButlersBusShelters(disposables, applicationContext, mode)
        }

        // Without fine-location permission a tap only re-requests it. Returning false keeps the
        // map's default marker behaviour of centring and showing the info window.
        this.googleMap?.setOnMarkerClickListener { marker ->
            if (marker != null) {
                if(ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    routePolyline?.remove()
                    destinationLatLng = marker!!.position
                    if (userLocation != null && destinationLatLng != null) {
                        if (ConnectivityLiveData.isNetworkConnected()) {
                            showProgress()
                            // Requests a walking route from the user to the tapped marker, signed
                            // with the Maps key from resources.
                            val directionRequest = DirectionRequest(getString(R.string.google_maps_key), userLocation, destinationLatLng, null)
                            directionRequest.transportMode("walking")
                            directionRequest.execute(DirectionCallback2(this))
                        } else {
                            MessageDialogs.instance.showConnectionError(this, null)
                        }
                    }
                } else {
                    PlacesHelper.requestLocationPermission(this@TaxiButlerActivity, TaxiButlerPrompt(this@TaxiButlerActivity), TaxiButlerCallback(this@TaxiButlerActivity))
                }
            }
            false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home acts as back, and super still receives the item.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        if (!firstStart) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                PlacesHelper.checkLocationSettings(this@TaxiButlerActivity,
                        { enableMyLocation() },
                        { PlacesHelper.showEnableLocationToast(this@TaxiButlerActivity) })
            } else {
                PlacesHelper.requestLocationPermission(this@TaxiButlerActivity, TaxiButlerPrompt(this@TaxiButlerActivity), TaxiButlerCallback(this@TaxiButlerActivity))
            }
        }

        firstStart = false
    }

    companion object {
        @JvmStatic
        fun requestLocationPermissionOrAlert(activity: TaxiButlerActivity) {
            PlacesHelper.requestLocationPermission(activity, TaxiButlerPrompt(activity), TaxiButlerCallback(activity))
        }

        @JvmStatic
        fun refreshMyLocation(activity: TaxiButlerActivity) {
            activity.enableMyLocation()
        }

        @JvmStatic
        fun getViewModel(activity: TaxiButlerActivity) = activity.viewModel

        @JvmStatic
        fun hideDistanceCard(activity: TaxiButlerActivity) {
            activity.cardDistanceTime.visibility = View.GONE
        }
    }
}
