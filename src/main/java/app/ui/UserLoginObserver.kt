/*
 * Routes the splash screen once login data arrives. A user flagged for a forced password update
 * goes to the change-password screen with the task cleared, and any other user goes to the
 * dashboard.
 */
package app.ui

import android.util.Log
import androidx.lifecycle.Observer
import com.quasarex.model.UserModel
import com.quasarex.view.ChangePassActivity
import com.quasarex.view.SplashActivity
import org.jetbrains.anko.startActivity

class UserLoginObserver<T>(private val activity: SplashActivity) : Observer<UserModel?> {
    override fun onChanged(userModel: UserModel?) {
        // Early or empty emissions are ignored until the response flag is true and the user id is
        // non-blank.
        if (activity.loginViewModel.isApiResponseArrived.value != null && activity.loginViewModel.isApiResponseArrived.value!! && userModel != null && userModel.userId.trim().length > 0) {
            if (userModel.isPasswordForceUpdate == true) { activity.startActivity<ChangePassActivity>("IsResetPass" to false, "Email" to "")
                activity.finishAffinity()
            } else {
                // Detaching first stops later user-model emissions from opening the dashboard
                // again.
                UserModel.Companion.liveDataUserModel.removeObservers(activity)
                activity.hideSplashAnimation()
                Log.d("Hit_UserModel", "GoToDashboard")
                SplashActivity.openDashboardFromNotification(activity) }}}}
