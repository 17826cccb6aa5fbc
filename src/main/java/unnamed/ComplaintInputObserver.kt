/*
 * A LiveData observer whose mode, fixed at construction, decides how each string update is handled
 * on the complaint input screen. Mode 0 handles a submission reply: on success, it passes the
 * request id to the OTP screen for a logged-in user and then finishes the activity; any other
 * reply is shown in an error dialog. Mode 1 shows an error after clearing the activity's
 * vehicleTypeId and closing the shared ProgressDialogs dialog. Mode 2 closes that dialog, stores
 * the received vehicle type id and reruns ComplaintInputsActivity.validateAndSubmit. Null, empty
 * or whitespace-only values are ignored in all three modes.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.Observer
import app.places.ActivityNavigator
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import com.quasarex.model.UserModel
import com.quasarex.view.ComplaintInputsActivity

/**
 * The host is typed Any and is cast inside each branch, so it must be a ComplaintInputsActivity
 * whenever a non-blank update arrives.
 */
class ComplaintInputObserver<T>(
    private val mode: Int,
    private val host: Any) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Any mode other than 0, 1 or 2 throws NullPointerException on every update.
        when (mode) {
            0 -> {
                val response = value as String?
                if (response != null && response.trim().isNotEmpty()) {
                    // The request id is the text after the first underscore, so "Success_1234"
                    // yields "1234".
                    if (response.startsWith("Success")) {
                        Log.d("ApiResponse", response)

                        // Response Handling
                        val requestId = response.split("_")[1]
                        // Navigation happens only when a user model is present and its userId is
                        // non-blank; otherwise a success reply has no visible effect.
                        val userDataModel = UserModel.liveDataUserModel.value
                        if (userDataModel != null) {
                            val userId = userDataModel.userId
                            // If User is logged in
                            if (!(userId as CharSequence).trim().toString().isEmpty()) {
                                val host = host as ComplaintInputsActivity
                                // A missing model or number is passed on as an empty string.
                                val userMobileNumber = UserModel.liveDataUserModel.value?.userMobileNumber ?: ""
                                ActivityNavigator.openEnterOtp(
                                    host, userMobileNumber,
                                    true, requestId, null,
                                    0, 0, 0,
                                    ComplaintInputsActivity.hasPreviousInputs(host),
                                    null
                                )
                                // Finishing after the navigation call removes the input screen, so
                                // going back from the OTP screen does not return to it.
                                host.finish()
                            }
                        }
                    } else {
                        // Error Handling
                        MessageDialogs.instance.showGeneralError(host as ComplaintInputsActivity, response)
                    }
                }
            }
            // vehicleTypeId is cleared here and is set again only by a later mode 2 update.
            1 -> {
                val errorMsg = value as String?
                if (errorMsg != null && errorMsg.trim().isNotEmpty()) {
                    (host as ComplaintInputsActivity).vehicleTypeId = ""
                    // Any exception from dismiss is swallowed, and the shared reference is nulled
                    // on both paths so later code sees no open dialog.
                    try {
                        ProgressDialogs.progressDialog?.dismiss()
                        ProgressDialogs.progressDialog = null
                    } catch (e: Exception) {
                        ProgressDialogs.progressDialog = null
                    }
                    MessageDialogs.instance.showGeneralError(host as ComplaintInputsActivity, errorMsg)
                }
            }
            2 -> {
                val response = value as String?
                if (response != null && response.trim().isNotEmpty()) {
                    try {
                        ProgressDialogs.progressDialog?.dismiss()
                        ProgressDialogs.progressDialog = null
                    } catch (e: Exception) {
                        ProgressDialogs.progressDialog = null
                    }
                    val host = host as ComplaintInputsActivity
                    // The id is stored before validateAndSubmit runs so that the submission reads
                    // the new value.
                    host.vehicleTypeId = response
                    ComplaintInputsActivity.validateAndSubmit(host)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
