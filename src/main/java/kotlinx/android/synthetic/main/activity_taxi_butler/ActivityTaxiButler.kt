// Replaces the Kotlin Android Extensions synthetic properties for layout activity_taxi_butler.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_taxi_butler

import com.quasarex.R

val android.app.Activity.imgWalking: android.widget.ImageView get() = findViewById(R.id.imgWalking)
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val android.app.Activity.cardDistanceTime: androidx.cardview.widget.CardView get() = findViewById(R.id.cardDistanceTime)
