/*
 * Function0 that fills every title label in the host's loadingDialog with localized text. Each of
 * the nineteen view ids is paired with one string resource. The text is resolved through
 * LocaleUtils.getStringForDeviceLocale using the application context of the host's activity. The
 * dialog must already exist and contain these views before invoke runs.
 */
package app.ui.screens

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.places.LocaleUtils
import com.quasarex.R

class FineEnquiryLabelsAction(
    private val host: FineEnquiryFragment2
) : Function0<Unit> {

    override fun invoke() {
        // The !! throws if loadingDialog is still null, so invoke must only run after the dialog
        // is created.
        val dialog = host.loadingDialog!!
        val appContext = FineEnquiryFragment2.getActivity(host).applicationContext

        // A missing id or a view that is not an AppCompatTextView makes the cast throw, and that
        // stops the remaining labels.
        fun setText(id: Int, resId: Int) {
            (dialog.findViewById<View>(id) as AppCompatTextView).text =
                LocaleUtils.getStringForDeviceLocale(appContext, resId)
        }

        // The order of these calls does not matter; each one touches only its own view.
        setText(R.id.txtTitleFineInfo,                R.string.fine_enquiry_fine_information)
        setText(R.id.txtFineNumberTitleDetail,        R.string.fine_enquiry_fine_number)
        setText(R.id.txtFineAmountTitleDetail,        R.string.fine_enquiry_fine_amount)
        setText(R.id.txtFineDateTitleDetail,          R.string.fine_enquiry_fine_date)
        setText(R.id.txtFineTimeTitleDetail,          R.string.fine_enquiry_fine_time)
        setText(R.id.txtFineIssuedPlaceTitleDetail,   R.string.fine_enquiry_fine_issued_place)
        setText(R.id.txtFineTypeTitleDetail,          R.string.fine_enquiry_fine_type)
        setText(R.id.txtTitleVehicleInfo,             R.string.fine_enquiry_vehicle_info)
        setText(R.id.txtTrafficFileNumberTitleDetail, R.string.fine_enquiry_traffic_file_no)
        setText(R.id.txtTrafficFileIssuedPlaceTitleDetail, R.string.fine_enquiry_traffic_file_issued_place)
        setText(R.id.txtPlateCodeTitleDetail,         R.string.fine_enquiry_plate_code)
        setText(R.id.txtPlateNumberTitleDetail,       R.string.fine_enquiry_plate_number)
        setText(R.id.txtPlateIssuedPlaceTitleDetail,  R.string.fine_enquiry_plate_issued_place)
        setText(R.id.txtVehicleOwnerNameTitleDetail,  R.string.fine_enquiry_vehicle_owner_name)
        setText(R.id.txtTitleDriverInfo,              R.string.fine_enquiry_driver_info)
        setText(R.id.txtDriverNameTitleDetail,        R.string.fine_enquiry_driver_name)
        setText(R.id.txtDriverNationalityTitleDetail, R.string.fine_enquiry_driver_nationality)
        setText(R.id.txtLicenseNumberTitleDetail,     R.string.fine_enquiry_license_no)
        setText(R.id.txtLicenseIssuedTitleDetail,     R.string.fine_enquiry_license_issued_place)
    }

}
