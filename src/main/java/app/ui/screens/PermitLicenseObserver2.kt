/*
 * Reacts to a nullable result string by dismissing the progress dialog. A "Success_" message opens
 * the thank-you screen, any other message is shown trimmed as an error, and null does nothing.
 */
package app.ui.screens

import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import com.quasarex.view.PermitLicenseActivity

class PermitLicenseObserver2(val fragment: AddDriverFragment) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(result: Any?) {
        val message = result as String?
        ProgressDialogs.dismissProgress()
        if (message != null) {
            if (message.startsWith("Success_")) {
                // Takes the text between the first and second underscores, so "Success_A12_x"
                // passes "A12".
                val name = message.split("_")[1]
                PermitLicenseActivity.showThankYouStatic(AddDriverFragment.getActivityOrThrow(fragment) as PermitLicenseActivity, name, 6)
            } else {
                MessageDialogs.instance.showGeneralError(
                        AddDriverFragment.getActivityOrThrow(fragment),
                        message.trim(),
                )
            }
        }
    }
}
