// Replaces the Kotlin Android Extensions synthetic properties for layout activity_my_trips.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_my_trips

import com.quasarex.R

val android.app.Activity.rvMyTrips: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvMyTrips)
val android.app.Activity.shimmerLayoutMyTrips: com.facebook.shimmer.ShimmerFrameLayout get() = findViewById(R.id.shimmerLayoutMyTrips)
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
