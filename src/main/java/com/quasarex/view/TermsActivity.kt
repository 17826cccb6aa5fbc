/*
 * Shows either the terms and conditions or the Sayer card text, chosen by the ComingFrom extra,
 * which sets both the toolbar title and the view-model data observed. onCreate wires throttled
 * accept and decline subscriptions into one CompositeDisposable and adds a connectivity observer;
 * onDestroy tears both down. The static helpers let outside callbacks hide the shimmer, schedule
 * the page load once after 700 ms, and reach the dashboard view model.
 */
package com.quasarex.view

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.ResourceIds
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.places.SessionStore
import app.places.ToolbarHelper
import app.ui.TermsConnectivityObserver
import app.ui.TermsObserver
import app.ui.TermsWebRunnable
import app.viewmodel.DashboardActivityViewModel
import app.viewmodel.SplashViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.quasarex.R
import com.quasarex.view.customViews.MyButtonRegular
import d4.v.w
import java.util.concurrent.TimeUnit
import unnamed.TermsObserver as TermsActivityObserver
import unnamed.TermsBackConsumer
import androidx.lifecycle.ViewModelProviders

class TermsActivity : MyBaseActivity() {
    @JvmField
    val disposables = io.reactivex.disposables.CompositeDisposable()
    // 1 shows the terms and conditions, any other value the Sayer card text
    @JvmField
    var comingFrom = 1
    /**
     * Set once the delayed page load is posted, so later calls to openTermsDelayed only hide the
     * shimmer.
     */
    var isPageLoadScheduled = false
    lateinit var splashViewModel: SplashViewModel
    lateinit var dashViewModel: DashboardActivityViewModel

    companion object {
        @JvmStatic
        fun openTermsDelayed(activity: TermsActivity, url: String) {
            activity.hideShimmer()
            if (!activity.isPageLoadScheduled) {
                Log.d("LoadingWebView", "Yes")
                activity.isPageLoadScheduled = true
                // Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one, normally the main thread.
                Handler().postDelayed(TermsWebRunnable(activity, url), 700)
            }
        }

        @JvmStatic
        fun hideShimmerStatic(activity: TermsActivity) {
            activity.hideShimmer()
        }

        @JvmStatic
        fun getDashViewModel(activity: TermsActivity): DashboardActivityViewModel {
            // Throws UninitializedPropertyAccessException if called before onCreate assigns the
            // view model.
            return activity.dashViewModel
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms)

        // Bundle.getInt returns 0 for an absent key, so only a null extras bundle falls back to 1;
        // a 0 takes the Sayer card path.
        comingFrom = intent?.extras?.getInt("ComingFrom")  ?: 1
        val toolbarTitle = if (comingFrom == 1) {
            LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.nav_option_terms_conditions)
        } else {
            LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.dash_sayer_card)
        }

        val toolbar: Toolbar = findViewById(ResourceIds.toolbar)
        ToolbarHelper.setupToolbar(toolbar, this, toolbarTitle, true)

        dashViewModel = ViewModelProviders.of(this)
            .get(DashboardActivityViewModel::class.java)
        splashViewModel = ViewModelProviders.of(this)
            .get(SplashViewModel::class.java)

        // Button clicks are throttled to one per 700 ms
        disposables.add(w.y(findViewById<MyButtonRegular>(ResourceIds.btnAccept)).throttleFirst(700L, TimeUnit.MILLISECONDS).subscribe(TermsBackConsumer<Any?>(0, this)))
        // Same consumer class as accept, told apart by index 1 instead of 0.
        disposables.add(w.y(findViewById<MyButtonRegular>(ResourceIds.btnDecline)).throttleFirst(700L, TimeUnit.MILLISECONDS).subscribe(TermsBackConsumer<Any?>(1, this)))

        ConnectivityLiveData.observe(this@TermsActivity, TermsConnectivityObserver(this))

        if (comingFrom == 1) {
            SessionStore.termsLiveData.observe(this, TermsObserver(this))

            // Guest token, error and service text share one observer class, distinguished by
            // indexes 0, 1 and 2.
            splashViewModel.guestToken.observe(this, TermsActivityObserver<Any>(0, this))
            splashViewModel.error.observe(this, TermsActivityObserver<Any>(1, this))

        } else dashViewModel.serviceText.observe(this, TermsActivityObserver<Any>(2, this))
    }

    override fun onDestroy() {
        ConnectivityLiveData.removeObservers(this@TermsActivity)
        // clear disposes the button subscriptions so their consumers stop holding this activity.
        disposables.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's home arrow takes the same path as the system back button; super still
            // runs and its result is returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun hideShimmer() {
        // Any exception, such as a layout without the shimmer view, is swallowed so hiding stays
        // best-effort.
        try {
            findViewById<ShimmerFrameLayout>(ResourceIds.shimmerLayout).stopShimmer()
            findViewById<ShimmerFrameLayout>(ResourceIds.shimmerLayout).visibility = View.GONE
        } catch (_: Exception) {
        }
    }
}
