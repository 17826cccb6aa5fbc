/*
 * Handles the company id result after OTP entry. Every emission first closes the shared progress
 * dialog. A "Success_" reply saves the company code into the user model and opens the
 * PermitLicenseActivity step selected by the fragment's goToMode, and any other non-blank reply is
 * shown as an error message.
 */
package app.ui.screens

import androidx.lifecycle.Observer
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import com.quasarex.model.UserModel
import com.quasarex.view.PermitLicenseActivity

class CompanyIdObserver<T>(private val host: EnterOtpFragment) : Observer<String?> {
    override fun onChanged(companyId: String?) {
        try {
            if (ProgressDialogs.progressDialog != null) { ProgressDialogs.progressDialog!!.dismiss() }
            ProgressDialogs.progressDialog = null } catch (ignored: Exception) { }
        if (companyId != null && companyId.trim().length > 0) {
            // A successful response has the form "Success_<companyId>".
            if (companyId.startsWith("Success_")) {
                // Only the segment after the first underscore is kept, so "Success_A12" gives
                // "A12" while "Success_A_12" gives "A".
                val compCode = companyId.split("_")[1]
                val getLiveDataValue = UserModel.Companion.liveDataUserModel.value
                if (getLiveDataValue != null) { getLiveDataValue.companyId = compCode }
                val context = host.act.applicationContext
                // The same live-data value is read again for saving, and when it is null a new
                // UserModel() is stored instead.
                var userModel = UserModel.Companion.liveDataUserModel.value
                if (userModel != null) userModel.companyId = compCode
                else userModel = UserModel()
                UserModel.Companion.storeLocalUserModel(context, userModel)
                // Modes 2, 3, 4, 5, 11 and 12 pick specific forms or pages, and every other value
                // falls through to the add-vehicle form. Each branch casts host.act, so the host
                // must be a PermitLicenseActivity.
                if (host.goToMode == 2) {
                    (host.act as PermitLicenseActivity).openAddDriverForm(true, true, compCode)
                } else if (host.goToMode == 3) {
                    (host.act as PermitLicenseActivity).addRepresentativeForm(isFromOtp = true, companyId = compCode)
                } else if (host.goToMode == 4) {
                    (host.act as PermitLicenseActivity).openDriverForm(false, true, compCode)
                } else if (host.goToMode == 5) {
                    (host.act as PermitLicenseActivity).openRepresentativeList(isFromOtp = true, companyId = compCode)
                } else if (host.goToMode == 11) {
                    (host.act as PermitLicenseActivity).showVehicleList(compCode, true)
                } else if (host.goToMode == 12) {
                    (host.act as PermitLicenseActivity).showThankYouPage(compCode, host.goToMode, true)
                } else (host.act as PermitLicenseActivity).openAddVehicleForm(compCode, true)
            } else {
                try {
                    if (ProgressDialogs.progressDialog != null) {
                        ProgressDialogs.progressDialog!!.dismiss()
                    }
                    ProgressDialogs.progressDialog = null
                } catch (ignored: Exception) {
                    ProgressDialogs.progressDialog = null
                }
                MessageDialogs.showGeneralError(host.act, companyId) }}}}
