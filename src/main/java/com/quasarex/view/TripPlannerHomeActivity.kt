/*
 * Hosts the trip planner's five tabs (journey planner home, favourites, history, routes and
 * landmarks) in one container. Each tab is added once in onCreate, and the bottom navigation bar
 * switches between them with hide/show transactions. activeFragment, reached through
 * currentFragment, records the tab on screen: every switch hides it, shows the chosen tab and then
 * updates it. Journey mode lives in AppSession, and changing it with the two mode buttons resets
 * the home trip, reloads the visible list tab and raises three flags that make the other list tabs
 * reload on their next visit. Back presses go from another tab to home, then close the home map,
 * then leave, and a first-run guide walks through four views in sequence.
 */
package com.quasarex.view

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quasarex.R
import com.quasarex.view.customViews.MyButtonRegular
import app.ResourceIds
import app.places.FragmentSwitcher
import app.places.LocaleUtils
import app.places.PrefsHelper
import app.places.ToolbarHelper
import app.ui.screens.JourneyPlannerFragment
import app.ui.screens.TripFavouriteFragment
import app.ui.screens.TripHistoryFragment
import app.ui.screens.TripLandmarkFragment
import app.ui.screens.TripRouteFragment
import smartdevelop.ir.eram.showcaseviewlib.GuideView

class TripPlannerHomeActivity : MyBaseActivity() {
    @JvmField var homeFragment: JourneyPlannerFragment? = null
    private var favouriteFragment: TripFavouriteFragment? = null
    private var historyFragment: TripHistoryFragment? = null
    private var routesFragment: TripRouteFragment? = null
    private var landmarkFragment: TripLandmarkFragment? = null
    /**
     * Every tab switch and onBackPressed call hide() on this with !!, so it must be set before any
     * switch can run. onCreate points it at the home tab.
     */
    @JvmField var activeFragment: Fragment? = null
    /** The tab on screen (the Java helpers read and write it as activeFragment). */
    private var currentFragment: Fragment?
        get() = activeFragment
        set(value) { activeFragment = value }
    /**
     * Captured when the activity is constructed, and used for every top-level tab transaction in
     * this class.
     */
    @JvmField val fragmentManager: FragmentManager = supportFragmentManager

    // Marks every tab as stale, resets the home trip and reloads the tab currently shown.
    fun refreshFragments() {
        // Each flag is consumed by one tab's selection handler: dialogShowing by favourites,
        // navigationLocked by history and backPressed by routes. Raising all three makes each list
        // tab reload the next time it is selected. The tab on screen reloads right away below, but
        // its flag also stays raised, so selecting it again later reloads it once more.
        app.places.AppSession.dialogShowing = true; app.places.AppSession.backPressed = true; app.places.AppSession.navigationLocked = true
        // Full reset with the map cleared, leaving places as they are.
        homeFragment?.resetTrip(fullReset = true, reInitPlaces = false, clearMap = true)
        // === compares identity, so only the tab on screen fetches now. The landmarks tab has no
        // reload here.
        favouriteFragment?.let { if (currentFragment === it) it.fetchFavourites(true) }
        routesFragment?.let { if (currentFragment === it) it.loadTrips(true) }
        historyFragment?.let { if (currentFragment === it) it.fetchTripHistory(true) }
    }

    /**
     * Maps a mode button to its selector: tab 0 is public transport and tab 1 is intercity, and
     * any other value throws. host is cast on each click, so it must be this activity. Both
     * selectors get true, so a real mode change also refreshes the tabs.
     */
    private class TabClickListener(private val tab: Int, private val host: Any) : View.OnClickListener {
        override fun onClick(view: View) {
            when (tab) {
                0 -> (host as TripPlannerHomeActivity).selectPublicTransport(true)
                1 -> (host as TripPlannerHomeActivity).selectIntercity(true)
                else -> throw NullPointerException()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_planner_home)
        ToolbarHelper.setupToolbar(findViewById(ResourceIds.toolbar), this, getString(R.string.journey_planner), true)
        FragmentSwitcher(this, "replace").showFragment(homeFragment, false, supportFragmentManager, null)

        // Creates the shared preferences store if it is missing. showIntro reads and writes it, so
        // it must exist before the call at the end of onCreate.
        if (app.places.PrefsHelper.prefs == null) app.places.PrefsHelper.prefs = applicationContext.getSharedPreferences("App_Settings", android.content.Context.MODE_PRIVATE)


        homeFragment = JourneyPlannerFragment()
        // currentFragment points at home before any listener can run a hide on it.
        currentFragment = homeFragment
        favouriteFragment = TripFavouriteFragment()
        historyFragment = TripHistoryFragment()
        routesFragment = TripRouteFragment()
        landmarkFragment = TripLandmarkFragment()

        // All tabs are added once and toggled with hide/show; only the home tab starts visible.
        fragmentManager.beginTransaction().apply {
            // Hidden tabs are added first and home last, each in its own asynchronously committed
            // transaction. The tags "1" to "5" follow the order home, favourite, history, routes,
            // landmark.
            add(R.id.frameContainer, landmarkFragment!!, "5"); hide(landmarkFragment!!); commit()
        }
        fragmentManager.beginTransaction().apply {
            add(R.id.frameContainer, routesFragment!!, "4"); hide(routesFragment!!); commit()
        }
        fragmentManager.beginTransaction().apply {
            add(R.id.frameContainer, historyFragment!!, "3"); hide(historyFragment!!); commit()
        }
        fragmentManager.beginTransaction().apply {
            add(R.id.frameContainer, favouriteFragment!!, "2"); hide(favouriteFragment!!); commit()
        }
        fragmentManager.beginTransaction().apply {
            add(R.id.frameContainer, homeFragment!!, "1"); commit()
        }

        val bottomNavView: BottomNavigationView = findViewById(ResourceIds.bottomNavView)
        bottomNavView.setOnNavigationItemSelectedListener(object :
            BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
                // Stays false for an unknown item id, which tells BottomNavigationView not to mark
                // that item selected.
                var result = false
                when (menuItem.itemId) {

                    // Every branch keeps the same order: set the toolbar title, hide the current
                    // tab and show the target in one transaction, then record the target as
                    // current. Updating currentFragment before the transaction would make it hide
                    // the target instead.
                    R.id.itemHome -> {
                        ToolbarHelper.setupToolbar(
                            findViewById(ResourceIds.toolbar),
                            this@TripPlannerHomeActivity,
                            getString(R.string.journey_planner),
                            true
                        )
                        fragmentManager.beginTransaction().apply {
                            hide(currentFragment!!)
                            show(homeFragment!!)
                            commit()
                        }
                        currentFragment = homeFragment
                        // The journey mode switch stays visible on every tab except landmarks.
                        findViewById<RelativeLayout>(ResourceIds.relIntercityPublicTransport)
                            .visibility = View.VISIBLE

                        result = true
                    }

                    R.id.itemLandMark -> {
                        ToolbarHelper.setupToolbar(
                            findViewById(ResourceIds.toolbar),
                            this@TripPlannerHomeActivity,
                            getString(R.string.land_mark),
                            true
                        )
                        fragmentManager.beginTransaction().apply {
                            hide(currentFragment!!)
                            show(landmarkFragment!!)
                            commit()
                        }
                        currentFragment = landmarkFragment
                        findViewById<RelativeLayout>(ResourceIds.relIntercityPublicTransport)
                            .visibility = View.GONE

                        result = true
                    }

                    R.id.itemfavourite -> {
                        ToolbarHelper.setupToolbar(
                            findViewById(ResourceIds.toolbar),
                            this@TripPlannerHomeActivity,
                            getString(R.string.favourite),
                            true
                        )
                        fragmentManager.beginTransaction().apply {
                            hide(currentFragment!!)
                            show(favouriteFragment!!)
                            commit()
                        }
                        currentFragment = favouriteFragment
                        findViewById<RelativeLayout>(ResourceIds.relIntercityPublicTransport)
                            .visibility = View.VISIBLE
                        // Reloads only if refreshFragments ran since the last visit, then clears
                        // the flag so later selections just show the list. For example, if the
                        // mode changes while history is on screen, the first later tap on
                        // favourites fetches once and the second does not.
                        if (app.places.AppSession.dialogShowing) {
                            favouriteFragment?.fetchFavourites(true)
                            app.places.AppSession.dialogShowing = false
                        }
                        result = true
                    }

                    R.id.itemHistory -> {
                        ToolbarHelper.setupToolbar(
                            findViewById(ResourceIds.toolbar),
                            this@TripPlannerHomeActivity,
                            getString(R.string.history),
                            true
                        )
                        fragmentManager.beginTransaction().apply {
                            hide(currentFragment!!)
                            show(historyFragment!!)
                            commit()
                        }
                        currentFragment = historyFragment
                        findViewById<RelativeLayout>(ResourceIds.relIntercityPublicTransport)
                            .visibility = View.VISIBLE

                        // The same one-time reload for the history tab, keyed on navigationLocked.
                        if (app.places.AppSession.navigationLocked) {
                            historyFragment?.fetchTripHistory(true)
                            app.places.AppSession.navigationLocked = false
                        }
                        result = true
                    }

                    R.id.itemRoutes -> {
                        ToolbarHelper.setupToolbar(
                            findViewById(ResourceIds.toolbar),
                            this@TripPlannerHomeActivity,
                            getString(R.string.routes),
                            true
                        )
                        fragmentManager.beginTransaction().apply {
                            hide(currentFragment!!)
                            show(routesFragment!!)
                            commit()
                        }
                        currentFragment = routesFragment
                        findViewById<RelativeLayout>(ResourceIds.relIntercityPublicTransport)
                            .visibility = View.VISIBLE
                        // The same one-time reload for the routes tab, keyed on backPressed.
                        if (app.places.AppSession.backPressed) {
                            routesFragment?.loadTrips(true)
                            app.places.AppSession.backPressed = false
                        }
                        result = true
                    }
                }
                return result
            }
        })

        findViewById<MyButtonRegular>(ResourceIds.btnPublicTransport)
            .setOnClickListener(TabClickListener(0, this))
        findViewById<MyButtonRegular>(ResourceIds.btnIntercity)
            .setOnClickListener(TabClickListener(1, this))

        // Starts the guide at step 0 on the mode switch with an empty title. Later steps are
        // chained from the dismiss listener in showIntro.
        showIntro(findViewById(ResourceIds.relIntercityPublicTransport), "", getString(R.string.select_journey_route), 0)
    }

    override fun onResume() {
        super.onResume()
        // Hides the addMyTool image on every resume.
        findViewById<ImageView>(ResourceIds.addMyTool).apply {
            visibility = View.GONE
        }

    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // The toolbar's up arrow runs the same staged back handling as the system back key,
            // and the superclass result is still returned.
            android.R.id.home -> {
                onBackPressed()
                super.onOptionsItemSelected(menuItem)
            }

            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    // The view lookup the Java helpers call, in the name the synthetic-view cache had.
    fun findCachedViewById(id: Int): View? = findViewById(id)

    /** Mode 0 of a landmark: public transport. */
    fun selectPrimaryMode(checkFragment: Boolean) = selectPublicTransport(checkFragment)

    /** Any other landmark mode: intercity. */
    fun selectSecondaryMode(checkFragment: Boolean) = selectIntercity(checkFragment)

    /**
     * Restyling brings intercity to the front with a blue background and white text, and turns
     * public transport grey with dimmed text. With checkFragment false, only the mode and the
     * styles change; no trip reset and no tab reload happen.
     */
    fun selectIntercity(checkFragment: Boolean) {
        // journeyMode 1 means intercity and 0 means public transport. Tapping the mode that is
        // already selected does nothing, so refreshFragments runs only on a real change.
        if (app.places.AppSession.journeyMode != 1) {
            app.places.AppSession.journeyMode = 1
            findViewById<MyButtonRegular>(ResourceIds.btnIntercity).bringToFront()
            findViewById<MyButtonRegular>(ResourceIds.btnPublicTransport)
                .setBackgroundResource(R.drawable.btn_main_grey)
            findViewById<MyButtonRegular>(ResourceIds.btnIntercity)
                .setBackgroundResource(R.drawable.btn_main_blue)
            findViewById<MyButtonRegular>(ResourceIds.btnIntercity)
                .setTextColor(Color.WHITE)
            findViewById<MyButtonRegular>(ResourceIds.btnPublicTransport)
                .setTextColor(ContextCompat.getColor(applicationContext, R.color.colorWhiteDimUnselected))
            if (checkFragment) refreshFragments()
        }
    }

    /**
     * The colours are the reverse of selectIntercity: public transport goes blue with white text,
     * and intercity goes grey and dim.
     */
    fun selectPublicTransport(checkFragment: Boolean) {
        // This mirrors selectIntercity. If journeyMode is already 0, nothing is restyled or
        // refreshed.
        if (app.places.AppSession.journeyMode != 0) {
            app.places.AppSession.journeyMode = 0
            findViewById<MyButtonRegular>(ResourceIds.btnPublicTransport).bringToFront()
            findViewById<MyButtonRegular>(ResourceIds.btnPublicTransport)
                .setBackgroundResource(R.drawable.btn_main_blue)
            findViewById<MyButtonRegular>(ResourceIds.btnIntercity)
                .setBackgroundResource(R.drawable.btn_main_grey)
            findViewById<MyButtonRegular>(ResourceIds.btnPublicTransport)
                .setTextColor(Color.WHITE)
            findViewById<MyButtonRegular>(ResourceIds.btnIntercity)
                .setTextColor(ContextCompat.getColor(applicationContext, R.color.colorWhiteDimUnselected))
            if (checkFragment) refreshFragments()
        }
    }

    override fun onBackPressed() {
        when {
            // Stage one: from any other tab, return to the home tab and stay in the activity.
            currentFragment !== homeFragment -> {
                fragmentManager.beginTransaction().apply {
                    hide(currentFragment!!)
                    show(homeFragment!!)
                    commit()
                }
                currentFragment = homeFragment
            }

            // Stage two: on the home tab with its child map visible, remove the map instead of
            // leaving, and show the mode switch again.
            homeFragment?.mapFragment?.isVisible == true -> {
                homeFragment?.mapFragment?.let { mapFragment ->
                    if (mapFragment.isVisible) {
                        with(homeFragment!!.childFragmentManager.beginTransaction()) {
                            remove(homeFragment!!.mapFragment!!)
                            commit()
                            // Runs the removal at once, so the child map fragment is detached
                            // before this back press returns.
                            homeFragment!!.childFragmentManager.executePendingTransactions()
                        }
                    }
                }
                findViewById<RelativeLayout>(ResourceIds.relIntercityPublicTransport)
                    .visibility = View.VISIBLE
            }

            else -> {
                // Stage three: the home tab with no map visible.
                app.places.AppSession.dialogShowing = false
                // On leaving, journeyMode is reset to 0 (public transport) and the favourites flag
                // is cleared, because AppSession outlives this activity.
                app.places.AppSession.journeyMode = 0
                // Default back handling, which normally finishes the activity.
                super.onBackPressed()
            }
        }
    }

    // Shows one step of the first-run intro; dismissing a step shows the next one.
    fun showIntro(view: View?, title: String?, msg: String?, step: Int) {
        try {
            // Returns quietly if the activity is closing or the step's view is missing. A missing
            // view ends the chain early, and if that happens before step 2 is dismissed, the shown
            // flag is never saved.
            if (isFinishing || view == null) return
            // DismissType.anywhere lets a tap anywhere close the current step.
            val shapeType: smartdevelop.ir.eram.showcaseviewlib.config.DismissType = smartdevelop.ir.eram.showcaseviewlib.config.DismissType.anywhere
            val listener: smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener = object : smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener {
                override fun onDismiss(tapTarget: View) {
                    // Each dismissal opens the next step: 0 leads to switchGoogle, 1 to fromToCard
                    // and 2 to scheduleLay. Step 3 has no successor, so the chain ends there.
                    when (step) {
                        0 -> showIntro(findViewById(R.id.switchGoogle), getString(R.string.switch_txt), getString(R.string.switch_on_if_know_bus_stop), 1)
                        1 -> showIntro(findViewById(R.id.fromToCard), if (LocaleUtils.isArabicLocale()) "" else getString(R.string.from_n_to), getString(R.string.enter_source_destination), 2)
                        2 -> {
                            showIntro(findViewById(R.id.scheduleLay), getString(R.string.schedule_date), getString(R.string.select_journey_date_and_time), 3)
                            // The flag is written after step 3 is requested. showIntro(..., 3)
                            // still reads false and shows its guide, and only then is the flag
                            // saved, so no step appears on later launches.
                            PrefsHelper.prefs.edit { putBoolean("isIntroShown__ALL", true) }
                        }
                    }
                }
            }
            val tapTarget = smartdevelop.ir.eram.showcaseviewlib.config.Gravity.auto
            val density = resources.displayMetrics.density
            val tapTargetView = GuideView.Builder(this).setTargetView(view)
            tapTargetView.setGravity(tapTarget)
            tapTargetView.setDismissType(shapeType)
            tapTargetView.setPointerType(smartdevelop.ir.eram.showcaseviewlib.config.PointerType.circle)
            tapTargetView.setTitle(title)
            if (msg != null) tapTargetView.setContentText(msg)
            tapTargetView.setTitleTextSize(16)
            tapTargetView.setContentTextSize(14)
            tapTargetView.setGuideListener(listener)
            // The builder is configured on every call, but the guide appears only while the flag
            // is unset (default false). Once the flag is saved, even the step 0 call from onCreate
            // shows nothing.
            if (!PrefsHelper.prefs.getBoolean("isIntroShown__ALL", false)) tapTargetView.build().show()
        } catch (e: Exception) {
            // Any failure while building or showing the guide is only logged. A null message is
            // logged as the text "null".
            Log.e("FirsTimeIntroExc", "" + e.message)
        }
    }
}
