// Replaces the Kotlin Android Extensions synthetic properties for layout activity_trip_bus_schedule_detail.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_trip_bus_schedule_detail

import com.quasarex.R

/**
 * Gives an Activity typed getters for this screen's toolbar, tab layout, pager and image. The
 * names tabLayout, viewPager and toolbar are reused in other packages, so only one such package
 * can be imported per file.
 */
val android.app.Activity.addMyTool: android.widget.ImageView get() = findViewById(R.id.addMyTool)
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val android.app.Activity.tabLayout: com.google.android.material.tabs.TabLayout get() = findViewById(R.id.tabLayout)
val android.app.Activity.viewPager: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.viewPager)
