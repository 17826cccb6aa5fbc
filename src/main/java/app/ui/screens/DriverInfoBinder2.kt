/*
 * Writes the driver name, nationality, license number and license issue place from a
 * DriverInfoModel into text views of the fragment's progressDialog, with empty text for null
 * fields; invoke forwards to bindDriver so it can serve as a callback.
 */
package app.ui.screens

import androidx.appcompat.widget.AppCompatTextView
import com.quasarex.R
import com.quasarex.model.DriverInfoModel

/**
 * Fills the driver detail views of the details dialog with the given driver info.
 */
class DriverInfoBinder2 constructor(private val holder: TollgateFinesFragment) :
    Function1<DriverInfoModel, Unit> {

    fun bindDriver(driverModel: DriverInfoModel) {

        // A null progressDialog or a missing or mistyped view ends binding silently through the
        // empty catch, leaving later fields with their old text.
        try {
            val dialog = holder.progressDialog!!

            (dialog.findViewById(R.id.txtDriverNameValueDetail) as AppCompatTextView).text = driverModel.driverName ?: ""
            (dialog.findViewById(R.id.txtDriverNationalityValueDetail) as AppCompatTextView).text = driverModel.driverNationality ?: ""
            (dialog.findViewById(R.id.txtLicenseNumberValueDetail) as AppCompatTextView).text = driverModel.licenseNumber ?: ""
            (dialog.findViewById(R.id.txtLicenseIssuedValueDetail) as AppCompatTextView).text = driverModel.licenseIssuedPlace ?: ""

        } catch (ex: Exception) {
        }

    }

    override fun invoke(driverModel: DriverInfoModel) = bindDriver(driverModel)
}
