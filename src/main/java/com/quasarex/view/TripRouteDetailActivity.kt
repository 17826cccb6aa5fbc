/*
 * Shows the stops of one route on a map and lets a caller draw either the going or the return
 * direction. onCreate reads the route from a serialized TripRoutesResult extra, or from separate
 * string extras when that is absent, fills the from/to labels and attaches the swap listener and
 * the view model observers. After 400 ms on the main thread it posts TripRouteMapRunnable. Once
 * the map is ready, onMapReady asks JourneyPlannerVM for the route's stops, tagged with this
 * class's tag and tied to the shared disposables that onDestroy clears. drawRoutesOnMap then
 * renders whichever of goingRoutes or returnRoutes is chosen.
 */
package com.quasarex.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.quasarex.R
import com.quasarex.model.RoutesMapResult
import com.quasarex.model.TripRoutesResult

import app.dialog.ProgressDialogs
import app.places.AppSession
import app.places.LocaleUtils
import app.places.PlacesApi as PlacesHelper
import app.places.ToolbarHelper
import app.ui.RoutesMapObserver
import app.ui.TripRouteErrorObserver
import app.ui.TripRouteMapRunnable
import app.ui.TripRouteSwapClickListener
import app.ui.adapter.CustomInfoWindowAdapter
import app.viewmodel.JourneyPlannerVM

import kotlinx.android.synthetic.main.activity_trip_route_details.*

import java.util.HashMap
import java.util.Locale

class TripRouteDetailActivity : MyBaseActivity(),OnMapReadyCallback{
    lateinit var journeyPlannerVM : JourneyPlannerVM
    /**
     * Stays null until onMapReady runs, and drawRoutesOnMap does nothing while it is null.
     */
    var map: GoogleMap? = null
    @JvmField var isRouteDrawn = false
    lateinit var model: TripRoutesResult
    val disposables = io.reactivex.disposables.CompositeDisposable()

    @JvmField var goingRoutes : ArrayList<RoutesMapResult> = ArrayList<RoutesMapResult>()
    @JvmField var returnRoutes : ArrayList<RoutesMapResult> = ArrayList<RoutesMapResult>()

    /**
     * Serves both as the request tag passed to fetchRoutesStops and as the log tag in the info
     * window callbacks.
     */
    @JvmField val tag = "TripRouteFragment"

    /**
     * If neither the MODEL extra nor ROUTE_ID is supplied, this stays empty and the stops request
     * is sent with an empty RouteId.
     */
    var routeId: String = ""
    @JvmField var sourceName: String = ""
    @JvmField var destName: String = ""

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        val params = HashMap<String, String>()
        // Lowercasing with Locale.ENGLISH keeps the code independent of the device locale, where
        // rules such as Turkish dotted and dotless i would change the letters.
        params["Lang"] = LocaleUtils.getLanguageCode().toLowerCase(Locale.ENGLISH)
        params["RouteId"] = routeId
        params["Mode"] = AppSession.journeyMode.toString()
        // The progress dialog is shown here before the request, and nothing in this class hides
        // it.
        ProgressDialogs.showProgress(this)
        journeyPlannerVM.fetchRoutesStops(this, params, tag, disposables)
    }

    // The view lookup the Java swap listener calls, in the name the synthetic-view cache had.
    @JvmName("_\$_findCachedViewById") fun findCachedViewById(id: Int): android.view.View? = findViewById(id)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->  {
                onBackPressed()
            }
        }
        // Home triggers onBackPressed, but the result still comes from super, so this method does
        // not itself consume the event.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_route_details)

        ToolbarHelper.setupToolbar(toolbar,this,getString(R.string.routes),true)


        journeyPlannerVM = ViewModelProvider(this)[JourneyPlannerVM::class.java]


        // When present, the MODEL extra takes precedence over the separate extras; a value of
        // another serializable type would make the cast throw.
        if (intent.getSerializableExtra("MODEL")!=null) {
            model = intent.getSerializableExtra("MODEL") as TripRoutesResult
        }

        // The isInitialized check is needed because the lateinit model is only assigned when the
        // MODEL extra exists, and reading it otherwise would throw.
        if(::model.isInitialized) {
            sourceName = model.routeStartName
            destName = model.routeEndName
            routeId = model.routeId.toString()
        }else{
            sourceName = intent.getStringExtra("SOURCE_NAME") ?: ""
            destName = intent.getStringExtra("DEST_NAME") ?: ""
            routeId = intent.getStringExtra("ROUTE_ID") ?: ""
        }

        imgSwap.setOnClickListener(
                TripRouteSwapClickListener(
                this
        ))

        txtFromValue.text=sourceName
        txtToValue.text=destName

        journeyPlannerVM.routesStopsResponse.observe(this,
           RoutesMapObserver<Any?>(
                this
        ))

        journeyPlannerVM.routesStopsError.observe(this,
           TripRouteErrorObserver<Any?>(
                this
        ))

        val trip_route_map = TripRouteMapRunnable(this)

        val handler = Handler(Looper.getMainLooper())
        // The handler is local, so this delayed post runs once on the main thread 400 ms after
        // onCreate.
        handler.postDelayed(trip_route_map,400)


    }

    override fun onDestroy() {
        // Clearing the disposables ends any work still tied to them before the activity is torn
        // down.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Passing true draws goingRoutes with a blue line and bus-shelter pins, and passing false
     * draws returnRoutes in red with return pins. The map is cleared first, so only one direction
     * is visible at a time. Stops are joined in list order.
     */
    fun drawRoutesOnMap(drawGoing:Boolean) {
        PlacesHelper.initPlaces(this, true)
        if (map != null) {
            // A single MarkerOptions is reused, and each loop pass overwrites position, title,
            // snippet and icon before calling addMarker.
            val markerOptions = MarkerOptions()
            val polylineOptions = PolylineOptions()
            polylineOptions.width(5f)
            map?.clear()
            if (drawGoing) {
                for (routesModel in goingRoutes) {
                    polylineOptions.color(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.colorMainBlue
                        )
                    )
                    polylineOptions.add(
                        LatLng(
                            routesModel.latitude.toDouble(),
                            routesModel.longitude.toDouble()
                        )
                    )
                    markerOptions.position(
                        LatLng(
                            routesModel.latitude.toDouble(),
                            routesModel.longitude.toDouble()
                        )
                    ).title(routesModel.stopName).snippet(
                        routesModel.stopId.toString() + "//" +
                                routesModel.stopNumber + "//"
                                + (routesModel.routeNumber
                            ?: "") + "//-"
                    ).icon(
                        BitmapDescriptorFactory.fromBitmap(
                            PlacesHelper.getBitmapFromDrawable(
                                this@TripRouteDetailActivity, R.drawable.ic_pin_bus_shelter
                            )
                        )
                    )
                    map?.addMarker(markerOptions)
                }
                map?.addPolyline(polylineOptions)

            } else {
                // This shadows the outer polylineOptions with a fresh one for the return line.
                val polylineOptions = PolylineOptions()
                polylineOptions.width(5f)
                for (routesModel in returnRoutes) {
                    polylineOptions.color(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.colorRedRegister
                        )
                    )
                    polylineOptions.add(
                        LatLng(
                            routesModel.latitude.toDouble(),
                            routesModel.longitude.toDouble()
                        )
                    )
                    markerOptions.position(
                        LatLng(
                            routesModel.latitude.toDouble(),
                            routesModel.longitude.toDouble()
                        )
                    ).title(routesModel.stopName)
                        .snippet(
                            routesModel.stopId.toString() + "//" + routesModel.stopNumber + "//" + (routesModel.routeNumber
                                ?: "") + "//-"
                        )
                        .icon(
                            BitmapDescriptorFactory.fromBitmap(
                                PlacesHelper.getBitmapFromDrawable(
                                    this@TripRouteDetailActivity, R.drawable.ic_pin_return_bus_shelter
                                )

                            )
                        )
                    map?.addMarker(markerOptions)
                }
                map?.addPolyline(polylineOptions)

            }

            // A new adapter is installed on every draw, and both of its selection callbacks only
            // log the chosen stop.
            map?.setInfoWindowAdapter(CustomInfoWindowAdapter(this, object : CustomInfoWindowAdapter.InfoWindowListener {
                override fun onStartFromSelected(sourceName: String, sourceId: String) {
                    Log.e(tag,"selectSource: $sourceName, $sourceId")
                }

                override fun onSetAsDestination(destName: String, destId: String) {
                    Log.e(tag,"selectDest: $destName, $destId")

                }

            }, false))



            // With no return stops or no going stops the camera is never moved. Otherwise it
            // centres on the first going stop.
            if (returnRoutes.isEmpty() || goingRoutes.isEmpty()) {
                return
            }
            // This local model shadows the activity's model field and holds the first going stop,
            // which becomes the camera target.
            val model = goingRoutes[0]

            // Enabling the my-location layer needs the fine-location grant, or the map throws a
            // SecurityException. Without the grant the camera is left where it was.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // This turns off the built-in recenter button while the location dot stays
                // visible.
                map?.uiSettings?.isMyLocationButtonEnabled = false
                map?.isMyLocationEnabled = true
                val currentLocation = LatLng(model.latitude.toDouble(), model.longitude.toDouble())
                val cameraPosition = CameraPosition.Builder().target(currentLocation)
                    .zoom(15f)               // Set map zoom level
                    .build()

                map?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            }
        }

    }

}
