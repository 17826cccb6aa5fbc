/*
 * Handles the string result of a permit or add-company request after the progress dialog is
 * closed. A response starting with "Success_" carries a request id. The fragment's addMoreCompany
 * flag then picks the path: either the form is cleared in place so another company can be entered,
 * or the activity's thank-you screen is opened. Any other non-null response is shown as an error
 * message. The observer reads and writes the fragment's fields directly, so it depends on rootView
 * and the activity being present when a value arrives.
 */
package app.ui.screens

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.Observer
import app.ResourceIds
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import com.quasarex.view.PermitLicenseActivity
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewRegular

// Observer<String> for the result of a permit / add-company request
class PermitLicenseObserver<T>(
    private val fragment: PermitAddCompanyFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        val response = value as String?
        try {
            // The dialog is closed before the null check, so even a null response ends the
            // progress display; failures while dismissing are ignored.
            ProgressDialogs.progressDialog?.dismiss()
            ProgressDialogs.progressDialog = null
        } catch ( e: Exception ) {
        }
        if (response == null) return
        if (response.startsWith("Success_")) {
            // The startsWith check guarantees an underscore, so index 1 always exists:
            // "Success_42" gives "42", "Success_4_2" gives "4", and "Success_" gives an empty id.
            val requestId = response.split("_")[1]
            // When adding another company, the user stays on the form and only the
            // company-specific state is cleared. The vehicle data is left as it is.
            if (fragment.addMoreCompany) {
                fragment.requestPermitId = requestId
                fragment.isBusy = true
                Toast.makeText(
                    fragment.requireActivity(),
                    "Added new company to your registered vehicle",
                    Toast.LENGTH_SHORT
                ).show()
                // Clearing the flag sends the next success to the thank-you branch unless the
                // fragment sets it again.
                fragment.addMoreCompany = false
                // reset trade-license + permit fields
                val rv = fragment.rootView!!
                rv.findViewById<MyEditTextRegular>(ResourceIds.etHireTradeLicense).setText("")
                rv.findViewById<MyEditTextRegular>(ResourceIds.etCompanyNameEnglish).setText("")
                rv.findViewById<MyEditTextRegular>(ResourceIds.etCompanyNameArabic).setText("")
                // Backing fields are reset together with the text views showing them, so the
                // screen and the fragment's state stay in step.
                fragment.tradeIssuePlace = null
                fragment.permissionFromState = null
                fragment.permissionToState = null
                fragment.passengerType = null
                rv.findViewById<MyTextViewRegular>(ResourceIds.txtPlaceIssue).setText("")
                rv.findViewById<MyTextViewRegular>(ResourceIds.txtFrom).setText("")
                rv.findViewById<MyTextViewRegular>(ResourceIds.txtTo).setText("")
                rv.findViewById<MyTextViewRegular>(ResourceIds.txtPassengerType).setText("")
                fragment.contractStartDate = ""
                fragment.contractExpiryDate = ""
                rv.findViewById<MyTextViewRegular>(ResourceIds.txtContractCommenceDate).setText("")
                rv.findViewById<MyTextViewRegular>(ResourceIds.txtContractExpiryDate).setText("")
                rv.findViewById<MyEditTextRegular>(ResourceIds.etNoOfPassengers).setText("")
                // Attachment selection goes back to type 1, and each picked file is dropped. Their
                // delete icons are hidden below.
                fragment.attachmentType = 1
                fragment.contractFile = null
                fragment.tradeLicenseFile = null
                fragment.passengerFile = null
                rv.findViewById<MyTextViewRegular>(ResourceIds.txtAttachmentPathHireTradeLicense).setText("")
                rv.findViewById<MyTextViewRegular>(ResourceIds.txtAttachmentPathContract).setText("")
                rv.findViewById<MyTextViewRegular>(ResourceIds.txtAttachmentPathPassenger).setText("")
                rv.findViewById<ImageView>(ResourceIds.imgDeleteDocHireTradeLicense).visibility = View.GONE
                rv.findViewById<ImageView>(ResourceIds.imgDeleteDocContract).visibility = View.GONE
                rv.findViewById<ImageView>(ResourceIds.imgDeleteDocPassenger).visibility = View.GONE
            } else {
                // A host activity that is not a PermitLicenseActivity makes this cast throw.
                PermitLicenseActivity.showThankYouStatic(fragment.activity as PermitLicenseActivity,
                    requestId, 7)
            }
        } else {
            // The raw response is treated as the error text, trimmed of surrounding whitespace.
            MessageDialogs.instance.showGeneralError(fragment.activity, response.trim())
        }
    }
}
