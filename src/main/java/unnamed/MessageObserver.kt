/*
 * Reacts to message LiveData for OtherEmiratesTradeLicenseFragment, and parent is cast to that
 * fragment. Types 0 and 1 show the message in the fragment's error text. Type 2 ends a pending
 * request: it dismisses the shared progress dialog, then opens the verification code step on a
 * Success_ message and shows an error dialog for any other non-null text.
 */
package unnamed

import android.app.Activity
import android.util.Log
import androidx.lifecycle.Observer
import app.ResourceIds
import app.dialog.ProgressDialogs
import app.ui.screens.OtherEmiratesTradeLicenseFragment
import com.quasarex.view.PermitLicenseActivity
import com.quasarex.view.customViews.MyTextViewRegular

class MessageObserver(private val type: Int, private val parent: Any?) : Observer<String> {

    override fun onChanged(s: String?) {
        when (type) {
            0, 1 -> {
                val txtError = (parent as OtherEmiratesTradeLicenseFragment).rootView.findViewById<MyTextViewRegular>(ResourceIds.txtError)
                txtError.setTextOrHide(s)
            }
            2 -> {
                try {
                    ProgressDialogs.progressDialog?.dismiss()
                    // The dialog reference is cleared on both paths, so a dismiss that throws
                    // still leaves no dialog behind.
                    ProgressDialogs.progressDialog = null
                } catch (e: Exception) {
                    ProgressDialogs.progressDialog = null
                }

                if (s != null) {
                    if (s.startsWith("Success_")) {
                        Log.d("MsgReceived_", "" + s)
                        try {
                            // For "Success_P1_A9", x is [Success, P1, A9], so payRefNo is P1 and
                            // appId is A9; with fewer than three parts the index throws, and the
                            // exception is only logged.
                            val x = s.split("_")
                            val appId = x[2]
                            val payRefNo = x[1]
                            Log.d("GoToMode", "" + (parent as OtherEmiratesTradeLicenseFragment).goToMode)
                            (parent.activityOf as PermitLicenseActivity).showVerificationCode(appId, payRefNo, parent.goToMode)
                        } catch (e: Exception) {
                            Log.d("ExcResponse__", "" + e)
                        }
                    } else {
                        showErrorMessage(parent as OtherEmiratesTradeLicenseFragment, parent.activityOf, s)
                    }
                }
            }
        }
    }

}

/** A message shows in the error text; an empty or missing one clears and hides it. */
private fun MyTextViewRegular.setTextOrHide(message: String?) = d4.v.w.V2(this, message)

/** The app's general error dialog over the fragment's activity, while the fragment is shown. */
private fun showErrorMessage(fragment: Any, activity: Activity?, message: String?) = d4.v.w.T2(fragment, activity, message)
