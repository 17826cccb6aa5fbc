/*
 * Shows every dashboard option held in SessionStore as a four-column animated grid under a toolbar
 * with a back arrow. Taps on grid items go to a DashboardOptionClickHandler built with this
 * activity, and the toolbar's home button goes back through onBackPressed.
 */
package com.quasarex.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import com.mlsdev.animatedrv.AnimatedRecyclerView
import com.quasarex.R
import app.ResourceIds
import app.places.LocaleUtils
import app.places.SessionStore
import app.places.ToolbarHelper
import app.ui.DashboardOptionClickHandler
import app.ui.adapter.DashboardAdapter

class MoreDashboardOptionsActivity : MyBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_dashboard_options)
        ToolbarHelper.setupToolbar(
            findViewById<Toolbar>(ResourceIds.toolbar),
            this,
            LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.nav_option_our_services),
            true,
            R.drawable.ic_back_navigation
        )

        var rvDashboard = findViewById<AnimatedRecyclerView>(ResourceIds.rvDashItemsMore)
        // Four columns per row, so ten options fill rows of 4, 4 and 2.
        rvDashboard.setLayoutManager(GridLayoutManager(this, 4))
        rvDashboard.adapter =
            DashboardAdapter(
                this,
                SessionStore.dashboardOptions,
                DashboardOptionClickHandler(
                    this
                )
            )

        // Called after the adapter is set so that the items run the layout animation on their
        // first layout pass.
        findViewById<AnimatedRecyclerView>(ResourceIds.rvDashItemsMore).scheduleLayoutAnimation()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Super is still called and its result returned even when the home button has been handled
        // here.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
