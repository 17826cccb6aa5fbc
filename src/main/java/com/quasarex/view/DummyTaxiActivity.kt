/*
 * Shows a map with draggable source and destination markers and a taxi marker at fixed points, and
 * asks for a driving route from the taxi to the source. The map is set up in onMapReady once the
 * map is ready, after DummyTaxiMapRunnable is posted 400 ms into onCreate. The route reply goes to
 * TaxiRouteCallback. Java helpers reach map, polyline, index, marker and lastBearing as fields,
 * and they call rotateMarker and the companion's computeBearing.
 */
package com.quasarex.view

import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.animation.LinearInterpolator
import com.akexorcist.googledirection.request.DirectionRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.quasarex.R
import app.places.ConnectivityLiveData
import app.places.PlacesApi
import app.ui.DummyTaxiMapRunnable
import app.ui.TaxiMarkerDragListener
import app.ui.TaxiRouteCallback
import app.ui.adapter.MapInfoWindowAdapter
import app.dialog.MessageDialogs

class DummyTaxiActivity : MyBaseActivity(),
    OnMapReadyCallback {

    @JvmField
    var map: GoogleMap? = null

    @JvmField
    var polyline: Polyline? = null
    @JvmField
    var index: Int = 0
    @JvmField
    var marker: Marker? = null

    fun rotateMarker(marker: Marker?, toRotation: Float) {
        // Calls made while a rotation is running are dropped, not queued.
        if (!isRotating) {
            isRotating = true
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, such as the main thread.
            val handler = Handler()
            val start = SystemClock.uptimeMillis()
            val startRotation: Float? = marker?.rotation
            val duration: Long = 100

            val interpolator = LinearInterpolator()

            Log.d("Bearing:", "$toRotation")

            handler.post(object : Runnable {
                override fun run() {
                    val elapsed: Long = SystemClock.uptimeMillis() - start
                    // LinearInterpolator returns its input, so t is elapsed/100. For a start of 0
                    // and a target of 90, 50 ms in gives t = 0.5 and a rotation of 45.
                    val t: Float = interpolator.getInterpolation(elapsed.toFloat() / duration)

                    val rot: Float = t * toRotation + (1 - t) * (startRotation ?: 0F)

                    if(marker!=null) {
                        // Only a value below -180 is halved: -200 becomes -100.
                        marker.rotation = if (-rot > 180) rot / 2 else rot
                    }
                    // The last frame can have t slightly above 1 (103 ms gives 1.03), so it lands
                    // just past the target.
                    if (t < 1.0) {
                        // Post again 10ms later.
                        handler.postDelayed(this, 10)
                    } else {
                        // Records the final rotation and clears the flag so the next call can
                        // start.
                        lastBearing = marker?.rotation ?: 0F
                        isRotating = false
                    }
                }
            })
        }
    }

    var isRotating = false
    @JvmField
    var lastBearing = 0F

    /**
     * Fixed starting positions for the source, destination and taxi markers.
     */
    val sourceLatLng = LatLng(25.32112137237894, 55.52037477493286)
    val destinationLatLng = LatLng(25.3331851, 55.417402)
    val taxiLatLng = LatLng(25.322214, 55.519451)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dummy_taxi)

        PlacesApi.initPlaces(this, true)

        Handler().postDelayed(DummyTaxiMapRunnable(this), 400)
    }

    override fun onMapReady(gMap: GoogleMap) {
        map = gMap

        val adapter = MapInfoWindowAdapter(this)
        map?.setInfoWindowAdapter(adapter)

        map?.setOnMarkerDragListener(TaxiMarkerDragListener(this))

        // Removes anything drawn before, so a repeated call does not duplicate the markers.
        map?.clear()

        val sourceMarkerOptions = MarkerOptions()
            .position(sourceLatLng)
            .title("Source")
        // The tags let code holding a Marker tell the two draggable markers apart. The taxi marker
        // gets neither a tag nor dragging.
        map?.addMarker(sourceMarkerOptions.icon(PlacesApi.startPointIcon).draggable(true))?.tag = "Source"

        val destinationMarkerOptions = MarkerOptions()
            .position(destinationLatLng)
            .title("Destination")
        map?.addMarker(destinationMarkerOptions.icon(PlacesApi.dropPointIcon).draggable(true))?.tag = "Destination"

        moveCameraTo(sourceLatLng)



        val vehicleMarkerOptions = MarkerOptions()
            .position(taxiLatLng)
            .title("Taxi")
        map?.addMarker(vehicleMarkerOptions.icon(PlacesApi.nearbyVehicleIcon))

        // This second move replaces the first, so the camera ends on the taxi.
        moveCameraTo(taxiLatLng)

        if(ConnectivityLiveData.isNetworkConnected()) {
            // The taxi is the origin and the source point is the destination, with no waypoints.
            val directionRequest = DirectionRequest(getString(R.string.google_maps_key),
                taxiLatLng,
                sourceLatLng,
                null)
            directionRequest.transportMode("driving")
            directionRequest.execute(TaxiRouteCallback(this))
        } else {
            MessageDialogs.instance.showConnectionError(this, null)
        }
    }

    /**
     * Gives the initial great-circle bearing in degrees clockwise from north. From (0,0) to (0,1),
     * y = sin(dLon) and x = 0, so atan2 gives 90, which is due east.
     */
    private fun computeBearing(start: LatLng, end: LatLng): Double {
        val PI = 3.14159

        val lat1 = start.latitude * PI / 180
        val long1 = start.longitude * PI / 180
        val lat2 = end.latitude * PI / 180
        val long2 = end.longitude * PI / 180

        var dLon = (long2 - long1)

        val y = Math.sin(dLon) * Math.cos(lat2)
        val x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) *
            Math.cos(lat2) * Math.cos(dLon)

        var brng = Math.atan2(y, x)

        brng = Math.toDegrees(brng)
        // atan2 gives -180 to 180. This maps -90 to 270, keeping the result in [0, 360).
        brng = (brng + 360) % 360

        return brng
    }

    private fun moveCameraTo(latLng: LatLng, zoom: Float = 15f){
        // Centers at once at the current zoom, then animates to the given zoom, 15 by default.
        map?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    /**
     * Lets the Java helpers call the private computeBearing through an activity instance.
     */
    companion object {
        /** The form the Java helpers (TaxiRouteCallback, TaxiMoveRunnable) call. */
        @JvmStatic
        fun computeBearing(activity: DummyTaxiActivity, start: LatLng, end: LatLng): Double =
            activity.computeBearing(start, end)
    }
}
