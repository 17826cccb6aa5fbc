package app.ui

import android.widget.CompoundButton
import com.quasarex.model.UserModel
import com.quasarex.view.SettingsActivity

/**
 * The notification switch of the settings screen: the choice is kept in the stored user model
 * (USER_SHOW_NOTIFICATIONS).
 */
class NotificationToggleListener(private val activity: SettingsActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val model = activity.userModel ?: UserModel.liveDataUserModel.value ?: return
        if (model.userShowNotifications != isChecked) {
            model.userShowNotifications = isChecked
            UserModel.storeLocalUserModel(activity.applicationContext, model)
        }
    }
}
