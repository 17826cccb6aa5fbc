/*
 * Handles string results for the permit license fragment passed as target, and the constructor's
 * mode picks the handling. Mode 0 shows a non-blank message as the screen's empty state. Mode 1
 * closes the shared progress dialog and sends a submission result either to the thank-you page or
 * to an error dialog. Other modes throw.
 */
package unnamed

import androidx.lifecycle.Observer
import app.places.ScreenHelper
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.ui.screens.PermitLicenseViewInfoFragment
import com.quasarex.view.PermitLicenseActivity

class PermitResultObserver(private val mode: Int, private val target: Any) : Observer<Any?> {

    override fun onChanged(obj: Any?) {
        // The cast runs before the mode check, so every mode needs this fragment type.
        val fragment = target as PermitLicenseViewInfoFragment
        when (mode) {
            0 -> {
                val message = obj as String?
                if (message != null && message.trim().isNotEmpty()) {
                    fragment.hideDriverLoading()
                    fragment.hidePermissionShimmer()
                    ScreenHelper.showEmptyMessage(
                        fragment.activityOf(),
                        fragment.viewOf(),
                        message.trim()
                    )
                }
            }
            1 -> {
                val result = obj as String?
                try {
                    // The shared reference is cleared even when dismiss throws, so a stale dialog
                    // is never kept.
                    ProgressDialogs.progressDialog?.dismiss()
                    ProgressDialogs.progressDialog = null
                } catch (e: Exception) {
                    ProgressDialogs.progressDialog = null
                }
                result?.let {
                    // A result such as "Success_57" yields permit id "57". The request type copies
                    // fragment modes 1 to 3 and defaults to 1 otherwise. Any other text is shown,
                    // trimmed, as an error.
                    if (it.startsWith("Success_")) {
                        val permitId = it.split("_")[1]
                        var reqType = 1
                        when (fragment.mode) {
                            1 -> reqType = 1
                            2 -> reqType = 2
                            3 -> reqType = 3
                        }
                        (fragment.activityOf() as PermitLicenseActivity)
                            .showThankYouPage(permitId, reqType, true)
                    } else {
                        MessageDialogs.instance.showGeneralError(
                            fragment.activityOf(),
                            it.trim()
                        )
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
