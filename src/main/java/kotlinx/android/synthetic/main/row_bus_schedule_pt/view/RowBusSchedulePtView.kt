// Replaces the Kotlin Android Extensions synthetic properties for layout row_bus_schedule_pt (View receivers).
@file:Suppress("unused")

package kotlinx.android.synthetic.main.row_bus_schedule_pt.view

import com.quasarex.R

/**
 * Gives a View typed getters for the bus schedule row: times, fare, duration, the route list,
 * walking parts and two shimmer placeholders. View.findViewById searches the receiver and its
 * descendants, so the getters are read on the inflated row. Each read repeats that search, and a
 * bind method pays that cost for every getter it calls.
 */
val android.view.View.directTxt: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.directTxt)
val android.view.View.durationAndSteps: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.durationAndSteps)
val android.view.View.durationTxt: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.durationTxt)
/**
 * This list is nested inside the row and found under the row view, so each row reaches its own
 * instance.
 */
val android.view.View.routeRecycler: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.routeRecycler)
/**
 * shimmerLayout and shimmerLayoutDuration have separate ids, so each placeholder is started or
 * stopped on its own.
 */
val android.view.View.shimmerLayout: com.facebook.shimmer.ShimmerFrameLayout get() = findViewById(R.id.shimmerLayout)
val android.view.View.shimmerLayoutDuration: com.facebook.shimmer.ShimmerFrameLayout get() = findViewById(R.id.shimmerLayoutDuration)
val android.view.View.trakLay: android.widget.LinearLayout get() = findViewById(R.id.trakLay)
val android.view.View.txtArrivalTime: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.txtArrivalTime)
val android.view.View.txtDepartTime: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.txtDepartTime)
val android.view.View.txtFarePrice: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.txtFarePrice)
val android.view.View.walkIcon: android.widget.ImageView get() = findViewById(R.id.walkIcon)
val android.view.View.walkPathView: android.widget.LinearLayout get() = findViewById(R.id.walkPathView)
