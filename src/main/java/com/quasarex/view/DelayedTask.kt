/*
 * Runs one step of the dashboard's staggered startup loading, chosen by taskId, after
 * DashboardActivity.loadNavDrawerData posts it with a delay. Each step reaches the activity's view
 * models and shared disposables. Most steps skip their request when the matching LiveData already
 * holds a value or the user is a guest, so a rerun doesn't fetch the same data twice.
 */
package com.quasarex.view

import android.util.Log
import app.places.SessionStore
import app.places.PrefsHelper
import app.core.ui.screens.ContentPages
import app.viewmodel.DeviceTokenSender
import app.viewmodel.UserRequestsFetch
import com.quasarex.fcm.MyFirebaseMessagingService
import kotlinx.android.synthetic.main.activity_dashboard.*
import java.util.HashMap

/**
 * userID is the value from loadNavDrawerData, where an empty id became "0"; only case 0 sends it.
 */
class DelayedTask(
    private val taskId: Int,
    private val activity: DashboardActivity,
    private val userID: String
) : Runnable {

    override fun run() {
        when (taskId) {

            // Getting Dashboard API
            0 -> {
                // The shimmer starts only when a fetch is actually made;
                // DashboardActivity.hideShimmer stops it.
                if (DashboardActivity.getDashViewModel(activity).dashboardOptions.value == null) {
                    Log.d("Hit_Dash","Yes")
                    activity.shimmerLayout.startShimmer()
                    DashboardActivity.getDashViewModel(activity).fastFetchDashboardOptions(activity.disposables, activity.applicationContext, userID)
                }
            }

            // LATEST NEWS OBJ
            1 -> {
                if (activity.newsViewModel.newsLiveData.value == null) {
                    Log.d("Hit_News","Yes")
                    val hashMap: HashMap<String, String> = HashMap()
                    // Only the first page of news is requested here.
                    hashMap["PageNo"] = "1"
                    activity.newsViewModel.fetchNews(activity.disposables, hashMap, activity.applicationContext)
                }
            }

            2 -> {
                //Getting About Us and Terms and Condition
                if (SessionStore.termsLiveData.getValue() == null) {
                    val dashViewModel = DashboardActivity.getDashViewModel(activity)
                    val disposables = activity.disposables
                    val applicationContext = activity.applicationContext
                    ContentPages.terms()
                    dashViewModel.fastFetchAboutUsOrTerms(disposables, applicationContext, "Terms")
                }

                if (SessionStore.aboutUsLiveData.getValue() == null) {
                    val dashViewModel = DashboardActivity.getDashViewModel(activity)
                    val disposables = activity.disposables
                    val applicationContext = activity.applicationContext
                    ContentPages.aboutUs()
                    dashViewModel.fastFetchAboutUsOrTerms(disposables, applicationContext, "AboutUs")
                }
                //End: Getting About Us and Terms and Condition
            }

            // Getting profile details
            3 -> {
                // Cases 3 and 5 read USER_ID again, trimmed, instead of the constructor value, so
                // the "0" placeholder never counts as signed in.
                val userID = (PrefsHelper.getString("USER_ID") ?: "").trim()
                if (userID.isNotEmpty()) {
                    val hashMap: HashMap<String, String> = HashMap()
                    // Sends activity.userModel.userId, which stays an empty UserModel's value
                    // until something replaces userModel.
                    hashMap["UserID"] = activity.userModel.userId
                    activity.userProfileViewModel.fetchUserProfile(activity.disposables, hashMap, activity.applicationContext)
                }
            }

            // Getting Navigation Drawer: Sub Category
            4 -> {
                // Runs on every pass, with no cache or sign-in check.
                UserRequestsFetch(DashboardActivity.getDashViewModel(activity), activity.applicationContext, activity.disposables).fetch()
            }

            // Posting Firebase Client Token
            5 -> {
                val userID = (PrefsHelper.getString("USER_ID") ?: "").trim()
                if (userID.isNotEmpty()) {
                    // Only signed-in users send a registration to the server.
                    MyFirebaseMessagingService.sendRegistrationToServer(DeviceTokenSender(activity.applicationContext, activity.disposables))
                }
            }

            else -> {
                // Any taskId outside 0 to 5 throws.
                throw NullPointerException()
            }
        }
    }
}
