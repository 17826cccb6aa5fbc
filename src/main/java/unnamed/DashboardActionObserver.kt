/*
 * Handles dashboard events by type, and every branch casts parent to DashboardActivity. Type 0
 * opens taxi booking with a localized title, 1 and 2 close the drawer and then open the profile or
 * login, 3 selects the My Requests bottom tab, and 4 starts payments. Type 5 shows the
 * closed-tickets view for a stored user or sends a guest to login. The emitted value is ignored,
 * and a type outside 0 to 5 does nothing.
 */
package unnamed

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quasarex.R
import com.quasarex.model.UserModel
import com.quasarex.view.DashboardActivity
import com.quasarex.view.LoginActivity
import com.quasarex.view.PaymentsActivity
import io.reactivex.functions.Consumer
import app.ResourceIds
import app.places.ActivityNavigator
import app.places.AppSession
import app.places.LocaleUtils
import app.places.PrefsHelper
import org.jetbrains.anko.startActivity

class DashboardActionObserver<T>(private val type: Int, private val parent: Any) : Consumer<Any> {
    @Throws(Exception::class)
    override fun accept(p: Any) {
        when (type) {
            // instance!! throws if the navigator singleton has not been set.
            0 -> ActivityNavigator.instance!!
                .openTaxiBooking(
                    parent as DashboardActivity,
                    LocaleUtils.getStringForDeviceLocale(
                        parent.applicationContext,
                        R.string.dash_taxi_booking
                    )
                )
            1, 2 -> {
                DashboardActivity.closeDrawer(parent as DashboardActivity)
                DashboardActivity.openProfileOrLogin(parent as DashboardActivity)
            }
            3 -> (parent as DashboardActivity).findViewById<BottomNavigationView>(ResourceIds.bottomNavView).selectedItemId =
                R.id.itemMyRequests
            4 -> (parent as DashboardActivity).startActivity<PaymentsActivity>()
            5 -> {
                val userModel = UserModel.liveDataUserModel.value
                // A user counts as signed in only when the stored USER_ID is non-blank after
                // trimming.
                val userId = PrefsHelper.getString("USER_ID").trim()

                if (userId.isNotEmpty()) {
                    val activity = parent as DashboardActivity
                    DashboardActivity.clearBackStack(activity)
                    // The closed-tickets title is used only when no title is set. toolbarTitle!!
                    // throws if it is null.
                    if (activity.toolbarTitle!!.trim().isEmpty()) {
                        activity.toolbarTitle = LocaleUtils.getStringForDeviceLocale(
                            activity.applicationContext,
                            R.string.closed_tickets
                        )
                    }

                    DashboardActivity.setupToolbar(activity)
                    // Clearing the title after setupToolbar leaves it blank, so the next type 5
                    // event sets the closed-tickets title again.
                    activity.toolbarTitle = ""
                } else {
                    AppSession.searchOpen = true
                    (parent as DashboardActivity).startActivity<LoginActivity>("IS_FINISH" to false)
                }
            }
        }
    }

}
