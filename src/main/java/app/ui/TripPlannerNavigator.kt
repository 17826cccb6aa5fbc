package app.ui

import android.app.Activity
import app.places.ActivityNavigator
import com.google.android.gms.maps.model.LatLng
import com.quasarex.model.MainStopModel
import com.quasarex.model.RouteStep

/**
 * The Kotlin form of ActivityNavigator.openTripPlannerBusSchedule that the schedule rows call,
 * with its named and defaulted arguments: routeOne defaults to null, the stop ids and vehicle id
 * are passed by name, and isExpandedView is whether live tracking is available.
 */
object TripPlannerNavigator {
    fun startTripPlannerBusSchedule(
        act: Activity,
        strFrom: String,
        strTo: String,
        strDate: String,
        mainStopModel: MainStopModel,
        durationAndSteps: String?,
        sourceAddressPicked: LatLng?,
        destPlaceName: String?,
        sourceStopName: String,
        cLatLngMain: LatLng?,
        destinationLatLng: LatLng?,
        routeOne: String? = null,
        routeSteps: ArrayList<RouteStep>? = null,
        fromStopID: String,
        toStopID: String?,
        vehicleId: String,
        isExpandedView: Boolean
    ) {
        ActivityNavigator.instance.openTripPlannerBusSchedule(
            act, strFrom, strTo, strDate, mainStopModel, durationAndSteps, sourceAddressPicked, destPlaceName,
            sourceStopName, cLatLngMain, destinationLatLng, routeOne, routeSteps, fromStopID, toStopID, vehicleId,
            isExpandedView
        )
    }
}
