/*
 * Dismisses any progress dialog when a submission result arrives. A "Success_" result then opens
 * the thank-you screen, and any other text is shown as an error; a null result only dismisses.
 */
package app.ui.screens

import androidx.lifecycle.Observer
import app.dialog.ProgressDialogs
import app.dialog.MessageDialogs
import com.quasarex.view.PermitLicenseActivity

class PermitLicenseObserver3(private val hierarchyFragment: PermitRepresentativeFragment) :
    Observer<String?> {
    override fun onChanged(result: String?) {
        try {
            ProgressDialogs.progressDialog?.dismiss()
            ProgressDialogs.progressDialog = null
        } catch (e: Exception) {
            ProgressDialogs.progressDialog = null
        }
        if (result != null) {
            if (result.startsWith("Success_")) {
                // For "Success_123" the request id is "123", the second part after splitting on
                // underscores.
                val requestId = result.split("_")[1]
                val activity = hierarchyFragment.act as PermitLicenseActivity
                PermitLicenseActivity.showThankYouStatic(activity, requestId, 9)
            } else {
                MessageDialogs.instance.showGeneralError(hierarchyFragment.act, result.trim())
            }
        }
    }
}
