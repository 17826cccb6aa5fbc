/*
 * Binds each bus trip option into a row with arrival and departure times, trip duration, fare, a
 * direct-route badge and a horizontal strip of route steps. The adapter-wide duration string is
 * set from outside and decides for every row whether the walking summary is hidden, shows only the
 * steps, or shows the localized text. Row taps and taps on the tracking area both go to
 * BusTrackingClickListener, which gets the holder and can reach this adapter through it.
 */
package app.ui.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.places.LocaleUtils
import com.quasarex.R
import com.quasarex.model.RouteStep
import com.quasarex.model.TripBusSchedulePTMainStopModel
import kotlinx.android.synthetic.main.row_bus_schedule_pt.view.*
import unnamed.BusTrackingClickListener

class BusScheduleTripAdapter(
    val activity: Activity,
    var onClick: (TripBusSchedulePTMainStopModel) -> Unit,
    val stops: ArrayList<TripBusSchedulePTMainStopModel>,
    val source: String,
    val destination: String
) :
    RecyclerView.Adapter<BusScheduleTripAdapter.BusScheduleViewHolder>() {

    /**
     * Shared by all rows rather than stored per trip, and read at bind time, so a new value shows
     * only in rows bound after it changes. Empty hides the summary and "0" hides the walk path.
     */
    @JvmField var duration: String = ""

    override fun getItemCount(): Int {
        return stops.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusScheduleViewHolder {
        return BusScheduleViewHolder(
            LayoutInflater.from(activity)
                .inflate(R.layout.row_bus_schedule_pt, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BusScheduleViewHolder, position: Int) {


        val model = stops[position]

        holder.itemView.setOnClickListener(BusTrackingClickListener(0, holder, model))

        holder.itemView.apply {
            txtArrivalTime.text = model.ArrivalTime
            txtDepartTime.text = model.DepatureTime
            durationTxt.text = model.DurationTime.toString()
            txtFarePrice.text = "AED " + model.TicketFare_Normal
            directTxt.visibility = if (model.RouteDirction == "Direct") {
                View.VISIBLE
            } else {
                View.GONE
            }

            shimmerLayoutDuration.visibility = View.GONE
            durationTxt.visibility = View.VISIBLE
            walkPathView.visibility = View.VISIBLE

            if (duration == "") {
                durationAndSteps.visibility = View.GONE
                walkIcon.visibility = View.GONE
                shimmerLayout.visibility = View.GONE
                shimmerLayout.startShimmer()
            } else if (duration == "0") {
                walkPathView.visibility = View.GONE
                walkIcon.visibility = View.GONE
            } else {
                durationAndSteps.visibility = View.VISIBLE
                walkPathView.visibility = View.VISIBLE
                walkIcon.visibility = View.VISIBLE
                shimmerLayout.stopShimmer()
                // Translate the duration units for the Arabic locale
                val finalDuration = if (LocaleUtils.isArabicLocale()) {
                    // Longer words are replaced before their prefixes, so "hours" is never turned
                    // into the translation of "hour" followed by a stray "s". For example, "1 hour
                    // 20 mins" becomes the two translated units with the numbers kept. Matching
                    // ignores case.
                    duration.replace("hours", "ساعات", true)
                        .replace("hour", "ساعه", true)
                        .replace("mins", "دقائق", true)
                        .replace("min", "دقيقة", true)
                        .replace("days", "أيام", true)
                        .replace("day", "يوم", true)
                } else {
                    duration
                }
                shimmerLayout.visibility = View.GONE
                Log.e("BusSchedTripAdapterPt", "bind: duration==> $finalDuration")
                durationAndSteps.text = finalDuration
            }

            routeRecycler.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            // Each trip row gets its own RouteStepAdapter over that trip's steps, laid out
            // horizontally.
            routeRecycler.adapter = RouteStepAdapter(
                activity,
                model.RouteSteps as ArrayList<RouteStep>
            )


            // Only steps with IsVehicleTrackEnable set are collected, and this list, which may be
            // empty, is handed to the tracking click listener.
            val routeTrackList: ArrayList<RouteStep> = ArrayList()
            for (step in model.RouteSteps) {
                if (step.IsVehicleTrackEnable)
                    routeTrackList.add(step)
            }
            trakLay.visibility = View.GONE


            trakLay.setOnClickListener(
                BusTrackingClickListener(1, holder, routeTrackList)
            )

        }
    }

    /**
     * Inner so that each holder carries a reference to the adapter that created it.
     */
    inner class BusScheduleViewHolder(val v: View) : RecyclerView.ViewHolder(v) {
        // the adapter that created this holder, read by BusTrackingClickListener
        val adapter: BusScheduleTripAdapter get() = this@BusScheduleTripAdapter
    }
}
