// Replaces the Kotlin Android Extensions synthetic properties for layout activity_dashboard.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_dashboard

import com.quasarex.R

/**
 * Gives an Activity typed getters for the dashboard screen's views. Each getter runs findViewById
 * by resource id every time it is read, and nothing is cached. The search covers the activity's
 * current content, so the getters work only after setContentView has set a layout that holds these
 * ids. The view type comes from the declared property type, so a view of another class under the
 * same id fails the cast when the getter runs.
 */
val android.app.Activity.bottomNavView: com.google.android.material.bottomnavigation.BottomNavigationView get() = findViewById(R.id.bottomNavView)
val android.app.Activity.btnDashBookNow: android.widget.Button get() = findViewById(R.id.btnDashBookNow)
val android.app.Activity.drawerLayout: androidx.drawerlayout.widget.DrawerLayout get() = findViewById(R.id.drawerLayout)
/**
 * This getter is typed as a plain View, so a view of any class under this id matches, and callers
 * get only View members without a cast.
 */
val android.app.Activity.finesDashboard: android.view.View get() = findViewById(R.id.finesDashboard)
val android.app.Activity.imgHeader: android.widget.ImageView get() = findViewById(R.id.imgHeader)
val android.app.Activity.licenseDashboard: android.view.View get() = findViewById(R.id.licenseDashboard)
val android.app.Activity.navigationDrawer: com.google.android.material.navigation.NavigationView get() = findViewById(R.id.navigationDrawer)
val android.app.Activity.nocDashboard: android.view.View get() = findViewById(R.id.nocDashboard)
val android.app.Activity.optionDashboardLayout: android.widget.LinearLayout get() = findViewById(R.id.optionDashboardLayout)
val android.app.Activity.rvDashItems: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvDashItems)
val android.app.Activity.trackPermissionDashboard: android.view.View get() = findViewById(R.id.trackPermissionDashboard)
val android.app.Activity.txtDashTaxiBookHeader: android.widget.TextView get() = findViewById(R.id.txtDashTaxiBookHeader)
val android.app.Activity.txtDashTaxiBookSubHeader: android.widget.TextView get() = findViewById(R.id.txtDashTaxiBookSubHeader)
val android.app.Activity.txtLatestNewsTitle: android.widget.TextView get() = findViewById(R.id.txtLatestNewsTitle)
val android.app.Activity.txtViewAll: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.txtViewAll)
/**
 * Other packages here declare the same name for the same id. Importing two of them into one file
 * makes the name ambiguous.
 */
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val android.app.Activity.shimmerLayout: com.facebook.shimmer.ShimmerFrameLayout get() = findViewById(R.id.shimmerLayout)
val android.app.Activity.viewPagerLatestNews: androidx.viewpager2.widget.ViewPager2 get() = findViewById(R.id.viewPagerLatestNews)
