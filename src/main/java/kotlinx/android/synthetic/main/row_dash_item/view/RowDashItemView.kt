// Replaces the Kotlin Android Extensions synthetic properties for layout row_dash_item (View receivers).
@file:Suppress("unused")

package kotlinx.android.synthetic.main.row_dash_item.view

import com.quasarex.R

val android.view.View.imgDashItem: android.widget.ImageView get() = findViewById(R.id.imgDashItem)
val android.view.View.linItem: android.widget.LinearLayout get() = findViewById(R.id.linItem)
val android.view.View.txtDashItem: android.widget.TextView get() = findViewById(R.id.txtDashItem)
