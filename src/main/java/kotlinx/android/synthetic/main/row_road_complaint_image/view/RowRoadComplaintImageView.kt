// Replaces the Kotlin Android Extensions synthetic properties for layout row_road_complaint_image (View receivers).
@file:Suppress("unused")

package kotlinx.android.synthetic.main.row_road_complaint_image.view

import com.quasarex.R

val android.view.View.imgPickImage: android.widget.ImageView get() = findViewById(R.id.imgPickImage)
val android.view.View.imgRoadImage: android.widget.ImageView get() = findViewById(R.id.imgRoadImage)
val android.view.View.imgRoadImageDelete: android.widget.ImageView get() = findViewById(R.id.imgRoadImageDelete)
val android.view.View.relMainImage: android.widget.RelativeLayout get() = findViewById(R.id.relMainImage)
