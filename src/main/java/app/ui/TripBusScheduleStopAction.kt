/*
 * Handles a tap on a bus schedule option by opening the trip planner bus schedule screen through
 * TripPlannerNavigator. It passes the schedule's addresses and date, a MainStopModel built from
 * the first route step, and the origin and destination coordinates and stop IDs. A single-step
 * option passes no route steps and empties the shared TripBusSchedule.routeSteps list. A
 * multi-step option passes the steps and the first route number, then refills that shared list
 * with them. An option with no steps does nothing.
 */
package app.ui

import app.ui.TripPlannerNavigator as ActivityNavigator
import app.ui.util.UiHelper
import com.google.android.gms.maps.model.LatLng
import com.quasarex.model.MainStopModel
import com.quasarex.model.RouteStep
import com.quasarex.model.TripBusSchedulePTMainStopModel
import com.quasarex.view.TripBusSchedule

class TripBusScheduleStopAction(
    private val schedule: TripBusSchedule
) : (TripBusSchedulePTMainStopModel) -> Unit {
    /**
     * The branch depends on the step count: exactly one, more than one, or zero, which falls
     * through both checks.
     */
    override fun invoke(model: TripBusSchedulePTMainStopModel) {
        if (model.routeSteps.size == 1) {
            // Here the filtered list is empty or holds the single step. So vehicleId is that
            // step's vehicleId only when tracking is enabled, and isExpandedView follows the same
            // flag.
            val list = model.routeSteps.filter { it.isVehicleTrackEnable }
            // This branch force-unwraps sourceLatLng, so a null origin throws here. The
            // destination comes from destPicked when it is set, and otherwise from toLat and toLng
            // parsed to Double.
            ActivityNavigator.startTripPlannerBusSchedule(
                schedule,
                schedule.fromAddressArg,
                schedule.fromToArg,
                schedule.dateArg,
                MainStopModel(
                    model.arrivalTime,
                    model.depatureTime,
                    model.durationTime.toString(),
                    model.routeSteps.get(0).routeId,
                    model.routeSteps.get(0).routeNumber,
                    model.routeSteps.get(0).routeTimeId ?: "",
                    model.ticketFare_Normal,
                    model.ticketFare_SayerCard,
                    model.routeSteps.get(0).isVehicleTrackEnable,
                    "${model.routeSteps.get(0).vehicleId}"
                ),
                schedule.fromAddressExtra,
                schedule.sourceLatLng!!,
                schedule.fromToAddress,
                schedule.sourcePicked?.stopName ?: "",
                schedule.previousLatLng,
                if (schedule.destPicked != null) LatLng(
                    schedule.destPicked?.latitude!!,
                    schedule.destPicked?.longitude!!
                ) else LatLng(schedule.toLat.toDouble(), schedule.toLng.toDouble()),
                routeSteps = null,
                fromStopID = schedule.sourcePicked?.stopFromID ?: "",
                toStopID = schedule.destPicked?.stopToID ?: "",
                vehicleId = if (list.isNotEmpty()) "${list.get(0).vehicleId}" else "",
                isExpandedView = list.isNotEmpty()
            )
            // Empties the shared companion list so it keeps no steps from an earlier multi-step
            // selection.
            TripBusSchedule.routeSteps.clear()
        } else if (model.routeSteps.size > 1) {
            // Any Throwable from building or starting the navigation is logged under the
            // schedule's tag. In that case the shared list is left unchanged, because the clear
            // and refill below are skipped.
            try {
                // The first tracked step supplies vehicleId. For steps [A untracked, B tracked
                // with vehicleId 7], vehicleId becomes "7" and isExpandedView is true.
                val list = model.routeSteps.filter { it.isVehicleTrackEnable }
                val isExpandedView = list.isNotEmpty()
                // The cast requires routeSteps to be an ArrayList at runtime; any other list type
                // throws and is caught below.
                ActivityNavigator.startTripPlannerBusSchedule(
                    schedule,
                    schedule.fromAddressArg,
                    schedule.fromToArg,
                    schedule.dateArg,
                    MainStopModel(
                        model.arrivalTime,
                        model.depatureTime,
                        model.durationTime.toString(),
                        model.routeSteps.get(0).routeId,
                        model.routeSteps.get(0).routeNumber,
                        model.routeSteps.get(0).routeTimeId ?: "",
                        model.ticketFare_Normal,
                        model.ticketFare_SayerCard,
                        model.routeSteps.get(0).isVehicleTrackEnable,
                        "${model.routeSteps.get(0).vehicleId}"
                    ),
                    schedule.fromAddressExtra,
                    schedule.sourceLatLng,
                    schedule.fromToAddress,
                    schedule.sourcePicked?.stopName ?: "",
                    schedule.previousLatLng,
                    if (schedule.destPicked != null) LatLng(
                        schedule.destPicked?.latitude!!,
                        schedule.destPicked?.longitude!!
                    ) else LatLng(schedule.toLat.toDouble(), schedule.toLng.toDouble()),
                    model.routeSteps.get(0).routeNumber,
                    model.routeSteps as ArrayList<RouteStep>,
                    fromStopID = schedule.sourcePicked?.stopFromID ?: "",
                    toStopID = if (schedule.destPicked != null) schedule.destPicked?.stopToID else "",
                    vehicleId = if (list.isNotEmpty()) "${list.get(0).vehicleId}" else "",
                    isExpandedView = isExpandedView
                )
                // Clearing before addAll makes the shared list hold exactly this model's steps,
                // instead of appending them after earlier ones.
                TripBusSchedule.routeSteps.clear()
                TripBusSchedule.routeSteps.addAll(model.routeSteps)
            } catch (exce: Throwable) {
                UiHelper.logErrorMessage(exce, UiHelper.newBuilder("setAdapterPt: exce=> "), schedule.tag)
            }
        }
    }
}
