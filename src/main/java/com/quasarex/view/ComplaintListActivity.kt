/*
 * Hosts the complaint flow. It reads a title and four mode values from the launching intent, sets
 * up the toolbar, and shows ComplaintInstructionsFragment with those values as arguments. Back
 * presses are intercepted so that an open search bar in a RoadComplaintTypeFragment closes before
 * the screen navigates. Once the back stack is empty, the toolbar returns to the activity title
 * without the up arrow. The latest created instance is published through a weak reference.
 */
package com.quasarex.view

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.quasarex.R
import com.quasarex.view.customViews.MyEditTextRegular
import app.ResourceIds
import app.ui.screens.ComplaintInstructionsFragment
import app.ui.screens.RoadComplaintTypeFragment
import app.places.FragmentSwitcher
import app.places.LocaleUtils
import app.places.ToolbarHelper
import java.lang.ref.WeakReference

class ComplaintListActivity : MyBaseActivity() {

    /**
     * Set in onCreate and used again by onBackPressed to restore the toolbar header.
     */
    private lateinit var strTitle: String
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    companion object {
        // Points at the most recently created instance without keeping it in memory. It is never
        // cleared here, so get() can return null once that activity is collected.
        var instance: WeakReference<ComplaintListActivity>? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complaint_list)
        instance = WeakReference(this@ComplaintListActivity)

        val extras = intent?.extras
        strTitle = extras?.getString("Title")
            ?: LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.service_detail)

        // The ?: 1 default applies only when the intent has no extras at all. If extras exist but
        // lack "SelectedMode", getInt returns 0, so the value becomes 0 rather than 1.
        val selectedModeValue = intent?.extras?.getInt("SelectedMode") ?: 1
        // The same holds for 6 here: extras without this key give 0.
        val selectedNocMode = intent?.extras?.getInt("SelectedNocMode") ?: 6
        val selectedNocOption = intent?.extras?.getInt("SelectedNocOption") ?: 0
        val selectedServiceId = intent?.extras?.getInt("SelectedServiceId") ?: 0
        val comingFromNocListingCategories =
            intent?.extras?.getBoolean("ComingFromNocListingCategories", false) ?: false

        ToolbarHelper.setupToolbar(findViewById(ResourceIds.toolbar),
            this,
            strTitle,
            true)

        // The resolved mode is logged under the "SelectedMode" tag.
        Log.d("SelectedMode", "$selectedModeValue")
        // The fragment receives the five values under the same keys the intent used.
        val fragmentInsightsContainer = FragmentSwitcher(this, "add")
        fragmentInsightsContainer.showFragment(
            ComplaintInstructionsFragment().apply {
                arguments = bundleOf(
                    "SelectedMode" to selectedModeValue,
                    "SelectedNocMode" to selectedNocMode,
                    "SelectedNocOption" to selectedNocOption,
                    "SelectedServiceId" to selectedServiceId,
                    "ComingFromNocListingCategories" to comingFromNocListingCategories
                )
            }, false, supportFragmentManager, null)

    }

    /**
     * The container is cleared before the superclass teardown.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }


    override fun onBackPressed() {
        // The fragment currently shown in frameContainer decides which branch runs.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.frameContainer)
        // The search-bar handling applies only to RoadComplaintTypeFragment, only when formMode
        // is 0 or 2, and only with exactly one back stack entry.
        if (currentFragment is RoadComplaintTypeFragment && (DashboardActivity.formMode == 0 || DashboardActivity.formMode == 2)) {
            // With more than one back stack entry, or none, the normal back behaviour runs.
            if (supportFragmentManager.backStackEntryCount == 1) {
                val linSearch = currentFragment.toolbar.findViewById<LinearLayout>(ResourceIds.linSearch)
                // An open search bar is closed first instead of leaving the screen
                if (linSearch.visibility == View.VISIBLE) {
                    linSearch.visibility = View.GONE
                    // The search text is emptied as the bar closes.
                    currentFragment.toolbar.findViewById<MyEditTextRegular>(ResourceIds.etSearch).setText(
                        ""
                    )
                    val etSearch = currentFragment.toolbar.findViewById<MyEditTextRegular>(ResourceIds.etSearch)
                    // Hiding the keyboard goes through the fragment's activity; any failure is
                    // ignored so the search bar still ends up closed.
                    try {
                        val inputMethodManager =
                            currentFragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                        inputMethodManager?.hideSoftInputFromWindow(etSearch.windowToken, 0)
                    } catch (exp: Exception) {
                    }
                } else {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
        // This check follows every branch, including closing the search bar. Once no fragments
        // remain on the back stack, the toolbar goes back to its starting look.
        if (supportFragmentManager.backStackEntryCount == 0) {
            val toolbar = findViewById<Toolbar>(ResourceIds.toolbar)
            toolbar.title = ""
            toolbar.findViewById<AppCompatTextView>(R.id.txtToolbarHeader).text = strTitle
            // Hides the up arrow.
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            findViewById<Toolbar>(ResourceIds.toolbar).findViewById<LinearLayout>(ResourceIds.linSearch).visibility =
                View.GONE
        }
    }

    /**
     * The up arrow takes the same path as the back button, so an open search bar is closed first;
     * the superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
