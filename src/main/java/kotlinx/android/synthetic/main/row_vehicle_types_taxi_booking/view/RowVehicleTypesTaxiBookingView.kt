// Replaces the Kotlin Android Extensions synthetic properties for layout row_vehicle_types_taxi_booking (View receivers).
@file:Suppress("unused")

package kotlinx.android.synthetic.main.row_vehicle_types_taxi_booking.view

import com.quasarex.R

/**
 * Every read repeats the subtree search under the receiver, so a binder that touches these
 * properties pays one lookup per access.
 */
val android.view.View.imgVehicleType: android.widget.ImageView get() = findViewById(R.id.imgVehicleType)
/**
 * The row's container, typed as LinearLayout, as found under the receiver by its id.
 */
val android.view.View.linItem: android.widget.LinearLayout get() = findViewById(R.id.linItem)
val android.view.View.txtVehicleTypeEstFare: android.widget.TextView get() = findViewById(R.id.txtVehicleTypeEstFare)
val android.view.View.txtVehicleTypeName: android.widget.TextView get() = findViewById(R.id.txtVehicleTypeName)
