/*
 * Shows the loaded bus schedule: when screen.model already holds its stop list, it hides the
 * loading shimmer, binds that list to the schedule recycler view and replays its layout animation.
 * While the list is null, nothing happens.
 */
package app.ui

import app.ResourceIds
import app.places.ScreenHelper
import app.ui.adapter.BusStopAdapter
import com.mlsdev.animatedrv.AnimatedRecyclerView
import com.quasarex.model.BusMainStopModel

class BusScheduleRunnable(val screen: BusStopsLogTask) : Runnable {

    override fun run() {
        if (screen.model.arrayBusMainStopModel != null) {
            com.quasarex.view.BusScheduleActivity.hideShimmer(screen.observer.activity)
            val rvBusSchedule = screen.observer.activity.findViewById<AnimatedRecyclerView>(ResourceIds.rvBusSchedule)
            // The expand callback stores each row's expanded flag in the shared model list, so an
            // adapter built later from that list keeps it.
            rvBusSchedule.adapter = BusStopAdapter(
                screen.observer.activity,
                screen.model.arrayBusMainStopModel!! as ArrayList<BusMainStopModel>
            ) { n, expand ->
                screen.model.arrayBusMainStopModel?.get(n)?.isExpanded = expand
            }
            screen.observer.activity.findViewById<AnimatedRecyclerView>(ResourceIds.rvBusSchedule).scheduleLayoutAnimation()
        }
    }
}
