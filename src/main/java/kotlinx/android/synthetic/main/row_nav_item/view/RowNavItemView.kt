// Replaces the Kotlin Android Extensions synthetic properties for layout row_nav_item (View receivers).
@file:Suppress("unused")

package kotlinx.android.synthetic.main.row_nav_item.view

import com.quasarex.R

/**
 * Each getter calls findViewById on its receiver at every read and caches nothing. The receiver
 * must be an inflated row of this layout, or a view that contains one.
 */
val android.view.View.imgDropDown: android.widget.ImageView get() = findViewById(R.id.imgDropDown)
val android.view.View.imgNavDrawerItem: android.widget.ImageView get() = findViewById(R.id.imgNavDrawerItem)
val android.view.View.relItem: android.widget.RelativeLayout get() = findViewById(R.id.relItem)
val android.view.View.txtNavDrawerItem: android.widget.TextView get() = findViewById(R.id.txtNavDrawerItem)
/**
 * Typed as a plain View, so callers get only generic View methods, such as visibility, on this
 * divider.
 */
val android.view.View.viewBottomLine: android.view.View get() = findViewById(R.id.viewBottomLine)
