/*
 * Reacts to each user-model emission on the login screen and decides the next screen. Once the
 * view model's response flag is true, a model with a non-blank user id routes either to the
 * password-change screen or to the dashboard. Before that flag is true, each emission only refills
 * the remembered credentials.
 */
package app.ui

import android.util.Log
import androidx.lifecycle.Observer
import app.ui.util.UiHelper
import com.quasarex.model.UserModel
import com.quasarex.view.ChangePassActivity
import com.quasarex.view.DashboardActivity
import com.quasarex.view.LoginActivity
import org.jetbrains.anko.internals.AnkoInternals

class LoginObserver(private val activity: LoginActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val model: UserModel? = o as UserModel?
        if (activity.loginViewModel.isApiResponseArrived.value != null && activity.loginViewModel.isApiResponseArrived.value!!) {
            if (model != null) {
                if (UiHelper.trimmedStringLength(model.userId) > 0) {
                    // Only an explicit true forces the password change; null or false takes the
                    // dashboard path.
                    if (model.isPasswordForceUpdate == true) {
                        AnkoInternals.internalStartActivity(
                            activity,
                            ChangePassActivity::class.java,
                            arrayOf<Pair<String, Any?>>("IsResetPass" to false, "Email" to "")
                        )
                        activity.finishAffinity()
                    } else {
                        Log.d("Hit_Login", "GoToDashboard")
                        // Detaching the login screen's observers keeps later emissions of the same
                        // model from navigating a second time.
                        UserModel.liveDataUserModel.removeObservers(activity)
                        if (!LoginActivity.finishOnLaunch) {
                            AnkoInternals.internalStartActivity(
                                activity,
                                DashboardActivity::class.java,
                                arrayOf<Pair<String, Any?>>("NotificationModel" to null)
                            )
                            activity.finishAffinity()
                        } else {
                            // When the login was opened on top of an existing dashboard, only this
                            // screen closes and the flag asks the dashboard to refresh.
                            LoginActivity.shouldRefreshDashboard = true
                            activity.finish()
                        }
                    }
                }
            }
        } else {
            LoginActivity.fillRememberedCredentials(activity, model)
        }
    }
}
