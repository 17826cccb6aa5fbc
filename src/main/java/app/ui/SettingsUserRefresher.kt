package app.ui

import android.widget.CompoundButton
import com.quasarex.R
import com.quasarex.model.UserModel
import com.quasarex.view.SettingsActivity

/**
 * Fills the settings screen from the stored user once it is loaded: guests get Login in place of
 * Edit profile and no Change password row, and the notification switch shows the user's choice.
 */
class SettingsUserRefresher(private val activity: SettingsActivity) : Runnable {
    override fun run() {
        val model = UserModel.liveDataUserModel.value
        activity.userModel = model
        if (model == null || model.userId.trim().isEmpty()) {
            SettingsActivity.hideChangePasswordOptions(activity)
        }
        activity.findViewById<CompoundButton>(R.id.switchSettingsNotification).isChecked = model?.userShowNotifications ?: true
    }
}
