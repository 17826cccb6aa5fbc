/*
 * After a 300 ms pause, loads the stored user into the splash screen and picks the startup path:
 * either login with stored credentials or the guest flow.
 */
package app.ui

import android.util.Log
import app.ui.util.UiHelper
import com.quasarex.model.UserModel
import com.quasarex.view.SplashActivity
import kotlinx.coroutines.delay

suspend fun splashNextCoroutine(activity: SplashActivity, doHandAnimation: Boolean) {
    delay(300)
    activity.userModel = UserModel.liveDataUserModel.value as UserModel?
    if (activity.userModel != null) {
        Log.d("StoredUserModel", " => " + activity.userModel)
        val user = activity.userModel!!
        // Stored-credential login needs remember-me, a non-blank mobile number or email, and a
        // non-blank password. For example, remember-me with an email but an empty password still
        // goes the guest way, as does a null user.
        if (user.userRememberMe) {
            if (UiHelper.trimmedLength(user.userMobileNumber) > 0 ||
                UiHelper.trimmedLength(user.userEmail) > 0
            ) {
                if (UiHelper.trimmedLength(user.userPassword) > 0) {
                    SplashActivity.loginWithStoredCredentials(activity)
                } else {
                    SplashActivity.proceedAfterGuestLogin(activity, doHandAnimation)
                }
            } else {
                SplashActivity.proceedAfterGuestLogin(activity, doHandAnimation)
            }
        } else {
            SplashActivity.proceedAfterGuestLogin(activity, doHandAnimation)
        }
    } else {
        SplashActivity.proceedAfterGuestLogin(activity, doHandAnimation)
    }
}
