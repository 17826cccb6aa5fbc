/*
 * Responds to button clicks on a bus schedule detail fragment; kind chooses the action, and owner
 * is cast to that fragment. Kind 0 opens bus tracking for the fragment's vehicle, and kind 2 opens
 * route details. Kind 1 shows progress and asks the journey planner view model for a share link,
 * built from the trip's stops, coordinates, time and route. Any other kind does nothing.
 */
package unnamed

import android.view.View
import com.quasarex.model.UserModel
import com.quasarex.view.JourneyPlannerBusTrackingActivity
import com.quasarex.view.TripPlannerBusScheduleActivity
import com.quasarex.view.TripRouteDetailActivity
import app.ui.screens.BusScheduleDetailFragment
import app.dialog.ProgressDialogs
import app.places.AppSession
import app.places.LocaleUtils
import org.jetbrains.anko.startActivity
import java.util.Locale

class RouteActionClickListener(
    private val kind: Int,
    private val owner: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            2 -> {  // Route details
                val fragment = owner as BusScheduleDetailFragment
                // The route id comes from the selected schedule model, and the stop names come
                // from the fragment, each passed as an extra under the key shown.
                fragment.act.startActivity<TripRouteDetailActivity>(
                    Pair("ROUTE_ID", fragment.selectedModel.routeId),
                    Pair("SOURCE_NAME", fragment.sourceStopName),
                    Pair("DEST_NAME", fragment.destPlaceName),
                )
            }

            1 -> {  // Share Trip
                val fragment = owner as BusScheduleDetailFragment
                val activity = fragment.act
                ProgressDialogs.showProgress(activity)
                val map = HashMap<String, String>()
                // The language code is trimmed and lowercased with the English locale, so the
                // result does not depend on the device locale's casing rules.
                map["Lang"] = LocaleUtils.getLanguageCode().trim().lowercase(Locale.ENGLISH)
                // An empty user id is sent as "0", while a missing user model or id is sent as an
                // empty string.
                map["UserID"] = if (UserModel.liveDataUserModel.value?.userId == "") "0" else (
                        UserModel.liveDataUserModel.value?.userId ?: ""
                        )
                map["Mode"] = AppSession.journeyMode.toString()
                map["StopFromID"] = fragment.stopFromId
                map["StopToID"] = fragment.stopToId
                // Without a picked location, fall back to the first stop of the first schedule
                map["StopFromLat"] = (fragment.sourceLatLng?.latitude
                    ?: TripPlannerBusScheduleActivity.busScheduleDetails.first().result?.first()?.latitude).toString()
                map["StopFromLng"] = (fragment.sourceLatLng?.longitude
                    ?: TripPlannerBusScheduleActivity.busScheduleDetails.first().result?.first()?.longitude).toString()
                // Without a picked location, fall back to the last stop of the last schedule
                map["StopToLat"] = (fragment.destLatLng?.latitude
                    ?: TripPlannerBusScheduleActivity.busScheduleDetails.last().result?.last()?.latitude).toString()
                map["StopToLng"] = (fragment.destLatLng?.longitude
                    ?: TripPlannerBusScheduleActivity.busScheduleDetails.last().result?.last()?.longitude).toString()
                map["BusTime"] = fragment.sourceTimeText
                map["RouteId"] = fragment.selectedModel.routeId
                map["RouteTimeId"] = fragment.selectedModel.routeTimeId

                // The fragment's requestHolder is passed with the "ShareLink" tag, and this
                // listener does not close the progress dialog it opened above.
                fragment.journeyPlannerVM.shareLink(
                    activity,
                    map,
                    "ShareLink",
                    fragment.requestHolder,
                )
            }

            // After the first cast owner is smart-cast, so the vehicle id and stop names are read
            // from the same fragment, with the vehicle id sent as text.
            0 -> {  // Track Bus
                (owner as BusScheduleDetailFragment).act
                    .startActivity<JourneyPlannerBusTrackingActivity>(
                        Pair("VEHICLE_ID", owner.vehicleId.toString()),
                        Pair("SOURCE_NAME", owner.sourceStopName),
                        Pair("DESTINATION_NAME", owner.destPlaceName),
                    )
            }
        }
    }
}
