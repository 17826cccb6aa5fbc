/*
 * Shows a titled menu of four option rows, and every row only shows a toast saying the feature
 * will be available. The title must come in the intent's "Title" extra, and the toolbar's up arrow
 * acts as back.
 */
package com.quasarex.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.quasarex.R
import app.places.ToolbarHelper

class DashboardOptionActivity : MyBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard_options)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        // Throws if the launching intent has no "Title" string extra.
        val title = intent.getStringExtra("Title")!!
        ToolbarHelper.setupToolbar(toolbar, this, title, true)

        // All four rows share this listener, so tapping any of them gives the same toast.
        val sampleAlertListener = View.OnClickListener {
            val customToast = getString(R.string.feature_will_be_avalable)
            Toast.makeText(this, customToast, Toast.LENGTH_SHORT).show()
        }

        findViewById<RelativeLayout>(R.id.pendingPaymentsRelative).setOnClickListener(sampleAlertListener)
        findViewById<RelativeLayout>(R.id.newTicketRelative).setOnClickListener(sampleAlertListener)
        findViewById<RelativeLayout>(R.id.actionRequiredRelative).setOnClickListener(sampleAlertListener)
        findViewById<RelativeLayout>(R.id.inProgressTicketsRelative).setOnClickListener(sampleAlertListener)
    }

    /**
     * The home arrow is handled as a back press, then passed on to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
