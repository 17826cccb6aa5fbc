package app.ui.screens

import androidx.lifecycle.Observer
import app.ui.util.ProgressHelper
import app.ui.util.UiHelper
import com.quasarex.view.PermitLicenseActivity

class PermitLicenseObserver3(private val hierarchyFragment: HierarchyFragment) :
    Observer<String?> {
    override fun onChanged(result: String?) {
        // The progress dialog is closed first; a failure here is ignored so the result is still
        // handled.
        try {
            ProgressHelper.progressDialog?.dismiss()
            ProgressHelper.progressDialog = null
        } catch (e: Exception) {
        }
        // A null result only closes the progress.
        if (result != null) {
            if (result.startsWith("Success_")) {
                // The request id is the text between the first and second underscore:
                // "Success_123" gives "123".
                val requestId = result.split("_")[1]
                val activity = HierarchyFragment.activityFrom(hierarchyFragment) as PermitLicenseActivity
                activity.showRequestResult(requestId, 9)
            } else {
                UiHelper.dialogBox(HierarchyFragment.activityFrom(hierarchyFragment), result.trim())
            }
        }
    }
}
