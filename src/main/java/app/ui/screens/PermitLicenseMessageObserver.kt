/*
 * Handles the result message of the permit/license vehicle request. It first closes the shared
 * progress dialog. A message starting with "Success_" opens the vehicle info on the hosting
 * PermitLicenseActivity; any other non-null message is handed to T2 along with the fragment and
 * its activity.
 */
package app.ui.screens

import android.util.Log
import androidx.lifecycle.Observer
import app.dialog.ProgressDialogs
import com.quasarex.view.PermitLicenseActivity

internal class PermitLicenseMessageObserver<T>(private val fragment: AddVehicleFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val message = t as String?
        try {
            // The shared dialog is cleared even when dismiss throws, so that no stale reference is
            // left behind. This happens for every emission, including null.
            ProgressDialogs.progressDialog?.dismiss()
            ProgressDialogs.progressDialog = null
        } catch (e: Exception) {
            ProgressDialogs.progressDialog = null
        }
        if (message != null) {
            if (message.startsWith("Success_")) {
                Log.d("MsgReceived_", "" + message)
                try {
                    // For example, "Success_ABC123" yields "ABC123"; for "Success_AB_12" only "AB"
                    // is taken.
                    val vehicleInfo = message.split("_")[1]
                    (fragment.activity as PermitLicenseActivity).openFineEnquiryVehicleInfo(
                        vehicleInfo,
                        true,
                    )
                } catch (ex: Exception) {
                    // A failed split or activity cast is only logged, so nothing is opened.
                    Log.d("ExcResponse__", "" + ex)
                }
            } else {
                d4.v.w.T2(fragment, fragment.activity, message)
            }
        }
    }
}
