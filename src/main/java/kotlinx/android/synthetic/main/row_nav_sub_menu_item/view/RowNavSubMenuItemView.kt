// Replaces the Kotlin Android Extensions synthetic properties for layout row_nav_sub_menu_item (View receivers).
@file:Suppress("unused")

package kotlinx.android.synthetic.main.row_nav_sub_menu_item.view

import com.quasarex.R

/**
 * Like its neighbours, this getter looks up the id under the receiver anew on each read. Code that
 * reads it often repeats the search each time.
 */
val android.view.View.imgNavDrawerItemSubMenu: android.widget.ImageView get() = findViewById(R.id.imgNavDrawerItemSubMenu)
val android.view.View.relItemSubMenu: android.widget.RelativeLayout get() = findViewById(R.id.relItemSubMenu)
/**
 * The declared type is AppCompatTextView, so the view the layout gives this id must be that widget
 * or a subclass of it.
 */
val android.view.View.txtNavDrawerItemSubMenu: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.txtNavDrawerItemSubMenu)
val android.view.View.viewBottomLineSubMenu: android.view.View get() = findViewById(R.id.viewBottomLineSubMenu)
