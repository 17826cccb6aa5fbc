/*
 * A LiveData observer for a registration fragment hosted by PermitLicenseActivity, with a mode
 * fixed at construction. Modes 0 and 1 do the same thing: they pass the received message, with the
 * fragment's txtErrorSharjah view, to d4.v.w.V2. Mode 2 first closes the shared progress dialog.
 * If the reply starts with "Success_", it builds the contact number from the fragment's code and
 * number fields and asks the host activity to show verification with the request id and the
 * fragment's goToMode. Any other non-null reply is forwarded to d4.v.w.T2.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.Observer
import app.ResourceIds
import app.dialog.ProgressDialogs
import app.ui.screens.SharjahRegistrationFragment as RegistrationFragment
import com.quasarex.view.PermitLicenseActivity
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewRegular

class PermitLicenseObserver(
    private val mode: Int,
    private val host: Any) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Any mode other than 0, 1 or 2 throws NullPointerException on every update.
        when (mode) {
            0 -> {
                // Unlike mode 2, a null message is not filtered out here and is passed through
                // unchanged.
                val message = value as String?
                (host as RegistrationFragment).run {
                    d4.v.w.V2(vi.findViewById<MyTextViewRegular>(ResourceIds.txtErrorSharjah), message)
                }
            }
            1 -> {
                val message = value as String?
                (host as RegistrationFragment).run {
                    d4.v.w.V2(vi.findViewById<MyTextViewRegular>(ResourceIds.txtErrorSharjah), message)
                }
            }
            // The dialog is dismissed before the null check, so even a null reply closes it.
            2 -> {
                // Dismiss Progress Dialog
                try {
                    ProgressDialogs.progressDialog?.dismiss()
                    ProgressDialogs.progressDialog = null
                } catch (e: Exception) {
                    ProgressDialogs.progressDialog = null
                }
                val response = value as String?
                if (response != null) {
                    // Success Response
                    if (response.startsWith("Success_")) {
                        Log.d("Success_", "" + response)
                        // Any exception in this block, such as a failed cast or a missing view, is
                        // printed and swallowed, so a failed success path shows nothing to the
                        // user.
                        try {
                            // Only the second underscore segment is kept: "Success_77" gives "77",
                            // and "Success_77_x" also gives "77".
                            val requestId = response.split("_")[1]
                            val host = (host as RegistrationFragment)
                            val hostActivity = host.hostActivity as PermitLicenseActivity
                            // The code and number are joined without a separator, so "+1" and
                            // "5551234" become "+15551234".
                            val userContact = host.run {
                                StringBuilder().apply {
                                    append(vi.findViewById<MyTextViewRegular>(ResourceIds.etMobileCodeOwner).text.toString())
                                    append(vi.findViewById<MyEditTextRegular>(ResourceIds.etMobileNumber).text.toString())
                                }.toString()
                            }
                            hostActivity.showVerificationCode(userContact, requestId, host.goToMode)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    } else {
                        // Error Response
                        (host as RegistrationFragment).run {
                            // The full reply string is forwarded as it is, including any prefix.
                            d4.v.w.T2(this, hostActivity, response)
                        }
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
