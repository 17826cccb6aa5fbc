/*
 * Lists notifications in a RecyclerView and opens a screen chosen by the type of the tapped entry.
 * onCreate binds the view model's error and notification LiveData to observer classes. It then
 * loads at once if a network is present; otherwise it shows a connection error and waits on
 * connectivity changes to retry. The notifications list and the disposables container are shared
 * state read by the companion extension functions, and onNotificationClicked indexes into that
 * list by the position it is given.
 */
package com.quasarex.view

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.places.ActivityNavigator
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.places.PrefsHelper
import app.places.ScreenHelper
import app.places.ToolbarHelper
import app.dialog.MessageDialogs
import app.ui.NotificationMessageObserver
import app.ui.NotificationReadRunnable
import app.ui.NotificationReloadAction
import app.ui.NotificationRetryObserver
import app.ui.NotificationsObserver
import app.ui.util.UiHelper
import app.viewmodel.NotificationViewModel
import com.quasarex.R
import com.quasarex.model.MyRequestModel
import com.quasarex.model.NotificationModel
import com.quasarex.model.UserModel
import kotlinx.android.synthetic.main.activity_notification_listing.*
import org.jetbrains.anko.startActivity
import androidx.lifecycle.viewModelScope

class NotificationListingActivity : MyBaseActivity() {

    lateinit var viewModel: NotificationViewModel

    @JvmField
    var notifications: ArrayList<NotificationModel> = ArrayList()

    /**
     * Holds the subscriptions passed to the read-status update in onNotificationClicked; they are
     * cleared in onDestroy.
     */
    @JvmField
    val disposables = io.reactivex.disposables.CompositeDisposable()

    companion object {

        // Any exception is caught and logged under the tag "ExcNotiRedirect" instead of crashing.
        // This covers a position outside the list and a ticketId that toInt cannot parse.
        fun NotificationListingActivity.onNotificationClicked(position: Int) {
            try {
                val notification = notifications[position]
                when (notification.typeId) {
                    // Taxi booking
                    1 -> {
                        val tilet = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.dash_taxi_booking)
                        // A null followUpId is passed on as an empty string.
                        val followUpId = notification.followUpId ?: ""
                        ActivityNavigator.instance.openTaxiBooking(this@onNotificationClicked, tilet, followUpId, null, null)
                        return
                    }

                    // Notification types that open the permit screen
                    14, 15, 16 -> {
                        val userModel = UserModel.liveDataUserModel.value
                        val userId = PrefsHelper.prefs.getString("USER_ID", "").orEmpty().trim()

                        // The permit screen opens only when the stored USER_ID is non-blank after
                        // trimming; otherwise the tap does nothing.
                        if (userId.isNotEmpty()) {
                            startActivity<PermitLicenseActivity>("NotificationModel" to notification)
                        }

                    }
                    else -> {
                        val followUpId = notification.followUpId ?: return // IMPORTANT-STOPS FURTHER CODE EXECUTION
                        if (followUpId.trim().isEmpty()) return
                        val ticketId = notification.ticketId ?: return // IMPORTANT-STOPS FURTHER CODE EXECUTION
                        if (ticketId.trim().isEmpty()) return
                        // For example, ticketId "42" and followUpId "F1" give MyRequestModel(42,
                        // "F1", status).
                        val myRequestModels = MyRequestModel(
                            ticketId.toInt(), followUpId, status = notification.status
                        )
                        startActivity<MyRequestDetailActivity>("MyRequestModel" to myRequestModels)

                        // Notifications already marked read skip the update below, so it runs only
                        // for unread entries.
                        if (notification.isRead == true) return
                        // The call receives the view model's scope, the IO dispatcher and a
                        // FastUpdateNotificationReadStatus. That object is built from the id (0
                        // when null), the ticketId ("0" when null) and the disposables container.
                        p3.a.a.a.g1.l.w0.i0(viewModel.viewModelScope, kotlinx.coroutines.Dispatchers.IO, null, app.viewmodel.FastUpdateNotificationReadStatus(notification.id ?: 0, notification.ticketId ?: "0", applicationContext, disposables, null), 2, null)
                        // Runs NotificationReadRunnable for this notification after a 250 ms
                        // delay, once the detail screen has been started.
                        Handler().postDelayed(NotificationReadRunnable(this@onNotificationClicked, notification), 250)
                    }
                }
            } catch (ex: Exception) {
                UiHelper.logDebugException("", ex, "ExcNotiRedirect")
            }
        }

        // Exceptions are swallowed, so calling this without a shimmer layout does nothing.
        fun NotificationListingActivity.hideShimmer() {
            try {
                shimmerLayout.stopShimmer()
                shimmerLayout.visibility = View.GONE
            } catch (ex: Exception) {}
        }

        fun NotificationListingActivity.showShimmer() {
            try {
                shimmerLayout.visibility = View.VISIBLE
                shimmerLayout.startShimmer()
            } catch (ex: Exception) {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_listing)
        ToolbarHelper.setupToolbar(toolbar, this, LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.notifications), true)
        // The view model is scoped to this activity, so it outlives configuration changes.
        viewModel = ViewModelProviders.of(this).get(NotificationViewModel::class.java)
        rvNotifications.layoutManager = LinearLayoutManager(this)

        viewModel.errorMessage.observe(this, NotificationMessageObserver<Any?>(this))
        viewModel.notifications.observe(this, NotificationsObserver<Any?>(this))

        val reloadAction = NotificationReloadAction(this)
        if (ConnectivityLiveData.isNetworkConnected()) reloadAction.reload()
        else {
            MessageDialogs.instance.showGeneralError(this, LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.err_connection))
            // Observing with this activity as owner removes the retry observer when the activity
            // is destroyed.
            ConnectivityLiveData.observe(this, NotificationRetryObserver<Any?>(reloadAction))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home icon acts as back, and the event still reaches the superclass.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Disposing the subscriptions here keeps pending read-status work from holding onto the
        // activity after it is gone.
        disposables.clear()
        super.onDestroy()
    }
}
