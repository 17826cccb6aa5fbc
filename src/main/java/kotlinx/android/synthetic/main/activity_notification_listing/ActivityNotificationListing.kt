// Replaces the Kotlin Android Extensions synthetic properties for layout activity_notification_listing.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_notification_listing

import com.quasarex.R

/**
 * Gives an Activity typed getters for the notification list, its shimmer placeholder and the
 * toolbar. Each read runs findViewById again on the activity's current content.
 */
val android.app.Activity.rvNotifications: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvNotifications)
val android.app.Activity.shimmerLayout: com.facebook.shimmer.ShimmerFrameLayout get() = findViewById(R.id.shimmerLayout)
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
