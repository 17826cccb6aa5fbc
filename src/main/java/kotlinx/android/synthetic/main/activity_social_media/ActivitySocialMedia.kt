// Replaces the Kotlin Android Extensions synthetic properties for layout activity_social_media.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_social_media

import com.quasarex.R

val android.app.Activity.tabLayout: com.google.android.material.tabs.TabLayout get() = findViewById(R.id.tabLayout)
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val android.app.Activity.viewPager: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.viewPager)
