/*
 * Hosts one NocInputFragment, built from the launching intent's title, mode and option extras, in
 * the frame container under a toolbar with an up arrow. A result with request code 53 and
 * RESULT_OK asks PlacesApi.findCurrentPlace for the current place and hands it to that fragment's
 * onPlaceSelected. Back presses close the activity once the back stack holds one entry or none.
 */
package com.quasarex.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.quasarex.R
import app.places.FragmentSwitcher
import app.places.LocaleUtils
import app.places.PlacesApi
import app.places.ToolbarHelper
import app.ui.screens.NocInputFragment

class CompletionCertificateActivity : MyBaseActivity() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(resultCode) {
            Activity.RESULT_OK -> {
                when(requestCode){
                    53 ->{
                        // Assumes the container holds a NocInputFragment: any other fragment, or
                        // none, makes this cast throw.
                        val findFragmentById = supportFragmentManager.findFragmentById(R.id.frameContainer)
                         as NocInputFragment
                        PlacesApi.findCurrentPlace(this, findFragmentById::onPlaceSelected)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        when (supportFragmentManager.backStackEntryCount) {
            // With one entry or none, popping would leave an empty container, so the activity
            // closes instead.
            0, 1 ->{
                finish()
            }
            else ->{
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_completion_certificate)

        val toolbarTitle = intent?.extras?.getString("Title") ?:
                LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.completion_certificate_title)
        // getInt gives 0 for a missing key, so mode falls back to 6 only when the intent has no
        // extras at all; the option defaults to 0 either way.
        val tollTagMode = intent?.extras?.getInt("SelectedNocMode") ?: 6
        val tollTagOption = intent?.extras?.getInt("SelectedNocOption") ?: 0

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        ToolbarHelper.setupToolbar(toolbar, this, toolbarTitle, true)

        Log.d("OnCreate", "Completion")

        val fragmentSwitcher = FragmentSwitcher(this, "replace")
        val nocInputFragment = NocInputFragment.create(
            tollTagMode, tollTagOption, "{}")
        fragmentSwitcher.showFragment(
            nocInputFragment, true, supportFragmentManager, null)

    }

    /**
     * The up arrow goes through onBackPressed so it follows the same back-stack rule.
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
