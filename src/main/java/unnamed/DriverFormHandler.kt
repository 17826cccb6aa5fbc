/*
 * Handles the clicks of an add-driver form. It is an RxJava Consumer whose actionId, fixed at
 * construction, picks one branch each time accept runs, and the emitted value is ignored. Most
 * branches open a date picker or selection dialog bound to a text view, request storage
 * permissions with a code, or clear an attached file together with its label and delete icon.
 * Branch 14 reads the form's fields and checks them one by one in a fixed order. On success it
 * packs them into a JSON string plus a map of four files and passes both to the fragment's view
 * model addDriver call, and all state it reads or writes lives on the AddDriverFragment given as
 * target.
 */
package unnamed

import android.util.Log
import android.view.View
import android.widget.ImageView
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.dialog.MessageDialogs
import app.core.ui.dialog.showProgress
import app.ui.screens.AddDriverFragment
import com.quasarex.R
import com.quasarex.model.UserModel
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewRegular
import common.extensions.showErrorText
import common.extensions.toParamMap
import java.io.File
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONObject

/**
 * One instance serves one action. For every handled actionId the target must be an
 * AddDriverFragment, since each branch casts it and any other type makes the cast throw
 * ClassCastException.
 */
class DriverFormHandler(
    val actionId: Int,
    val target: Any
) : io.reactivex.functions.Consumer<Any> {

    // Dispatches the click actions of the add-driver form
    override fun accept(value: Any?) {

        // The value passed to accept is never read, so the outcome depends only on actionId; codes
        // outside 0 to 22 reach else and throw.
        when (actionId) {

            0 -> {

                val e = target as AddDriverFragment

                // Date pickers get a code along with the text view to fill; this one passes 6, and
                // the license, birth and visa pickers below pass 1 to 5.
                e.showDatePicker( e.rootView().findViewById<MyTextViewRegular>(R.id.txtPermitDate), 6)

            }

            1 -> {

                val e = target as AddDriverFragment

                // Selection dialogs take the target view, a header resolved for the device locale
                // through the application context, and a code; this one passes 5.
                e.showSelectionDialog( e.rootView().findViewById<MyTextViewRegular>(R.id.txtMobileCountryCode), LocaleUtils.getStringForDeviceLocale(e.activityOrThrow().applicationContext, R.string.select_mobile_code_header), 5)

            }

            2 -> {

                val e = target as AddDriverFragment

                e.showSelectionDialog( e.rootView().findViewById<MyTextViewRegular>(R.id.txtPermitDuration), LocaleUtils.getStringForDeviceLocale(e.activityOrThrow().applicationContext, R.string.permit_duration), 6)

            }

            3 -> {

                val e = target as AddDriverFragment

                // Actions 3 and 4 both request storage permissions with code 1, while 5, 6 and 7
                // pass 2, 3 and 4.
                e.requestStoragePermissions( 1)

            }

            4 -> {

                val e = target as AddDriverFragment

                e.requestStoragePermissions( 1)

            }

            5 -> {

                val e = target as AddDriverFragment

                e.requestStoragePermissions( 2)

            }

            6 -> {

                val e = target as AddDriverFragment

                e.requestStoragePermissions( 3)

            }

            7 -> {

                val e = target as AddDriverFragment

                e.requestStoragePermissions( 4)

            }

            8 -> {

                val e = target as AddDriverFragment

                // Setting licenseFile to null matters for submission, because action 14 refuses to
                // send while it is null; emptying the label and hiding the delete icon keep the
                // view in step with that state.
                e.licenseFile = null
                e.rootView().findViewById<MyTextViewRegular>(R.id.txtAttachmentDriverLicense).text = ""
                e.rootView().findViewById<ImageView>(R.id.imgDeleteDocDriverLicense).visibility = View.GONE

            }

            9 -> {

                val e = target as AddDriverFragment

                // Same clearing steps for the personal picture, which action 14 also requires
                // before sending.
                e.personalPicFile = null
                e.rootView().findViewById<MyTextViewRegular>(R.id.txtAttachmentDriverPersonalPic).text = ""
                e.rootView().findViewById<ImageView>(R.id.imgDeleteDocDriverPersonalPic).visibility = View.GONE

            }

            10 -> {

                val e = target as AddDriverFragment

                e.showSelectionDialog( e.rootView().findViewById<MyTextViewRegular>(R.id.txtDriverNationality), LocaleUtils.getStringForDeviceLocale(e.activityOrThrow().applicationContext, R.string.profile_nationality), 1)

            }

            11 -> {

                val e = target as AddDriverFragment

                // Clears the passport copy, which the submit checks require again before sending.
                e.passportFile = null
                e.rootView().findViewById<MyTextViewRegular>(R.id.txtAttachmentPassportCopy).text = ""
                e.rootView().findViewById<ImageView>(R.id.imgDeleteDocPassportCopy).visibility = View.GONE

            }

            12 -> {

                val e = target as AddDriverFragment

                // Clears the residence copy, which the submit checks require again before sending.
                e.residenceFile = null
                e.rootView().findViewById<MyTextViewRegular>(R.id.txtAttachmentDriverResidenceCopy).text = ""
                e.rootView().findViewById<ImageView>(R.id.imgDeleteDocDriverResidenceCopy).visibility = View.GONE

            }

            13 -> {

                val e = target as AddDriverFragment

                // Leaves the form through the activity's back handling, so nothing entered is
                // submitted.
                e.activityOrThrow().onBackPressed()

            }

            14 -> {

                val e = target as AddDriverFragment

                // run gives the checks a scope that return@run can leave. Each failed check writes
                // its message to txtError and exits, so only the first failure in this order is
                // shown and nothing after it runs.
                run {
                    // Every text input is trimmed, so entries made only of spaces count as empty.
                    val driverNameEng = e.rootView().findViewById<MyEditTextRegular>(R.id.etDriverNameEnglish).text.toString().trim ()
                    val driverNameArb = e.rootView().findViewById<MyEditTextRegular>(R.id.etDriverNameArabic).text.toString().trim ()
                    val licenseNo = e.rootView().findViewById<MyEditTextRegular>(R.id.etDriverLicenseNo).text.toString().trim ()
                    val staffID = e.rootView().findViewById<MyEditTextRegular>(R.id.etCompanyStaffId).text.toString().trim ()
                    val mobileNo = e.rootView().findViewById<MyEditTextRegular>(R.id.etMobileNumber).text.toString().trim ()
                    val sponsor = e.rootView().findViewById<MyEditTextRegular>(R.id.etSponsor).text.toString().trim ()
                    val idNumber = e.rootView().findViewById<MyEditTextRegular>(R.id.etIdNumber).text.toString().trim ()
                    val textPattern = Pattern.compile("^[a-zA-Z ]*\$")
                    val textPattern2 = Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@\$%^&*-]).{8,}$")
                    // textPattern3 accepts exactly seven digits: 5551234 passes, while 555123 or
                    // 55512345 fail.
                    val textPattern3 = Pattern.compile("^[0-9]{7}\$")
                    val textPattern4 = Pattern.compile("^[1-9][0-9]{5}\$")

                    // The Arabic name is checked before the English one, so with both empty the
                    // Arabic-name message is the one shown.
                    if (driverNameArb.isEmpty()) {
                        e.rootView().findViewById<MyTextViewRegular>(R.id.txtError).showErrorText (R.string.err_msg_driver_name_arabic)
                        return@run
                    }
                    if (driverNameEng.isEmpty()) {
                        e.rootView().findViewById<MyTextViewRegular>(R.id.txtError).showErrorText (R.string.err_msg_driver_name_english)
                        return@run
                    }
                    // Choices made through the dialogs are read as fragment fields; null means
                    // nothing was picked.
                    if (e.selectedCountry == null) {
                        e.rootView().findViewById<MyTextViewRegular>(R.id.txtError).showErrorText (R.string.err_msg_driver_nationality)
                        return@run
                    }
                    if (licenseNo.isEmpty()) {
                        e.rootView().findViewById<MyTextViewRegular>(R.id.txtError).showErrorText (R.string.err_msg_driver_license_no)
                        return@run
                    }
                    if (e.selectedState == null) {
                        e.rootView().findViewById<MyTextViewRegular>(R.id.txtError).showErrorText (R.string.err_msg_driver_license_issue_place)
                        return@run
                    }


                    // none is only true when the list exists and nothing is selected. If the
                    // LiveData holds null, the safe call yields null, null == true is false, and
                    // the check passes.
                    if (e.viewModel().vehiclePermits.value?.none { it.isSelected } == true) {
                        e.rootView().findViewById<MyTextViewRegular>(R.id.txtError).showErrorText (R.string.err_msg_driver_vehicle_permit)
                        return@run
                    }
                    // From here several String fields are asserted with !!, so they must be set
                    // before submitting. Otherwise this branch throws a NullPointerException,
                    // which the try further down does not enclose. This value is later sent as
                    // LicenseIssueDate.
                    if (e.driverName!!.trim().isEmpty()) {
                        e.rootView().findViewById<MyTextViewRegular>(R.id.txtError).showErrorText (R.string.err_msg_driver_license_issue_date)
                        return@run
                    }
                    if (e.driverNameArabic!!.trim().isEmpty()) {
                        e.rootView().findViewById<MyTextViewRegular>(R.id.txtError).showErrorText (R.string.err_msg_driver_license_expiry_date)
                        return@run
                    }
                    if (e.licenseNo!!.trim().isEmpty()) {
                        e.rootView().findViewById<MyTextViewRegular>(R.id.txtError).showErrorText (R.string.err_msg_driver_dob)
                        return@run
                    }
                    // e.nationality fails with the mobile-code message and is later put in front
                    // of the mobile number.
                    if (e.nationality!!.trim().isEmpty()) {
                        e.rootView().findViewById<MyTextViewRegular>(R.id.txtError).showErrorText (R.string.err_register_select_mobile_code)
                        return@run
                    }
                    if (mobileNo.isEmpty() || !textPattern3.matcher(mobileNo).matches()) {
                        e.rootView().findViewById<MyTextViewRegular>(R.id.txtError).showErrorText (R.string.err_register_mobile_number)
                        return@run
                    }
                    // This check and the picture, passport and residence checks below are the
                    // counterparts of the clear actions 8, 9, 11 and 12.
                    if (e.licenseFile == null) {
                        e.rootView().findViewById<MyTextViewRegular>(R.id.txtError).showErrorText (R.string.err_msg_driver_attach_license)
                        return@run
                    }
                    if (e.personalPicFile == null) {
                        e.rootView().findViewById<MyTextViewRegular>(R.id.txtError).showErrorText (R.string.err_msg_attach_personal_picture)
                        return@run
                    }
                    if (sponsor.isEmpty()) {
                        e.rootView().findViewById<MyTextViewRegular>(R.id.txtError).showErrorText (R.string.err_msg_driver_sponsor)
                        return@run
                    }
                    if (e.selectedProfession == null) {
                        e.rootView().findViewById<MyTextViewRegular>(R.id.txtError).showErrorText (R.string.err_msg_driver_profession)
                        return@run
                    }
                    // licenseIssuePlace and e.sponsor feed VisaIssueDate and VisaExpiryDate and
                    // fail with the visa-date messages; the local sponsor read from etSponsor is a
                    // separate value.
                    if (e.licenseIssuePlace!!.trim().isEmpty()) {
                        e.rootView().findViewById<MyTextViewRegular>(R.id.txtError).showErrorText (R.string.err_msg_driver_visa_issued_date)
                        return@run
                    }
                    if (e.sponsor!!.trim().isEmpty()) {
                        e.rootView().findViewById<MyTextViewRegular>(R.id.txtError).showErrorText (R.string.err_msg_driver_visa_expiry_date)
                        return@run
                    }

                    // selectedEmirate supplies VisaPlaceIssueId, as a stateCode.
                    if (e.selectedEmirate == null) {
                        e.rootView().findViewById<MyTextViewRegular>(R.id.txtError).showErrorText (R.string.err_msg_driver_place_of_issue)
                        return@run
                    }
                    if (idNumber.isEmpty()) {
                        e.rootView().findViewById<MyTextViewRegular>(R.id.txtError).showErrorText (R.string.err_msg_driver_id_number)
                        return@run
                    }
                    if (e.passportFile == null) {
                        e.rootView().findViewById<MyTextViewRegular>(R.id.txtError).showErrorText (R.string.err_msg_driver_passport_copy)
                        return@run
                    }
                    if (e.residenceFile == null) {
                        e.rootView().findViewById<MyTextViewRegular>(R.id.txtError).showErrorText (R.string.err_msg_residence_copy)
                        return@run
                    }

                    // Copying selectedDuration into a local lets Kotlin smart-cast it to non-null
                    // after the check, so durationId.durationId below needs no safe call.
                    val durationId = e.selectedDuration
                    if (durationId == null) {
                        e.rootView().findViewById<MyTextViewRegular>(R.id.txtError).showErrorText (R.string.err_msg_permit_duration)
                        return@run
                    }
                    // Only duration id "4" requires companyStaffId, which is sent as PermitDay;
                    // for any other id it is not checked and is sent as whatever the field holds.
                    if (durationId.durationId == "4") {
                        if (e.companyStaffId!!.trim().isEmpty()) {
                            e.rootView().findViewById<MyTextViewRegular>(R.id.txtError).showErrorText (R.string.err_msg_permit_day)
                            return@run
                        }
                    }


                    // With no user loaded, UserID and CompanyID fall back to empty strings.
                    val model = UserModel.liveDataUserModel.value


                    // The map holds nullable Strings so the date fields can go in directly, while
                    // selections use ?: to fall back to empty strings.
                    val jsonParams = HashMap<String, String?>()
                    jsonParams["Lang"] = LocaleUtils.getLanguageCode()
                    jsonParams["UserID"] = model?.userId ?: ""
                    jsonParams["CompanyID"] = model?.companyId ?: ""

                    jsonParams["DriverNameEnglish"] = driverNameEng
                    jsonParams["DriverNameArabic"] = driverNameArb
                    jsonParams["CountryID"] = e.selectedCountry?.countryId ?: ""
                    jsonParams["LicenseNumber"] = licenseNo
                    jsonParams["LicensePlaceIssueId"] = e.selectedState?.stateCode ?: ""
                    jsonParams["LicenseIssueDate"] = e.driverName
                    jsonParams["LicenseExpiryDate"] = e.driverNameArabic
                    jsonParams["DateofBirth"] = e.licenseNo
                    // Prefixing "" forces string concatenation: a nationality of "+1" with mobile
                    // 5551234 gives "+15551234".
                    jsonParams["MobileNumber"] = "" + e.nationality + mobileNo
                    jsonParams["SponsorName"] = sponsor
                    jsonParams["ProfessionId"] = e.selectedProfession?.professionId ?: ""
                    jsonParams["VisaPlaceIssueId"] = e.selectedEmirate?.stateCode ?: ""
                    jsonParams["VisaIssueDate"] = e.licenseIssuePlace
                    jsonParams["VisaExpiryDate"] = e.sponsor
                    jsonParams["EmiratesId"] = idNumber
                    jsonParams["PermitDuration"] = durationId.durationId ?: ""
                    jsonParams["PermitDay"] = e.companyStaffId

                    // Only selected permits are sent, and each becomes an object holding just its
                    // VehiclePermitId.
                    val listVehiclePermitType = e.viewModel().vehiclePermits.value?.filter { it.isSelected }

                    val param = HashMap<String, String>()
                    val fileList = HashMap<String, File?>()

                    // Building the JSON and calling addDriver share one try, and any exception
                    // from them is only logged, with no message shown to the user.
                    try {

                        val vehiclePermitType = JSONArray()

                        // A null permit list leaves the array empty, so the key is still sent with
                        // no entries.
                        if (listVehiclePermitType != null) {
                            for (value in listVehiclePermitType) {
                                val permit = JSONObject()
                                permit.put("VehiclePermitId", value.vehiclePermitId)
                                vehiclePermitType.put(permit)
                            }
                        }

                        // The map goes through toParamMap before becoming a JSONObject, and the
                        // permit array is then added under the key DriverVehilcePermit exactly as
                        // written.
                        val inputs = JSONObject(jsonParams.toParamMap())
                        inputs.put("DriverVehilcePermit", vehiclePermitType)

                        // The whole model travels as one string value under AddDriverModel, next
                        // to the files.
                        param["AddDriverModel"] = "" + inputs

                        Log.d("JsonParams","" + inputs)

                        // The four file keys are fixed, and every one of these files was checked
                        // non-null above.
                        fileList["DriverLicense"] = e.licenseFile
                        fileList["PersonalPicture"] = e.personalPicFile
                        fileList["PassportCopy"] = e.passportFile
                        fileList["ResidenceCopy"] = e.residenceFile

                        // Progress is shown only when connected. Otherwise a connection-error
                        // dialog opens and return@run skips addDriver, so no request is made
                        // offline.
                        if (ConnectivityLiveData.isNetworkConnected())
                            e.activityOrThrow().showProgress()
                        else {
                            MessageDialogs.instance.showConnectionError( e.activityOrThrow(), null)
                            return@run
                        }

                        // The fragment's disposables and the application context are handed over
                        // together with the string parameters and the file map.
                        e.viewModel().addDriver(
                            e.disposables,
                            e.activityOrThrow().applicationContext,
                            param,
                            fileList
                        )

                    }
                    catch (ex: Exception){
                        Log.d("Exc_Inputs","" + ex)
                    }
                }

            }

            15 -> {

                val e = target as AddDriverFragment

                // Both issue-place dialogs reuse the license_issue_place header and differ only in
                // target view and code: 2 here, 4 for place of issue.
                e.showSelectionDialog( e.rootView().findViewById<MyTextViewRegular>(R.id.txtLicenseIssuePlace), LocaleUtils.getStringForDeviceLocale(e.activityOrThrow().applicationContext, R.string.license_issue_place), 2)

            }

            16 -> {

                val e = target as AddDriverFragment

                // Place of issue fills selectedEmirate, which the submit checks read.
                e.showSelectionDialog( e.rootView().findViewById<MyTextViewRegular>(R.id.txtPlaceOfIssue), LocaleUtils.getStringForDeviceLocale(e.activityOrThrow().applicationContext, R.string.license_issue_place), 4)

            }

            17 -> {

                val e = target as AddDriverFragment

                // The profession dialog passes code 3, and the submit checks need its
                // selectedProfession.
                e.showSelectionDialog( e.rootView().findViewById<MyTextViewRegular>(R.id.txtDriverProfession), LocaleUtils.getStringForDeviceLocale(e.activityOrThrow().applicationContext, R.string.profession), 3)

            }

            18 -> {

                val e = target as AddDriverFragment

                // Codes 1 to 5 go, in order, to the license issue, license expiry, birth, visa
                // issue and visa expiry pickers.
                e.showDatePicker( e.rootView().findViewById<MyTextViewRegular>(R.id.txtLicenseIssueDate), 1)

            }

            19 -> {

                val e = target as AddDriverFragment

                e.showDatePicker( e.rootView().findViewById<MyTextViewRegular>(R.id.txtLicenseExpiryDate), 2)

            }

            20 -> {

                val e = target as AddDriverFragment

                e.showDatePicker( e.rootView().findViewById<MyTextViewRegular>(R.id.txtDateOfBirth), 3)

            }

            21 -> {

                val e = target as AddDriverFragment

                e.showDatePicker( e.rootView().findViewById<MyTextViewRegular>(R.id.txtVisaIssueDate), 4)

            }

            22 -> {

                val e = target as AddDriverFragment

                // Visa expiry passes 5, the last of the picker codes apart from 6 for the permit
                // date.
                e.showDatePicker( e.rootView().findViewById<MyTextViewRegular>(R.id.txtVisaExpiryDate), 5)

            }

            else -> throw NullPointerException()

        }

    }


}
