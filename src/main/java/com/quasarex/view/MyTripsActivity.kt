/*
 * Lists the user's trips, or opens one trip's detail fragment directly when the activity is
 * started with a NotificationModel extra. The list is fetched through TaxiBookingViewModel only
 * when there is no such extra. The fetch runs right away when online, and otherwise it is left to
 * a connectivity observer. Results and error messages come back through two LiveData observers,
 * and the companion statics let those helper classes hide the shimmer or show the empty message.
 * Toolbar header text is swapped between the list and detail titles as fragments are shown and
 * popped.
 */
package com.quasarex.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.pnikosis.materialishprogress.ProgressWheel
import com.quasarex.R
import com.quasarex.model.NotificationModel
import com.quasarex.model.UserModel
import app.places.ConnectivityLiveData
import app.places.FragmentSwitcher
import app.places.LocaleUtils
import app.places.ScreenHelper
import app.places.ToolbarHelper
import app.ui.MyTripsErrorObserver
import app.ui.MyTripsListObserver
import app.ui.MyTripsLoadObserver
import app.ui.screens.TripDetailFragment
import app.viewmodel.TaxiBookingViewModel
import kotlinx.android.synthetic.main.activity_my_trips.*

class MyTripsActivity : MyBaseActivity() {
    // Passed to fetchMyTrips and cleared in onDestroy, which ends the fetch subscriptions with the
    // activity.
    val compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    lateinit var viewModel: TaxiBookingViewModel
    // Non-null only when the activity was opened with a notification, which stops detail fragments
    // from being added to the back stack.
    private var notificationModel: NotificationModel? = null

    companion object {
        @JvmStatic
        fun showErrorMessage(activity: MyTripsActivity, errMsg: String?) {
            activity.apply {
                hideShimmer()
                // A null message is shown as an empty string, after the shimmer is hidden.
                ScreenHelper.showEmptyMessage(this, message = errMsg ?: "")
            }
        }

        @JvmStatic
        fun hideShimmerFromActivity(activity: MyTripsActivity) {
            activity.hideShimmer()
        }

        @JvmStatic
        fun onWheelProgress(activity: MyTripsActivity, progress: Int, wheel: ProgressWheel) {
        }
    }

    private fun hideShimmer() {
        // Exceptions from the shimmer view are swallowed, so hiding or showing it never interrupts
        // callers.
        try {
            shimmerLayoutMyTrips.stopShimmer()
            shimmerLayoutMyTrips.visibility = View.GONE
        } catch (e: Exception) {

        }
    }

    fun showShimmer() {
        try {
            shimmerLayoutMyTrips.visibility = View.VISIBLE
            shimmerLayoutMyTrips.startShimmer()
        } catch (e: Exception) {

        }
    }

    fun showTripDetails(followUpId: String) {
        val title: String =
            LocaleUtils.getStringForDeviceLocale(
                applicationContext,
                R.string.title_my_trip_details
            )
        toolbar.apply {
            setTitle("")
            findViewById<AppCompatTextView>(R.id.txtToolbarHeader).text = title
        }
        // From the list, the fragment goes on the back stack so back returns to the trips. When
        // opened from a notification it does not, so back leaves the activity.
        FragmentSwitcher(this, "replace")
            .showFragment(
                //fragment
                TripDetailFragment().apply { arguments = android.os.Bundle().apply { putString("JobNo", followUpId) } },
                //isAddToBackStack
                notificationModel == null,
                supportFragmentManager,
                null
            )
    }

    override fun onBackPressed() {
        // One entry means the detail fragment is about to be popped back to the list, so the
        // header returns to the trips title.
        if (supportFragmentManager.backStackEntryCount == 1) {
            val title: String =
                LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.nav_option_my_trips)
            toolbar.apply {
                setTitle("")
                findViewById<AppCompatTextView>(R.id.txtToolbarHeader).text = title
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title: String =
            LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.nav_option_my_trips)
        setContentView(R.layout.activity_my_trips)
        ToolbarHelper.setupToolbar(toolbar, this, title, true)
        viewModel = ViewModelProviders.of(this).get(TaxiBookingViewModel::class.java)
        rvMyTrips.layoutManager = LinearLayoutManager(applicationContext)

        val userModel = UserModel.liveDataUserModel.value
        val model = intent?.extras?.getSerializable("NotificationModel") as NotificationModel?
        notificationModel = model
        // A notification skips the list fetch completely and goes straight to that trip's details,
        // with a null followUpId passed as an empty string.
        if (model == null) {
            if (ConnectivityLiveData.isNetworkConnected()) {
                showShimmer()
                // The empty layout is hidden before fetching, so an earlier message does not stay
                // on screen while the shimmer runs.
                ScreenHelper.hideEmptyLayout(this)
                viewModel.fetchMyTrips(compositeDisposable, applicationContext)
            } else {
                ConnectivityLiveData.observe(this, MyTripsLoadObserver<Any?>(this))
            }
        } else {
            showTripDetails(model.followUpId ?: "")
        }
        // Both observers are registered in either branch, so a list fetch started later by the
        // connectivity observer still reaches the screen.
        viewModel.messageLiveData.observe(this,
            MyTripsErrorObserver<Any?>(this)
        )

        viewModel.myTripsLiveData.observe(this,
            MyTripsListObserver<Any?>(this)
        )
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow goes through onBackPressed so the toolbar title is restored the same way
        // as with the back button.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
