/*
 * Routes taps on the dashboard's bottom navigation bar to the My Requests, About Us or Home
 * screen. Each branch reads and writes the activity's subTitle, which records the screen chosen
 * last. A repeated tap on My Requests or About Us returns early without rebuilding anything. Home
 * and About Us write the toolbar header themselves. My Requests leaves the header to
 * DashboardActivity.setupToolbar, and sends a user with no stored USER_ID to the login screen
 * instead.
 */
package app.ui

import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.ResourceIds
import app.ui.screens.AboutUsFragment
import app.places.AppSession
import app.places.FragmentSwitcher
import app.places.PrefsHelper
import app.places.LocaleUtils
import com.quasarex.R
import com.quasarex.model.UserModel
import com.quasarex.view.DashboardActivity
import com.quasarex.view.LoginActivity
import org.jetbrains.anko.internals.AnkoInternals

/**
 * This is the Event Listener for the Bottom Navigation Bar Items.
 */
class DashboardNavigationListener(private val activity: DashboardActivity) : BottomNavigationView.OnNavigationItemSelectedListener
{
    // Returns true for the three handled item ids, which lets the bottom navigation view mark the
    // item as selected; any other id returns false.
    override fun onNavigationItemSelected(item: MenuItem): Boolean
    {
        when(item.itemId)
        {
            // My Requests
            R.id.itemMyRequests ->
            {
                // The drawer is closed before the early-return check, so a repeated tap on My
                // Requests still closes it.
                DashboardActivity.closeDrawer(activity)

                if(activity.subTitle == "MyRequests")
                    return true

                UserModel.liveDataUserModel.value

                // A stored user id means logged in; if not logged in then take to Login Activity
                if((PrefsHelper.getString("USER_ID") ?: "").trim().isNotEmpty())
                {
                    DashboardActivity.clearBackStack(activity)

                    // The title is looked up from the device-locale string only when it is blank,
                    // so a title the activity set before this tap is kept and passed to
                    // setupToolbar.
                    if(activity.toolbarTitle.trim().length == 0)
                        activity.toolbarTitle = LocaleUtils.getStringForDeviceLocale(
                                                                        activity.applicationContext,
                                                                        R.string.str_my_requests)

                    DashboardActivity.setupToolbar(activity)

                    // The title is cleared after setupToolbar has used it, so the next time this
                    // branch runs it is blank again and is looked up from the locale.
                    activity.toolbarTitle = ""
                    activity.subTitle = "MyRequests"
                }
                else
                {
                    // subTitle is not changed on this path, so a later tap on My Requests runs the
                    // login check again instead of returning early.
                    AppSession.searchOpen = true
                    AnkoInternals.internalStartActivity(activity, LoginActivity::class.java, arrayOf("IS_FINISH" to false))
                }

                return true
            }

            // About Us
            R.id.itemAboutUs ->
            {
                if(activity.subTitle == "AboutUs")
                    return true

                // This runs only after the early return, so a repeated About Us tap keeps the
                // current back stack and fragment.
                DashboardActivity.clearBackStack(activity)
                val toolbar = activity.findViewById<Toolbar>(ResourceIds.toolbar)
                val title = LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.str_about_us)
                toolbar.title = ""
                toolbar.findViewById<AppCompatTextView>(R.id.txtToolbarHeader).text = title
                val tabsFragment = AboutUsFragment.newInstance("AboutUs")

                FragmentSwitcher(activity, "add")
                    .showFragment(tabsFragment, true, activity.supportFragmentManager, null)

                // subTitle is set only after the fragment has been shown, which is what makes the
                // next About Us tap return early.
                activity.subTitle = "AboutUs"

                return true
            }

            // Home
            R.id.itemHome ->
            {
                // Home has no early-return check, so every tap clears the back stack and resets
                // the header to the activity's headerTitle.
                DashboardActivity.clearBackStack(activity)
                val toolbar = activity.findViewById<Toolbar>(ResourceIds.toolbar)
                val title = activity.headerTitle
                toolbar.title = ""
                toolbar.findViewById<AppCompatTextView>(R.id.txtToolbarHeader).text = title
                Log.d("HomeClicked", "true")
                activity.subTitle = "Home"

                return true
            }

            // Default return
            else -> return false
        }
    }
}
