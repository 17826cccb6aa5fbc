/*
 * Acts as a function that copies a DriverInfoModel's driver name, nationality, licence number and
 * licence issue place into text views inside the host's loadingDialog. Each null field is shown as
 * an empty string.
 */
package app.ui.screens

import androidx.appcompat.widget.AppCompatTextView
import com.quasarex.R
import com.quasarex.model.DriverInfoModel

class DriverInfoBinder(
    private val host: FineEnquiryFragment2
) : (DriverInfoModel) -> Unit {
    override fun invoke(driverModel: DriverInfoModel) {
        try {

            // A null dialog or missing view fails a !! assertion and is caught below, so fields
            // written before the failure stay set and the later ones are skipped.
            host.loadingDialog!!.findViewById<AppCompatTextView>(R.id.txtDriverNameValueDetail)!!.text = driverModel.driverName ?: ""
            host.loadingDialog!!.findViewById<AppCompatTextView>(R.id.txtDriverNationalityValueDetail)!!.text = driverModel.driverNationality ?: ""
            host.loadingDialog!!.findViewById<AppCompatTextView>(R.id.txtLicenseNumberValueDetail)!!.text =
                driverModel.licenseNumber ?: ""
            host.loadingDialog!!.findViewById<AppCompatTextView>(R.id.txtLicenseIssuedValueDetail)!!.text =  driverModel.licenseIssuedPlace?: ""
        }catch (e: Exception)
        {
            // views not available; leave the details unset
        }
    }
}
