/*
 * Hosts the home dashboard: the toolbar, header banner, option grid, latest-news pager, bottom
 * navigation and a side drawer, each wired to LiveData in three view models and to throttled click
 * streams kept in one CompositeDisposable. initViews registers everything in a fixed order. It
 * ends by either loading drawer data at once or attaching a connectivity observer.
 * loadNavDrawerData then queues DelayedTask steps on delayedHandler to fetch the rest at staggered
 * times. unsubscribeAll undoes initViews, and onResume reruns the pair when the login screen sets
 * its refresh flag, while companion helpers give listener and observer classes access to private
 * state and views.
 */
package com.quasarex.view

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.quasarex.R
import com.quasarex.model.NavDrawerSubCategoryModel
import com.quasarex.model.NewsModel
import com.quasarex.model.UserModel
import app.places.ActivityNavigator
import app.places.ConnectivityLiveData
import app.places.FragmentSwitcher
import app.places.LocaleUtils
import app.places.PrefsHelper
import app.places.SessionStore
import app.places.ToolbarHelper
import app.ui.AccessTokenObserver
import app.ui.BottomNavInitializer
import app.ui.DashboardDataObserver
import app.ui.DashboardDrawerScrollListener
import app.ui.DashboardDrawerToggle
import app.ui.BottomNavigationFontApplier
import app.ui.DashboardItemsObserver
import app.ui.DashboardListObserver
import app.ui.DashboardLogoutObserver
import app.ui.DashboardNavigationListener
import app.viewmodel.UpdateAppTask
import app.ui.DashboardRequestCountObserver
import app.ui.DashboardNotificationRedirect
import app.ui.DashboardToastObserver
import app.ui.DashboardUserObserver
import app.ui.NavDrawerObserver3
import app.ui.NavDrawerObserver
import app.ui.NavDrawerObserver2
import app.ui.NewsItemClickHandler
import app.ui.OpenNewsListener
import app.core.ui.ReadyObserver
import app.ui.adapter.NewsAdapter2
import app.ui.screens.MyRequestsFragment
import app.viewmodel.DashboardActivityViewModel
import app.viewmodel.NewsViewModel
import app.viewmodel.SplashViewModel
import app.viewmodel.UserProfileViewModel
import unnamed.DashboardActionObserver
import unnamed.DashboardClickListener
import unnamed.DashboardDrawerAction
import unnamed.PlayStoreClickListener
import d4.v.w
import app.viewmodel.NavDrawerLoader
import app.viewmodel.UserRequestsFetch
import com.bumptech.glide.Glide
import p3.a.a.a.g1.l.w0
import kotlinx.android.synthetic.main.activity_dashboard.*
import kotlinx.android.synthetic.main.activity_dashboard.view.*
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.internals.AnkoInternals

class DashboardActivity : MyBaseActivity() {

    /**
     * Replaced with a fresh instance on every initViews call after unsubscribeAll has cleared the
     * old one, so throttled click subscriptions and fetches added to it end on destroy or refresh.
     */
    var disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Holds the staggered DelayedTask runs queued by loadNavDrawerData; onDestroy removes every
     * pending callback on it so none of them runs after the activity is gone.
     */
    private val delayedHandler = Handler()

    /**
     * Private, so helper classes reach it through the companion getDashViewModel.
     */
    private lateinit var dashViewModel: DashboardActivityViewModel
    lateinit var viewModel: SplashViewModel
    lateinit var userProfileViewModel: UserProfileViewModel
    lateinit var newsViewModel: NewsViewModel

    @JvmField
    var isNavigating: Boolean = false

    var counter = 0
    @JvmField
    var shouldScroll = false
    @JvmField
    var pendingIndex = 0
    /**
     * Section boundaries in rvSubMenu used as scroll targets: the road section scrolls to the
     * midpoint of firstIndex and lastIndex, the other section to otherIndex.
     */
    @JvmField
    var firstIndex = 0
    @JvmField
    var lastIndex = 0
    @JvmField
    var otherIndex = 0

    /**
     * Starts as an empty model; DelayedTask case 3 sends its userId in the profile request.
     */
    var userModel: UserModel = UserModel()
    /**
     * Copied into the toolbar's custom header view by the companion setupToolbar, so callers set
     * it before calling that.
     */
    var toolbarTitle = ""
    var subTitle = ""
    @JvmField
    var navDrawerSubCategories: ArrayList<NavDrawerSubCategoryModel> = ArrayList()

    /**
     * Fixed codes exposed as fields for helper classes; nothing in this class reads them.
     */
    @JvmField
    val firstTabCode = "11"
    @JvmField
    val secondTabCode = "12"

    // Java helpers read the section indexes both as fields and through getters, and look views
    // up by id.
    fun getPendingIndex(): Int = pendingIndex

    fun getFirstIndex(): Int = firstIndex

    fun getLastIndex(): Int = lastIndex

    /**
     * Returns null when the current content view has no view with that id.
     */
    fun getCachedView(id: Int): View? = findViewById(id)

    var headerTitle = ""

    /**
     * Builds the screen and registers every observer and click stream; when rerun it must follow
     * unsubscribeAll, because each observe call here adds another observer for this lifecycle
     * owner.
     */
    private fun initViews() {
        // Drops a connectivity observer left from an earlier run, since the end of this method may
        // attach a new one.
        ConnectivityLiveData.removeObservers(this)
        Log.d("Hit_OnCreate", "Dash")

        // Gives this run its own container; the click subscriptions below and the fetches started
        // later by loadNavDrawerData and DelayedTask all add to it.
        disposables = io.reactivex.disposables.CompositeDisposable()
        viewModel = ViewModelProviders.of(this).get(SplashViewModel::class.java)

        // The header title is two lines joined by a newline, picked by whether the locale is
        // Arabic.
        headerTitle = when (LocaleUtils.isArabicLocale()) {
            true ->
                "مجلس المدينة" + "\n" + "مكتب التنقل"
            false ->
                "City Council" + "\n" + "Mobility Office"
        }
        ToolbarHelper.setupToolbar(
            toolbar,
            this,
            headerTitle,
            true,
            R.drawable.ic_nav_drawer
        )

        // Setting Header
        Glide.with(this).load(R.drawable.bg_banner_taxi_booking).into(imgHeader)

        // Dashboard items are laid out four per row.
        rvDashItems.layoutManager = GridLayoutManager(this, 4)
        dashViewModel = ViewModelProviders.of(this).get(DashboardActivityViewModel::class.java)
        userProfileViewModel = ViewModelProviders.of(this).get(UserProfileViewModel::class.java)
        newsViewModel = ViewModelProviders.of(this).get(NewsViewModel::class.java)

        // All four option cards share one listener class, told apart by the index 0 to 3.
        nocDashboard.setOnClickListener(DashboardClickListener(0,this))
        licenseDashboard.setOnClickListener(DashboardClickListener(1,this))
        trackPermissionDashboard.setOnClickListener(DashboardClickListener(2,this))
        finesDashboard.setOnClickListener(DashboardClickListener(3,this))

        // Guest users can't see the dashboard options
        val userID = (PrefsHelper.getString("USER_ID") ?: "").trim()
        // USER_ID is trimmed, so a blank stored value also counts as a guest and hides the options
        // row.
        optionDashboardLayout.visibility = if (userID.isNotEmpty()) View.VISIBLE else View.GONE

        //Getting Dashboard Slider Data
        w0.i0(dashViewModel.scope, null, null, UpdateAppTask(dashViewModel, this, disposables, null), 3, null)
        dashViewModel.serviceJson.observe(this, app.ui.AppVersionObserver(this))
        newsViewModel.newsLiveData.observe(this, DashboardListObserver<Any?>(this))

        val navItemListener = BottomNavigationFontApplier(this)

        //Start: Bottom Navigation Service
        bottomNavView.post(BottomNavInitializer(this, navItemListener))
        bottomNavView.setOnNavigationItemSelectedListener(DashboardNavigationListener(this))

        // App Drawer
        val actionBarDrawerToggle = DashboardDrawerToggle(this, this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close)
        drawerLayout.setDrawerListener(actionBarDrawerToggle)

        // Setting Drawer Data
        navigationDrawer.rvNavDrawer.layoutManager = LinearLayoutManager(this)
        dashViewModel.navDrawerModels.observe(this, NavDrawerObserver(this))
        // The drawer loader is told whether the user is signed in, using the same trimmed USER_ID
        // test as the options row.
        w0.i0(dashViewModel.scope, null, null, NavDrawerLoader(dashViewModel, userID.isNotEmpty(), this, null), 3, null)

        // Changing background image mirror according to language
        if (LocaleUtils.isArabicLocale()) {
            LocaleUtils.mirrorImage(navigationDrawer.imgTransportSelected)
            LocaleUtils.mirrorImage(navigationDrawer.imgRoadSelected)
            LocaleUtils.mirrorImage(navigationDrawer.imgOtherSelected)
            LocaleUtils.mirrorImage(navigationDrawer.imgTransportDrawer)
            LocaleUtils.mirrorImage(navigationDrawer.imgRoadDrawer)
            LocaleUtils.mirrorImage(navigationDrawer.imgOtherDrawer)
            LocaleUtils.mirrorImage(imgHeader)
            LocaleUtils.mirrorImage(navigationDrawer.imgFirstItem)
        }

        // Highlighting Top Drawer button with Transport
        highlightDrawerItem(
            navigationDrawer.relTransportDrawer,
            navigationDrawer.imgTransportDrawer,
            navigationDrawer.txtTransportDrawer
        )

        // throttleFirst passes only the first emission in each window, so a double tap on a drawer
        // section within 1000 ms triggers DashboardDrawerAction once; the index 0, 1 or 2 picks
        // the section.
        disposables.add(
            w.y(navigationDrawer.relTransportDrawer)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(DashboardDrawerAction<Any?>(0, this))
        )
        disposables.add(
            w.y(navigationDrawer.relRoadDrawer)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(DashboardDrawerAction<Any?>(1, this))
        )
        disposables.add(
            w.y(navigationDrawer.relOtherDrawer)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(DashboardDrawerAction<Any?>(2, this))
        )

        // Nav Drawer Button Click Listener - Our Services
        disposables.add(
            w.y(navigationDrawer.relDrawerOurServices)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe(DashboardDrawerAction<Any?>(3, this))
        )

        val linearLayoutManager = LinearLayoutManager(this)
        // The same layout manager is handed to the scroll listener, so it reads positions from the
        // list it is attached to.
        navigationDrawer.rvSubMenu.layoutManager = linearLayoutManager
        navigationDrawer.rvSubMenu.addOnScrollListener(
            DashboardDrawerScrollListener(
                this,
                linearLayoutManager
            )
        )
        dashViewModel.navDrawerSubCategories.observe(this, NavDrawerObserver2<Any?>(this))
        dashViewModel.navDrawerMainCategories.observe(this, NavDrawerObserver3<Any?>(this))

        //Getting all Dashboard Options
        dashViewModel.dashboardOptions.observe(this, DashboardItemsObserver<Any?>(this))
        dashViewModel.dashboardLoaded.observe(this, DashboardDataObserver<Any?>(this))

        // Book Now
        disposables.add(
            w.y(btnDashBookNow)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(DashboardActionObserver<Any?>(0, this))
        )
        // Profile image and user name share the 1200 ms throttle and map to action indexes 1 and 2
        // of DashboardActionObserver.
        disposables.add(
            w.y(navigationDrawer.imgUser)
                .throttleFirst(1200, TimeUnit.MILLISECONDS)
                .subscribe(DashboardActionObserver<Any?>(1, this))
        )
        disposables.add(
            w.y(navigationDrawer.txtUserName)
                .throttleFirst(1200, TimeUnit.MILLISECONDS)
                .subscribe(DashboardActionObserver<Any?>(2, this))
        )

        // Indexes 3 to 5 cover the requests, payments and closed rows, whose titles are set
        // further down.
        disposables.add(
            w.y(navigationDrawer.linMyRequests)
                .throttleFirst(1200, TimeUnit.MILLISECONDS)
                .subscribe(DashboardActionObserver<Any?>(3, this))
        )

        disposables.add(
            w.y(navigationDrawer.linSolved)
                .throttleFirst(1200, TimeUnit.MILLISECONDS)
                .subscribe(DashboardActionObserver<Any?>(4, this))
        )

        disposables.add(
            w.y(navigationDrawer.linPending)
                .throttleFirst(1200, TimeUnit.MILLISECONDS)
                .subscribe(DashboardActionObserver<Any?>(5, this))
        )

        // Observing the locally stored UserModel
        UserModel.liveDataUserModel.observe(this, DashboardUserObserver<Any?>(this))

        //Start: Changing Access Token
        viewModel.guestToken.observe(this, AccessTokenObserver<Any?>(this))
        viewModel.success.observe(this, DashboardLogoutObserver<Any?>(this))
        viewModel.error.observe(this, DashboardToastObserver<Any?>(this))
        dashViewModel.userRequests.observe(this, DashboardRequestCountObserver<Any?>(this))

        // OpenNewsFragment
        disposables.add(
            w.y(txtViewAll)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(OpenNewsListener<Any?>(this))
        )
        newsViewModel.newsLiveData.observe(this, DashboardListObserver<Any?>(this))

        UserModel.getLocalUserModel(this)

        //Start: Setting Texts
        txtDashTaxiBookHeader.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.dash_taxi_book_header_title)
        txtDashTaxiBookSubHeader.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.dash_taxi_book_header_sub_title)
        btnDashBookNow.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.dash_taxi_book_header_button)

        navigationDrawer.txtNavDrawerMyRequestsTitle.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.str_my_requests)
        navigationDrawer.txtNavDrawerSolvedTitle.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.my_payments)
        navigationDrawer.txtNavDrawerPendingTitle.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.closed)

        navigationDrawer.txtOurServices.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.nav_option_our_services)

        txtLatestNewsTitle.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.nav_option_latest_news)
        txtViewAll.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.str_view_all)

        navigationDrawer.txtTransportDrawer.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.nav_option_transport)
        navigationDrawer.txtRoadDrawer.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.nav_option_road)
        navigationDrawer.txtOtherDrawer.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.nav_option_other)

        bottomNavView.menu.findItem(R.id.itemHome).title = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.str_home)
        bottomNavView.menu.findItem(R.id.itemAboutUs).title = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.str_about_us)
        bottomNavView.menu.findItem(R.id.itemMyRequests).title = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.str_my_requests)

        // With a network, drawer and dashboard data load now; without one, ReadyObserver is
        // attached to connectivity and nothing is fetched here.
        if (ConnectivityLiveData.isNetworkConnected()) {
            loadNavDrawerData()
        }
        else {
            ConnectivityLiveData.observe(this, ReadyObserver(this))
        }

        // Runs on a new Handler rather than delayedHandler, so onDestroy's
        // removeCallbacksAndMessages does not cancel this 100 ms redirect.
        Handler().postDelayed(DashboardNotificationRedirect(this), 100)
    }

    /**
     * Starts the drawer fetch at once if nothing is cached, then after a 600 ms wait queues six
     * DelayedTask steps. Inner delays count from that wait, so from this call task 0 runs at 1200
     * ms, 3 at 1600, 2 at 1800, 4 at 2100, 1 at 2200 and 5 at 2800.
     */
    private fun loadNavDrawerData() {
        // An empty USER_ID becomes "0" here; this is the userID handed to every DelayedTask.
        val userID = (PrefsHelper.getString("USER_ID") ?: "").ifEmpty { "0" }
        // A null value means no sub-categories have arrived yet, so a rerun after refresh or
        // retryNavDrawer skips this fetch once data exists.
        if (dashViewModel.navDrawerSubCategories.value == null) {
            Log.d("Hit_NavDrawer","Yes")
            dashViewModel.fastFetchNavDrawerOptions(disposables, applicationContext, userID)
        }

        delayedHandler.postDelayed({
            try {
                delayedHandler.postDelayed(DelayedTask(0, this, userID), 600)
                delayedHandler.postDelayed(DelayedTask(1, this, userID), 1600)
                delayedHandler.postDelayed(DelayedTask(2, this, userID), 1200)
                delayedHandler.postDelayed(DelayedTask(3, this, userID), 1000)
                delayedHandler.postDelayed(DelayedTask(4, this, userID), 1500)
                delayedHandler.postDelayed(DelayedTask(5, this, userID), 2200)
            } catch (e: Exception) {

            }
        }, 600)
    }

    /**
     * Resets all three drawer sections to grey icon and text, a transparent background and a
     * hidden marker, then paints the passed section blue with a white icon and text. Because of
     * the reset, only the passed section shows the blue background after each call.
     */
    fun highlightDrawerItem(
        layout: RelativeLayout,
        imageView: ImageView,
        textView: AppCompatTextView
    ) {
        val colorSecondaryDark = androidx.core.content.ContextCompat.getColor(
            this,
            R.color.colorMainDarkGrey
        )
        navigationDrawer.imgTransportDrawer.setColorFilter(colorSecondaryDark)
        navigationDrawer.imgRoadDrawer.setColorFilter(colorSecondaryDark)
        navigationDrawer.imgOtherDrawer.setColorFilter(colorSecondaryDark)

        navigationDrawer.txtTransportDrawer.setTextColor(colorSecondaryDark)
        navigationDrawer.txtRoadDrawer.setTextColor(colorSecondaryDark)
        navigationDrawer.txtOtherDrawer.setTextColor(colorSecondaryDark)

        navigationDrawer.relTransportDrawer.setBackgroundColor(Color.TRANSPARENT)
        navigationDrawer.relRoadDrawer.setBackgroundColor(Color.TRANSPARENT)
        navigationDrawer.relOtherDrawer.setBackgroundColor(Color.TRANSPARENT)

        navigationDrawer.imgTransportSelected.visibility = View.GONE
        navigationDrawer.imgRoadSelected.visibility = View.GONE
        navigationDrawer.imgOtherSelected.visibility = View.GONE

        layout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this,R.color.colorMainBlue))

        imageView.setColorFilter(Color.WHITE)
        textView.setTextColor(Color.WHITE)
        // The layout id picks which marker shows and, if shouldScroll is set, where rvSubMenu
        // scrolls: position 0 for transport, the midpoint for road (firstIndex 4 and lastIndex 10
        // give 7), otherIndex for other.
        when (layout.id) {
            R.id.relTransportDrawer -> {
                navigationDrawer.imgTransportSelected.visibility = View.VISIBLE
                if (shouldScroll)
                    navigationDrawer.rvSubMenu.smoothScrollToPosition(0)
            }
            R.id.relRoadDrawer -> {
                navigationDrawer.imgRoadSelected.visibility = View.VISIBLE
                if (shouldScroll) {
                    try {
                        navigationDrawer.rvSubMenu.smoothScrollToPosition((firstIndex + lastIndex) / 2)
                    } catch (e: Exception) {
                        navigationDrawer.rvSubMenu.smoothScrollToPosition(firstIndex)
                    }
                }
            }
            R.id.relOtherDrawer -> {
                navigationDrawer.imgOtherSelected.visibility = View.VISIBLE
                if (shouldScroll)
                    navigationDrawer.rvSubMenu.smoothScrollToPosition(otherIndex)
            }
        }
    }

    /**
     * Removes this activity's observers from the static stores, the UserModel stream and all three
     * view models, drops drawer scroll listeners and clears the disposables, which disposes every
     * throttled click and fetch held there.
     */
    private fun unsubscribeAll() {
        ConnectivityLiveData.removeObservers(this)
        SessionStore.termsLiveData.removeObservers(this)
        SessionStore.stringLiveData.removeObservers(this)
        SessionStore.contactUsLiveData.removeObservers(this)
        SessionStore.aboutUsLiveData.removeObservers(this)
        SessionStore.termsLiveData.removeObservers(this)
        UserModel.liveDataUserModel.removeObservers(this)
        dashViewModel.serviceJson.removeObservers(this)
        dashViewModel.navDrawerModels.removeObservers(this)
        dashViewModel.navDrawerSubCategories.removeObservers(this)
        dashViewModel.navDrawerMainCategories.removeObservers(this)
        dashViewModel.dashboardOptions.removeObservers(this)
        dashViewModel.dashboardLoaded.removeObservers(this)
        dashViewModel.userRequests.removeObservers(this)
        newsViewModel.newsLiveData.removeObservers(this)
        viewModel.guestToken.removeObservers(this)
        viewModel.success.removeObservers(this)
        viewModel.error.removeObservers(this)
        navigationDrawer.rvSubMenu.clearOnScrollListeners()
        disposables.clear()
    }

    /**
     * Back first closes an open drawer; otherwise the normal back runs, and when no fragment
     * entries remain the bottom bar is set to Home.
     */
    override fun onBackPressed() {
        val drawerLayoutObj = drawerLayout
        val drawerView =
            navigationDrawer
        if (drawerView != null && drawerLayoutObj.isDrawerOpen(drawerView)) {
            drawerLayout.closeDrawers()
        } else {
            super.onBackPressed()
            if (supportFragmentManager.backStackEntryCount == 0)
                bottomNavView.selectedItemId = R.id.itemHome
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("Hit_Bundle", savedInstanceState.toString())
        // The layout must be set before initViews, which reads its views through synthetic
        // properties.
        setContentView(R.layout.activity_dashboard)

        initViews()

        // Sending the device token when one is available
        if (SessionStore.accessToken.isNotEmpty()) {
            val userData: HashMap<String, String> = HashMap()
            userData["AppName"] = "SRTAMobileApp"
            // The request uses the disposables that initViews just created.
            viewModel.fetchTaxiToken(disposables, applicationContext, userData)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_dashboard, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        Log.d("ComingDestroy", "Dash")
        // Pending staggered tasks are dropped before teardown so none of them touches the activity
        // after it is destroyed.
        delayedHandler.removeCallbacksAndMessages(null)
        unsubscribeAll()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.itemSearch ->
                AnkoInternals.internalStartActivity(this, SearchActivity::class.java, arrayOf())

            R.id.itemNotification ->
                ActivityNavigator.instance.openNotificationListing(this)
        }
        // Both handled items still return the superclass result.
        return super.onOptionsItemSelected(item)

    }

    override fun onResume() {
        super.onResume()
        // The flag is set by the login screen; teardown comes before initViews so observers are
        // not registered twice, and the flag is reset so the rebuild happens once each time it is
        // set.
        if (LoginActivity.shouldRefreshDashboard) {
            unsubscribeAll()
            initViews()
            LoginActivity.shouldRefreshDashboard = false
        }
    }

    companion object {

        /**
         * Process-wide value shared through the companion; nothing in this class reads it.
         */
        @JvmField
        var formMode: Int = 0

        @JvmStatic
        fun openProfileOrLogin(activity: DashboardActivity) {
            val userID = (PrefsHelper.getString("USER_ID") ?: "").trim()
            if (userID.isNotEmpty()) {
                AnkoInternals.internalStartActivity(activity, EditProfileActivity::class.java, arrayOf())
            }
            else {
                AnkoInternals.internalStartActivity(activity, LoginActivity::class.java, arrayOf("IS_FINISH" to false))
            }
        }

        @JvmStatic
        fun retryNavDrawer(activity: DashboardActivity) {
            activity.loadNavDrawerData()
        }

        @JvmStatic
        fun setupToolbar(activity: DashboardActivity) {
            activity.drawerLayout.closeDrawer(Gravity.START)
            val toolbar = activity.toolbar
            val newTitle = activity.toolbarTitle
            toolbar.title = ""
            val textView: AppCompatTextView =
                    toolbar.findViewById<AppCompatTextView>(R.id.txtToolbarHeader)
            textView.text = newTitle
            val fragmentHandler =
                    activity.let {
                        FragmentSwitcher(
                                it,
                                "add"
                        )
                    }
            fragmentHandler.showFragment(MyRequestsFragment(), true, activity.supportFragmentManager, null)
        }

        @JvmStatic
        fun closeDrawer(activity: DashboardActivity) {
            activity.drawerLayout.closeDrawer(Gravity.START)
        }

        @JvmStatic
        fun getDashViewModel(activity: DashboardActivity): DashboardActivityViewModel {
            return activity.dashViewModel
        }

        @JvmStatic
        fun showForceUpdateDialog(activity: DashboardActivity, isLowerVersion: Boolean) {
            val dialog = Dialog(activity)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setContentView(R.layout.dialog_force_update)
            dialog.setCancelable(false)
            dialog.findViewById<TextView>(R.id.cancelTextView).setOnClickListener(PlayStoreClickListener(0,dialog))
            dialog.findViewById<TextView>(R.id.okTextView).setOnClickListener(PlayStoreClickListener(1,activity))
            if (isLowerVersion)
                dialog.findViewById<TextView>(R.id.cancelTextView).visibility = View.GONE
            dialog.show()
        }

        @JvmStatic
        fun clearBackStack(activity: DashboardActivity) {
            val backStackEntryCount = activity.supportFragmentManager.backStackEntryCount
            for (i in 0 until backStackEntryCount) {
                activity.supportFragmentManager.popBackStack()
            }
        }

        @JvmStatic
        fun hideShimmer(activity: DashboardActivity) {
            try {

                activity.shimmerLayout.stopShimmer()
                activity.shimmerLayout.visibility = View.GONE
            } catch (e: Exception) {

            }
        }

        @JvmStatic
        fun populateLatestNews(activity: DashboardActivity, dataList: ArrayList<NewsModel>) {
            //Start: Handling Latest News Data
            activity.viewPagerLatestNews.run {
                if (adapter == null) {
                    adapter = NewsAdapter2(
                            activity,
                            dataList,
                            NewsItemClickHandler(activity, dataList)
                    )
                }
                else
                    adapter?.notifyDataSetChanged()
            }
            //End: Handling Latest News Data
        }

    }
}
