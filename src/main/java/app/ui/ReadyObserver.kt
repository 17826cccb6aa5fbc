/*
 * Reacts to connectivity changes on the edit profile screen. When the observed value is true, it
 * fetches mobile codes, telephone codes and countries, each only if its LiveData is still empty.
 * It then reloads the user profile unless the user id is blank or the screen is returning from the
 * image picker. A false value is only logged.
 */
package app.ui

import android.util.Log
import androidx.lifecycle.Observer
import app.ui.util.UiHelper
import com.quasarex.view.EditProfileActivity

class ReadyObserver(val activity: EditProfileActivity) : Observer<Any> {
    override fun onChanged(t: Any?) {
        // The value must be a non-null Boolean; null or any other type makes the cast throw.
        val isOn = t as Boolean
        Log.d("Internet", "$isOn")
        if (isOn) {
            Log.d("ComingProfileView", "Yes")
            if (activity.getRegViewModel().mobileCodes.value == null) {
                activity.getRegViewModel().fetchMobileCodes(activity.disposables, activity.applicationContext)
            }
            if (activity.getRegViewModel().telCodes.value == null) {
                activity.getRegViewModel().fetchTelCodes(activity.disposables, activity.applicationContext)
            }
            if (activity.getUserProfileViewModel().countries.value == null) {
                activity.getUserProfileViewModel().fetchCountriesList(activity.disposables, activity.applicationContext)
            }
            // userModel.userId must be non-null, since the !! throws otherwise. A blank id only
            // skips the profile fetch.
            if (UiHelper.trimmedStringLength(activity.userModel.userId!!) > 0 && !activity.imagePickerReturned) {
                val reqMap = hashMapOf(
                    "UserID" to activity.userModel.userId
                )
                activity.getUserProfileViewModel().fetchUserProfile(
                    activity.disposables,
                    reqMap,
                    activity.applicationContext
                )
            }
        }
    }

}
