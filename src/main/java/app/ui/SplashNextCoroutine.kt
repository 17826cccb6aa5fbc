package app.ui

import android.util.Log
import app.ui.util.UiHelper
import com.quasarex.model.UserModel
import com.quasarex.view.SplashActivity
import kotlinx.coroutines.delay

/**
 * Stored credentials log in automatically only when remember-me is set, a mobile number or email
 * is present, and the password is non-empty. Every other case, including no stored user, continues
 * as guest.
 */
suspend fun splashNextCoroutine(activity: SplashActivity, doHandAnimation: Boolean) {
    delay(300)
    activity.setUserModel(UserModel.liveDataUserModel.value as UserModel?)
    if (activity.getUserModel() != null) {
        Log.d("StoredUserModel", " => " + activity.getUserModel())
        val user = activity.getUserModel()!!
        if (user.getUserRememberMe()) {
            if (UiHelper.trimmedLength(user.getUserMobileNumber()) > 0 ||
                UiHelper.trimmedLength(user.getUserEmail()) > 0
            ) {
                if (UiHelper.trimmedLength(user.getUserPassword()) > 0) {
                    activity.loginWithStoredCredentials()
                } else {
                    activity.proceedAfterGuestLogin(doHandAnimation)
                }
            } else {
                activity.proceedAfterGuestLogin(doHandAnimation)
            }
        } else {
            activity.proceedAfterGuestLogin(doHandAnimation)
        }
    } else {
        activity.proceedAfterGuestLogin(doHandAnimation)
    }
}
