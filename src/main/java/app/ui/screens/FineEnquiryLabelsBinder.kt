/*
 * Sets the titles and section headings in the fine details layout held by the host's
 * progressDialog, using strings resolved for the device locale. Each label is found by id in that
 * dialog and given the text of a matching fine_enquiry string resource. The labels fall into three
 * groups: fine, vehicle and driver information. Only title texts are set here, not the values
 * shown beside them.
 */
package app.ui.screens

import androidx.appcompat.widget.AppCompatTextView
import app.places.LocaleUtils
import com.quasarex.R
import app.ui.screens.TollgateFinesFragment.Companion.fetchActivity

/**
 * Runs as a no-argument callback. The host's progressDialog must be non-null and must already
 * contain every one of these views, or the !! or the assignment to a missing view's text throws a
 * NullPointerException.
 */
class FineEnquiryLabelsBinder(private val host: TollgateFinesFragment) : Function0<Unit> {
    override fun invoke() {
        // Every line resolves its string through LocaleUtils.getStringForDeviceLocale with the
        // activity's application context, so the titles follow the locale that helper chooses
        // rather than the fragment's own resources.
        host.progressDialog!!.findViewById<AppCompatTextView>(R.id.txtTitleFineInfo).text = (LocaleUtils.getStringForDeviceLocale(fetchActivity(host).applicationContext, R.string.fine_enquiry_fine_information))

        // Fine section field titles: number, amount, date, time, issued place and type, below the
        // heading set above.
        host.progressDialog!!.findViewById<AppCompatTextView>(R.id.txtFineNumberTitleDetail).text = (LocaleUtils.getStringForDeviceLocale(fetchActivity(host).applicationContext, R.string.fine_enquiry_fine_number))
        host.progressDialog!!.findViewById<AppCompatTextView>(R.id.txtFineAmountTitleDetail).text = (LocaleUtils.getStringForDeviceLocale(fetchActivity(host).applicationContext, R.string.fine_enquiry_fine_amount))
        host.progressDialog!!.findViewById<AppCompatTextView>(R.id.txtFineDateTitleDetail).text = (LocaleUtils.getStringForDeviceLocale(fetchActivity(host).applicationContext, R.string.fine_enquiry_fine_date))
        host.progressDialog!!.findViewById<AppCompatTextView>(R.id.txtFineTimeTitleDetail).text = (LocaleUtils.getStringForDeviceLocale(fetchActivity(host).applicationContext, R.string.fine_enquiry_fine_time))
        host.progressDialog!!.findViewById<AppCompatTextView>(R.id.txtFineIssuedPlaceTitleDetail).text = (LocaleUtils.getStringForDeviceLocale(fetchActivity(host).applicationContext, R.string.fine_enquiry_fine_issued_place))
        host.progressDialog!!.findViewById<AppCompatTextView>(R.id.txtFineTypeTitleDetail).text = (LocaleUtils.getStringForDeviceLocale(fetchActivity(host).applicationContext, R.string.fine_enquiry_fine_type))


        // Vehicle section: a heading, then titles for traffic file number and issuing place, plate
        // code, number and issuing place, and owner name.
        host.progressDialog!!.findViewById<AppCompatTextView>(R.id.txtTitleVehicleInfo).text = (LocaleUtils.getStringForDeviceLocale(fetchActivity(host).applicationContext, R.string.fine_enquiry_vehicle_info))
        host.progressDialog!!.findViewById<AppCompatTextView>(R.id.txtTrafficFileNumberTitleDetail).text = (LocaleUtils.getStringForDeviceLocale(fetchActivity(host).applicationContext, R.string.fine_enquiry_traffic_file_no))
        host.progressDialog!!.findViewById<AppCompatTextView>(R.id.txtTrafficFileIssuedPlaceTitleDetail).text = (LocaleUtils.getStringForDeviceLocale(fetchActivity(host).applicationContext, R.string.fine_enquiry_traffic_file_issued_place))
        host.progressDialog!!.findViewById<AppCompatTextView>(R.id.txtPlateCodeTitleDetail).text = (LocaleUtils.getStringForDeviceLocale(fetchActivity(host).applicationContext, R.string.fine_enquiry_plate_code))
        host.progressDialog!!.findViewById<AppCompatTextView>(R.id.txtPlateNumberTitleDetail).text = (LocaleUtils.getStringForDeviceLocale(fetchActivity(host).applicationContext, R.string.fine_enquiry_plate_number))
        host.progressDialog!!.findViewById<AppCompatTextView>(R.id.txtPlateIssuedPlaceTitleDetail).text = (LocaleUtils.getStringForDeviceLocale(fetchActivity(host).applicationContext, R.string.fine_enquiry_plate_issued_place))
        host.progressDialog!!.findViewById<AppCompatTextView>(R.id.txtVehicleOwnerNameTitleDetail).text = (LocaleUtils.getStringForDeviceLocale(fetchActivity(host).applicationContext, R.string.fine_enquiry_vehicle_owner_name))

        // Driver section: a heading, then titles for name, nationality, licence number and licence
        // issuing place.
        host.progressDialog!!.findViewById<AppCompatTextView>(R.id.txtTitleDriverInfo).text = (LocaleUtils.getStringForDeviceLocale(fetchActivity(host).applicationContext, R.string.fine_enquiry_driver_info))
        host.progressDialog!!.findViewById<AppCompatTextView>(R.id.txtDriverNameTitleDetail).text = (LocaleUtils.getStringForDeviceLocale(fetchActivity(host).applicationContext, R.string.fine_enquiry_driver_name))
        host.progressDialog!!.findViewById<AppCompatTextView>(R.id.txtDriverNationalityTitleDetail).text = (LocaleUtils.getStringForDeviceLocale(fetchActivity(host).applicationContext, R.string.fine_enquiry_driver_nationality))
        host.progressDialog!!.findViewById<AppCompatTextView>(R.id.txtLicenseNumberTitleDetail).text = (LocaleUtils.getStringForDeviceLocale(fetchActivity(host).applicationContext, R.string.fine_enquiry_license_no))
        host.progressDialog!!.findViewById<AppCompatTextView>(R.id.txtLicenseIssuedTitleDetail).text = (LocaleUtils.getStringForDeviceLocale(fetchActivity(host).applicationContext, R.string.fine_enquiry_license_issued_place))
    }
}
