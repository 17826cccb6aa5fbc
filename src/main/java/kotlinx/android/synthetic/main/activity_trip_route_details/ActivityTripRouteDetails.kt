// Replaces the Kotlin Android Extensions synthetic properties for layout activity_trip_route_details.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_trip_route_details

import com.quasarex.R

/**
 * Gives an Activity typed getters for the from and to texts, the swap image and the toolbar. The
 * two value getters look up separate ids, and each read fetches the view from the current content
 * again.
 */
val android.app.Activity.imgSwap: android.widget.ImageView get() = findViewById(R.id.imgSwap)
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val android.app.Activity.txtFromValue: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.txtFromValue)
val android.app.Activity.txtToValue: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.txtToValue)
