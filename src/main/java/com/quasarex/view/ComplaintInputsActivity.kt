/*
 * Collects the details of a complaint, suggestion or lost-items report about a taxi or bus, checks
 * them and hands them to ComplaintSubmitViewModel. onCreate reads selectedType and an optional
 * jsonInputs string from the intent extras, shows the sections that suit that type and
 * DashboardActivity.formMode, and fills the fields from jsonInputs when an existing request is
 * being edited. It then ties throttled click streams to ComplaintInputsClickListener and attaches
 * observers to the view model's live data. State such as selectedType, vehicleTypeId,
 * complaintModel, incidentDate and incidentTime is set by onCreate, selectVehicleType and the
 * helpers, and checkForValidInputs reads it when the form is submitted. Every subscription goes
 * into disposables, which onDestroy disposes.
 */
package com.quasarex.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProviders
import app.api.ApiClient
import app.ui.ComplaintDialogObserver
import app.ui.ComplaintListObserver
import app.ui.TaxiCodeObserver
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.ui.screens.EnterUserDetailsFragment
import app.places.ConnectivityLiveData
import app.places.DateUtils
import app.places.FragmentSwitcher
import app.places.InputBindings
import app.places.LocaleUtils
import app.places.PrefsHelper
import app.places.ToolbarHelper
import app.viewmodel.ComplaintSubmitViewModel
import d4.v.w
import app.viewmodel.FastFetchComplaintListCoroutine
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding3.view.clicks
import com.quasarex.R
import com.quasarex.model.ComplaintModel
import com.quasarex.model.UserModel
import com.quasarex.view.customViews.MyButtonRegular
import com.quasarex.view.customViews.MyCheckboxRegular
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewRegular
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import unnamed.ComplaintInputObserver
import unnamed.ComplaintInputsClickListener
import unnamed.DialogDismissObserver2
import androidx.lifecycle.viewModelScope

/**
 * Screen that holds the form state. selectedType values 1 to 3 select the taxi wording and values
 * 4 and 5 select the bus wording; formMode selects the complaint, lost-items or suggestion layout.
 */
class ComplaintInputsActivity : MyBaseActivity() {
    /**
     * Return header title based on flags
     */
    fun getHeaderTitle(isComplaint: Boolean): String {
        // Picks the taxi strings for types 1 to 3 and the bus strings for types 4 and 5. For
        // example, selectedType 4 with isComplaint false gives R.string.suggestion_bus. Any other
        // type gives an empty title.
        val title: String
        if (selectedType == 1 || selectedType == 2 || selectedType == 3) {
            title = LocaleUtils.getStringForDeviceLocale(applicationContext,
                if (isComplaint)
                    R.string.complaint_taxi_title
                else
                    R.string.suggestion_taxi)
        } else if (selectedType == 4 || selectedType == 5) {
            title = LocaleUtils.getStringForDeviceLocale(applicationContext,
                if (isComplaint)
                    R.string.complaint_bus_title
                else
                    R.string.suggestion_bus)
        } else {
            title = ""
        }
        return title
    }
    /**
     * Validates the inputs, then either validates the vehicle number, submits a new request,
     * updates an existing request or asks for the user details
     */
    fun checkForValidInputs() {
        // Raw field values. Only date, time and short code are trimmed here, so a place or details
        // value made only of spaces passes the emptiness checks below.
        val strDate = txtDate.text.toString().trim()
        val strTime = txtIncidentTime.text.toString().trim()
        val strPlace = etIncidentPlace.text.toString()
        val strTaxiCode = txtTaxiCode.text.toString().trim()
        val strCodeNo = etTaxiCode.text.toString()
        val strTaxiNumber = etTaxiNumber.text.toString()
        val strDetails = etDetails.text.toString()
        val strDeparture = etDeparture.text.toString()
        val strDestination = etDestination.text.toString()
        val strFare = etTaxiFare.text.toString()
        // Types 2, 3 and 5 need a vehicle type from the list, held in complaintModel. Types 2 and
        // 5 also need both parts of the code. Type 3 needs nothing beyond the vehicle type.
        if (selectedType == 2 || selectedType == 3 || selectedType == 5) {
            if (complaintModel == null) {
                txtError.visibility = View.VISIBLE
                txtError.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.err_complaint_vehicle_type).trim()
                return
            }
            if (selectedType == 2 || selectedType == 5) {
                // The first check is on the picked short code (txtTaxiCode). The second check is
                // on the typed code number (etTaxiCode).
                if (strTaxiCode.isEmpty()) {
                    txtError.visibility = View.VISIBLE
                    txtError.text = LocaleUtils.getStringForDeviceLocale(applicationContext,
                        if (selectedType != 2) R.string.err_enter_bus_code else R.string.err_complaint_taxi_code).trim()
                    return
                }
                if (strCodeNo.isEmpty()) {
                    txtError.visibility = View.VISIBLE
                    txtError.text = LocaleUtils.getStringForDeviceLocale(applicationContext,
                        if (selectedType != 2) R.string.err_enter_bus_code else R.string.err_complaint_taxi_code).trim()
                    return
                }
            }
        } else if (selectedType == 1 || selectedType == 4) {
            // Types 1 and 4 identify the vehicle by plate number, which must be exactly 5
            // characters long. "1234" and "123456" both fail and "12345" passes. The characters
            // themselves are not checked.
            if (strTaxiNumber.isEmpty()) {
                txtError.visibility = View.VISIBLE
                txtError.text = LocaleUtils.getStringForDeviceLocale(applicationContext,
                    if (selectedType == 1) R.string.err_complaint_taxi_plate_no else R.string.err_enter_bus_number).trim()
                return
            }
            if (strTaxiNumber.length != 5) {
                txtError.visibility = View.VISIBLE
                txtError.text = LocaleUtils.getStringForDeviceLocale(applicationContext,
                    if (selectedType == 1) R.string.err_complaint_valid_taxi_number else R.string.err_enter_valid_bus_number).trim()
                return
            }
        }
        // Each failed check puts its message in txtError and skips everything after it. The date
        // and time checks do this through the else-if chain rather than by returning.
        if (strDate.isEmpty()) {
            txtError.visibility = View.VISIBLE
            txtError.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.err_complaint_enter_date).trim()
        } else if (strTime.isEmpty()) {
            txtError.visibility = View.VISIBLE
            txtError.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.err_complaint_enter_time).trim()
        } else if (isFutureDateTime(null, null)) {
            txtError.visibility = View.VISIBLE
            txtError.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.err_complaint_date_time).trim()
        } else {
            // formMode 1 is the lost-items mode. It asks for departure, destination and fare
            // instead of the incident place.
            if (DashboardActivity.formMode != 1) {
                if (strPlace.isEmpty()) {
                    txtError.visibility = View.VISIBLE
                    txtError.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.err_complaint_enter_place).trim()
                    return
                }
            } else {
                if (strDeparture.isEmpty()) {
                    txtError.visibility = View.VISIBLE
                    txtError.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.err_lost_items_enter_departure).trim()
                    return
                }
                if (strDestination.isEmpty()) {
                    txtError.visibility = View.VISIBLE
                    txtError.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.err_lost_items_enter_destination).trim()
                    return
                }
                if (strFare.isEmpty()) {
                    val fareError = if (selectedType == 4 || selectedType == 5) R.string.err_lost_items_bus_fare else R.string.err_lost_items_taxi_fare
                    txtError.visibility = View.VISIBLE
                    txtError.text = LocaleUtils.getStringForDeviceLocale(applicationContext, fareError).trim()
                    return
                }
            }
            // The details check applies in every formMode, after the place or lost-items checks.
            if (strDetails.isEmpty()) {
                txtError.visibility = View.VISIBLE
                txtError.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.err_complaint_details).trim()
            } else {
                // Builds the request map. Keys that do not apply to the current type are sent as
                // empty strings rather than left out.
                val userModel = UserModel.liveDataUserModel.value
                val params = HashMap<String, String>()
                params["Mode"] = "" + DashboardActivity.formMode
                // Both parts are expected to be in yyyy-MM-dd and HH:mm:ss form, so this value has
                // the same layout that isFutureDateTime parses.
                params["IncidentDateTime"] = "$incidentDate $incidentTime"
                // Only a first value. The VehicleTypeId entry is overwritten with vehicleTypeId
                // below before anything is sent.
                params["VehicleTypeId"] = if (selectedType == 2 || selectedType == 5) complaintModel?.complaintId ?: "" else ""
                params["ShortCode"] = if (selectedType == 2 || selectedType == 5) strTaxiCode else ""
                params["CodeNo"] = if (selectedType == 2 || selectedType == 5) strCodeNo else ""
                params["RegisterNo"] = if (selectedType == 1 || selectedType == 4) strTaxiNumber else ""
                params["Detail"] = strDetails
                if (DashboardActivity.formMode == 1) {
                    params["PickupPlace"] = strDeparture
                    params["DropPlace"] = strDestination
                    params["TaxiFare"] = strFare
                } else {
                    params["IncidentPlace"] = strPlace
                }
                if (DashboardActivity.formMode == 2) {
                    // The call-back flag is sent only in formMode 2, the only mode that shows
                    // chkCallBack.
                    params["CallBack"] = if (chkCallBack.isChecked) "1" else "0"
                }
                val userId = userModel?.userId?.trim() ?: ""
                if (userId.isNotEmpty()) {
                    params["UserID"] = userId
                }
                // Until vehicleTypeId holds a value other than "" or "0", submitting only asks the
                // server to validate the vehicle and then returns. vehicleType is 2 for bus types
                // and 1 for taxi types. For type 2 with short code "A" and code number "12345",
                // the plate sent is "A12345". For type 1 the plate is the 5-character number. Type
                // 3 skips this step.
                if ((vehicleTypeId.isEmpty() || vehicleTypeId == "0") && selectedType != 3) {
                    val vehicleType = if (selectedType == 4 || selectedType == 5) 2 else 1
                    val plateNumber = when (selectedType) {
                        2, 5 -> strTaxiCode + strCodeNo.trim()
                        1, 4 -> strTaxiNumber.trim()
                        else -> ""
                    }
                    ProgressDialogs.showProgress(this@ComplaintInputsActivity)
                    viewModel.validateVehicleNumber(disposables, applicationContext, vehicleType, plateNumber)
                    return
                }
                // Type 3 has no code fields to validate, so the chosen vehicle type's complaintId
                // stands in as vehicleTypeId.
                if (selectedType == 3) {
                    if (vehicleTypeId.trim().isEmpty() || vehicleTypeId == "0") {
                        vehicleTypeId = complaintModel?.complaintId ?: ""
                    }
                }
                params["VehicleTypeId"] = vehicleTypeId
                if (ConnectivityLiveData.isNetworkConnected()) {
                    // A user with a non-empty id goes straight to the server. Without one, the
                    // params are passed to the user-details fragment further down.
                    if (userModel != null && userId.isNotEmpty()) {
                        ProgressDialogs.showProgress(this@ComplaintInputsActivity)
                        // Edit path. It starts from the new params, then takes identity fields
                        // from the original request. Mode, ApplicantName and SRTAFollowUpID come
                        // from the old JSON, and TicketID comes from its ID. As a result, the Mode
                        // sent is the old one, not the current formMode.
                        if (hasJsonInputs()) {
                            try {
                                val jOldInputs = JSONObject(jsonInputs)
                                Log.d("JSON_In", "" + jOldInputs)
                                val jParams = JSONObject(w.n3(params))
                                // Lang carries the current language code, which the plain register
                                // path does not add.
                                jParams.put("Lang", LocaleUtils.getLanguageCode())
                                jParams.put("Mode", jOldInputs.optString("Mode", ""))
                                // CallBack is written here in every mode, unlike the register
                                // path, which sends it only in formMode 2.
                                jParams.put("CallBack", if (chkCallBack.isChecked) "1" else "0")
                                jParams.put("ApplicantName", jOldInputs.optString("ApplicantName"))
                                jParams.put("SRTAFollowUpID", jOldInputs.optString("SRTAFollowUpID"))
                                jParams.put("TicketID", jOldInputs.optString("ID", ""))
                                jParams.remove("Attachments")
                                Log.d("JsonEdit__Params", "" + jParams)
                                val updateParams = HashMap<String, String>()
                                // The whole merged JSON goes as a single string under the
                                // UpdateMyRequestModel key.
                                updateParams["UpdateMyRequestModel"] = "" + jParams
                                viewModel.editComplaint(disposables, applicationContext, updateParams)
                            } catch (e: Exception) {
                                Log.e("ExcEdit", "" + e)
                            }
                            // Returning here stops the request from also being registered as a new
                            // one.
                            return
                        }
                        viewModel.registerComplaint(disposables, applicationContext, params)
                    } else {
                        // No user id is known yet, so the header is retitled and the collected
                        // params go to EnterUserDetailsFragment to finish the submission.
                        val title = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.complaint_user_details_title)
                        toolbar.title = ""
                        toolbar.findViewById<AppCompatTextView>(R.id.txtToolbarHeader).text = title
                        FragmentSwitcher(this@ComplaintInputsActivity, "add")
                            .showFragment(EnterUserDetailsFragment.newInstance(params, 0, null), true, supportFragmentManager, null)
                    }
                } else {
                    // Offline at submit time: a connection error dialog is shown and nothing is
                    // sent.
                    MessageDialogs.instance.showConnectionError(this@ComplaintInputsActivity, null)
                }
            }
        }
    }
    /**
     * Check and request vehicle type data if needed
     */
    fun loadVehicleTypes() {
        // Only the types that pick from the vehicle-type list need it, and a value already held in
        // complaintsLiveData stops a second load.
        if ((selectedType == 2 || selectedType == 3 || selectedType == 5) && viewModel.complaintsLiveData.value == null) {
            ProgressDialogs.showProgress(this@ComplaintInputsActivity)
            // FastFetchComplaintListCoroutine receives a flag of 1 for selectedType 5 (bus) and 0
            // for types 2 and 3, together with the view model, this activity and disposables.
            // viewModelScope and Dispatchers.IO are also passed in this call.
            p3.a.a.a.g1.l.w0.i0(viewModel.viewModelScope, kotlinx.coroutines.Dispatchers.IO, null, FastFetchComplaintListCoroutine(viewModel, if (selectedType > 3) 1 else 0, this@ComplaintInputsActivity, disposables, null), 2, null)
        }
    }

    /**
     * Check selected date is future or not
     */
    @SuppressLint("SimpleDateFormat")
    fun isFutureDateTime(sDate: String?, sTime: String?): Boolean {
        // A null argument falls back to the stored field. With incidentDate set and incidentTime
        // "14:30:00", the string parsed is that date plus " 14:30:00".
        val formattedDate = (sDate ?: incidentDate) + " " + (sTime ?: incidentTime)
        Log.d("Selected_Date", formattedDate)
        // The pattern uses the device's default locale and time zone. Text that does not match,
        // such as " " when both fields are empty, causes a ParseException and a false result.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val selectedDate = dateFormat.parse(formattedDate)
            if (selectedDate != null) {
                Log.d("SelectedDateTime", "" + selectedDate)
                val cal = Calendar.getInstance()
                Log.d("CurrentDateTime", "" + cal.time)
                val currentDate = Calendar.getInstance().time
                // The comparison is strict, so a time equal to the present moment counts as not in
                // the future.
                return selectedDate.after(currentDate)//Selected day is after current date
            }
        } catch (e: ParseException) {
            Log.v("DateParse", "" + e)
        }
        // A parse failure also ends here, so unparseable input is never treated as a future date.
        return false
    }
    /**
     * Check whether inputs of an existing request were passed in
     */
    fun hasJsonInputs(): Boolean {

        // This is a length test, not a JSON check. The default "{}" has 2 characters and gives
        // false. {"ID":"1"} has exactly 10 characters and also gives false. Any trimmed string
        // longer than 10 characters counts as existing inputs.
        return jsonInputs.trim().length > 10


    }
    /**
     * Stores the selected vehicle type, shows it and loads its taxi codes
     */
    fun selectVehicleType(insLive: List<ComplaintModel>, position: Int, txtVehicleType: TextView, setType: Boolean = true) {
        // Clearing vehicleTypeId means the next submit validates the vehicle number again for the
        // new type. position must be a valid index into insLive.
        vehicleTypeId = ""
        complaintModel = insLive[position]
        txtVehicleType.text = complaintModel?.complaintTitle
        // The image address is a fixed base with complaintImageUrl appended. While loading, and if
        // loading fails, the default vehicle-type icon is shown.
        Glide.with(applicationContext).setDefaultRequestOptions(RequestOptions().centerCrop().placeholder(R.drawable.ic_select_vehicle_type)
                .error(R.drawable.ic_select_vehicle_type)).load("https://mobileapp.transit.example/" + complaintModel?.complaintImageUrl).into(imgVehicleType)
        // Passing setType as false keeps the short code that is already shown instead of clearing
        // it.
        if (setType) {
            txtTaxiCode.text = ""
        }
        if (ConnectivityLiveData.isNetworkConnected()) {
            // The taxi codes for the chosen vehicle type are requested here. Type 3 is left out
            // because its code fields are hidden. Results come back through listLiveData, which
            // onCreate observes with TaxiCodeObserver.
            if (complaintModel != null && selectedType != 3) {

                ProgressDialogs.showProgress(this@ComplaintInputsActivity)
                viewModel.fetchTaxiCodes(applicationContext, complaintModel?.complaintId ?: "", disposables)
            }
        } else {
            MessageDialogs.instance.showConnectionError(this@ComplaintInputsActivity, null)
        }
    }
    /**
     * Sets all labels and hints based on selected option
     */
    fun setPlaceholderTexts() {
        // Each label gets a red asterisk appended through HTML to mark the field as required.
        // These first five labels are shared by every type.
        txtPlaceholderVehicleType.text = HtmlCompat.fromHtml(LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.complaint_select_vehicle_type) + " <font color=\"#ff0000\">*</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        txtPlaceholderDate.text = HtmlCompat.fromHtml(LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.complaint_date) + " <font color=\"#ff0000\">*</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        txtPlaceholderTime.text = HtmlCompat.fromHtml(LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.complaint_incident_time) + " <font color=\"#ff0000\">*</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        txtPlaceholderPlace.text = HtmlCompat.fromHtml(LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.complaint_incident_place) + " <font color=\"#ff0000\">*</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        txtPlaceholderDetails.text = HtmlCompat.fromHtml(LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.complaint_details) + " <font color=\"#ff0000\">*</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        if (selectedType == 1 || selectedType == 2 || selectedType == 3) {
            txtPlaceholderTaxiCode.text = HtmlCompat.fromHtml(LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.complaint_taxi_code) + " <font color=\"#ff0000\">*</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            txtPlaceholderTaxiNumber.text = HtmlCompat.fromHtml(LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.complaint_taxi_number) + " <font color=\"#ff0000\">*</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            txtPlaceholderTaxiFare.text = HtmlCompat.fromHtml(LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.lost_items_taxi_fare) + " <font color=\"#ff0000\">*</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            etTaxiCode.hint = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.complaint_taxi_code)
            etTaxiNumber.hint = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.complaint_taxi_number)
            etTaxiFare.hint = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.lost_items_taxi_fare)
        } else if (selectedType == 4 || selectedType == 5) {
            // The bus branch overwrites the vehicle-type label set above with the bus wording.
            txtPlaceholderVehicleType.text = HtmlCompat.fromHtml(LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.complaint_select_bus_type) + " <font color=\"#ff0000\">*</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            txtPlaceholderTaxiCode.text = HtmlCompat.fromHtml(LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.complaint_bus_code) + " <font color=\"#ff0000\">*</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            txtPlaceholderTaxiNumber.text = HtmlCompat.fromHtml(LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.complaint_bus_number) + " <font color=\"#ff0000\">*</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            txtPlaceholderTaxiFare.text = HtmlCompat.fromHtml(LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.lost_items_bus_fare) + " <font color=\"#ff0000\">*</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            etTaxiCode.hint = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.complaint_bus_code)
            etTaxiNumber.hint = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.complaint_bus_number)
            etTaxiFare.hint = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.lost_items_bus_fare)
        }
        txtPlaceholderDeparture.text = HtmlCompat.fromHtml(LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.lost_items_departure_location) + " <font color=\"#ff0000\">*</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        txtPlaceholderDestination.text = HtmlCompat.fromHtml(LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.lost_items_destination_location) + " <font color=\"#ff0000\">*</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        txtDate.hint = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.complaint_hint_incident_date)
        txtIncidentTime.hint = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.complaint_hint_incident_time)
        etIncidentPlace.hint = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.complaint_incident_place)
        etDetails.hint = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.complaint_details)
        etDeparture.hint = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.lost_items_departure_location)
        etDestination.hint = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.lost_items_destination_location)
        chkCallBack.text = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.suggestion_call_back)
        etIncidentPlace.setFilters(w.x0(120))
        etDetails.setFilters(w.x0(200))
        // With an Arabic locale, the typed fields follow right-to-left text direction.
        if (LocaleUtils.isArabicLocale()) {
            etTaxiCode.textDirection = View.TEXT_DIRECTION_ANY_RTL
            etTaxiNumber.textDirection = View.TEXT_DIRECTION_ANY_RTL
            etTaxiFare.textDirection = View.TEXT_DIRECTION_ANY_RTL
            etIncidentPlace.textDirection = View.TEXT_DIRECTION_ANY_RTL
            etDetails.textDirection = View.TEXT_DIRECTION_ANY_RTL
            etDeparture.textDirection = View.TEXT_DIRECTION_ANY_RTL
            etDestination.textDirection = View.TEXT_DIRECTION_ANY_RTL
        }
        val userModel = UserModel.liveDataUserModel.value
        // The button label depends on the USER_ID stored in preferences: logged-in users see the
        // submit text, others see the next-step text.
        val isLoggedIn = (PrefsHelper.prefs.getString("USER_ID", "") ?: "").trim().isNotEmpty()
        btnNext.text = LocaleUtils.getStringForDeviceLocale(applicationContext, if (isLoggedIn) R.string.forgot_pass_submit else R.string.btn_next)
    }

    override fun onBackPressed() {
        val fm = supportFragmentManager

        // When the back stack holds exactly one entry, the form's header title is restored before
        // super pops it. Clearing vehicleTypeId means the vehicle number is validated again on the
        // next submit, except for type 3. The lost-items title is used for formMode 1 and
        // getHeaderTitle for the other modes.
        if (fm.backStackEntryCount == 1) {
            vehicleTypeId = ""
            val isComplaint = DashboardActivity.formMode == 0
            val subTitle = if (DashboardActivity.formMode == 1)
                LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.dash_lost_items)
            else
                getHeaderTitle(isComplaint)
            toolbar.title = ""
            toolbar.findViewById<AppCompatTextView>(R.id.txtToolbarHeader).text = subTitle

        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Disposing ends the click streams, the input bindings and the requests that were handed
        // disposables.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow is treated like the back button. super is still called
        // afterwards.
        if (item.itemId == android.R.id.home) {

            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complaint_inputs)
        //region Data initialization block
        instance = WeakReference(this)
        ConnectivityLiveData.application = application
        ToolbarHelper.setupToolbar(toolbar, this@ComplaintInputsActivity, LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.dash_complaint), true)
        UserModel.getLocalUserModel(applicationContext)

        // Without extras the screen defaults to type 1, a taxi plate number, and to "{}", which
        // hasJsonInputs treats as no existing inputs.
        selectedType = intent?.extras?.getInt("SelectedType") ?: 1
        jsonInputs = intent?.extras?.getString("JsonInputs") ?: "{}"

        //endregion
        if (selectedType == 1 || selectedType == 4) {
            linTaxiCodeSection.visibility = View.GONE
            linTaxiNumberSection.visibility = View.VISIBLE
        } else if (selectedType == 2 || selectedType == 3 || selectedType == 5) {
            linTaxiCodeSection.visibility = View.VISIBLE
            linTaxiNumberSection.visibility = View.GONE
            if (selectedType == 3)
            {
                linTaxiCodeFields.visibility = View.GONE
                txtPlaceholderTaxiCode.visibility = View.GONE
            }
        }
        // viewModel has to be assigned before the observers and loadVehicleTypes below use it.
        viewModel = ViewModelProviders.of(this)[ComplaintSubmitViewModel::class.java]

        try {
            // Prefills the form from the request being edited. Any exception abandons the rest of
            // the prefill, leaving later fields empty.
            if (hasJsonInputs()) {
                val jRoot = JSONObject(jsonInputs)

                Log.d("OldInputs", "" + jRoot)
                vehicleTypeId = ApiClient.INSTANCE.normalizeString(jRoot.optString("VehicleTypeId", ""))
                ApiClient.INSTANCE.normalizeString(jRoot.optString("RegisterNo", "")).trim().let { if (it.isNotEmpty()) etTaxiNumber.setText(it) }
                txtTaxiCode.text = ApiClient.INSTANCE.normalizeString(jRoot.optString("ShortCode", ""))
                // The server value uses the yyyy-MM-dd'T'HH:mm:ss form and is shown as dd/MM/yyyy.
                txtDate.text = DateUtils.reformatDate(jRoot.optString("IncidentDateTime", ""), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy")

                try {
                    val data = txtDate.text.toString()
                    // Turns the displayed dd/MM/yyyy back into the yyyy-MM-dd form that
                    // incidentDate must have. DD/MM/YYYY becomes the parts [DD, MM, YYYY], which
                    // are joined in reverse order. An empty date makes finalData[2] throw, the
                    // exception is ignored, and incidentDate stays as it was.
                    val sDate = data.replace("/", "-")
                    val finalData = sDate.split("-")
                    incidentDate = "${finalData[2]}-${finalData[1]}-${finalData[0]}"


                } catch (ignored: Exception) {
                }

                val strTime = jRoot.optString("IncidentDateTime", "")
                val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                var time: String
                try {
                    val date = inputFormat.parse(strTime)
                    // Only hours and minutes are shown. If parsing fails, time is empty.
                    time = SimpleDateFormat("HH:mm", Locale.ENGLISH).format(date)
                } catch (ex: ParseException) {
                    Log.v("DateParse", "" + ex)
                    time = ""
                }

                txtIncidentTime.text = time
                // Seconds are added back so that incidentTime matches HH:mm:ss. An empty time
                // therefore gives ":00".
                incidentTime = "${txtIncidentTime.text}:00"

                etTaxiCode.setText(ApiClient.INSTANCE.normalizeString(jRoot.optString("CodeNo", "")))
                etIncidentPlace.setText(ApiClient.INSTANCE.normalizeString(jRoot.optString("IncidentPlace", "")))
                etDeparture.setText(ApiClient.INSTANCE.normalizeString(jRoot.optString("PickupPlace", "")))
                etDestination.setText(ApiClient.INSTANCE.normalizeString(jRoot.optString("DropPlace", "")))
                etTaxiFare.setText(ApiClient.INSTANCE.normalizeString(jRoot.optString("TaxiFare", "")))
                etDetails.setText(jRoot.optString("Detail", ""))
                // Puts the cursor at the end of each prefilled field, using the trimmed length.
                arrayOf<EditText>(etTaxiCode, etDetails, etIncidentPlace, etDeparture, etDestination, etTaxiFare).forEach {
                    val sText = it.text.toString().trim()
                    if (sText.isNotEmpty())
                        it.setSelection(sText.length)
                }
                // The box is checked only when the stored CallBack text equals "true", ignoring
                // case.
                chkCallBack.isChecked = ApiClient.INSTANCE.normalizeString(jRoot.optString("CallBack", "")).equals("true", ignoreCase = true)
            }
        } catch (e: Exception) {
            Log.e("EditExc", "" + e)
        }
        // Lost-items mode, formMode 1, swaps the incident-place field for the departure,
        // destination and fare inputs. The other modes show the place field, and only formMode 2
        // shows the call-back box.
        if (DashboardActivity.formMode != 1) {
            linIncidentPlace.visibility = View.VISIBLE
            linLostItemsInputs.visibility = View.GONE
            val isComplaint = DashboardActivity.formMode == 0
            val subTitle = getHeaderTitle(isComplaint)
            toolbar.title = ""
            toolbar.findViewById<AppCompatTextView>(R.id.txtToolbarHeader).text = subTitle
            chkCallBack.visibility = if (DashboardActivity.formMode == 2) View.VISIBLE else View.GONE
        } else {
            linIncidentPlace.visibility = View.GONE
            linLostItemsInputs.visibility = View.VISIBLE
            val subTitle = LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.dash_lost_items)
            toolbar.title = ""
            toolbar.findViewById<AppCompatTextView>(R.id.txtToolbarHeader).text = subTitle

        }
        // Labels are set after the type sections are shown, since the text depends on
        // selectedType.
        setPlaceholderTexts()

        //region UI setup
        InputBindings.bindSearchInput(disposables, 1L, txtVehicleType, txtError, 4)
        InputBindings.bindSearchInput(disposables, 1L, txtDate, txtError, 4)
        InputBindings.bindSearchInput(disposables, 1L, txtIncidentTime, txtError, 4)
        InputBindings.bindSearchInput(disposables, 1L, etIncidentPlace, txtError, 4)
        InputBindings.bindSearchInput(disposables, 1L, txtTaxiCode, txtError, 4)
        InputBindings.bindSearchInput(disposables, 1L, etTaxiCode, txtError, 4)
        InputBindings.bindSearchInput(disposables, 1L, etTaxiNumber, txtError, 4)
        InputBindings.bindSearchInput(disposables, 1L, etDetails, txtError, 4)
        InputBindings.bindSearchInput(disposables, 1L, etDeparture, txtError, 4)
        InputBindings.bindSearchInput(disposables, 1L, etDestination, txtError, 4)
        InputBindings.bindSearchInput(disposables, 1L, etTaxiFare, txtError, 4)
        // throttleFirst passes the first tap and drops further taps for 800 ms, so a double tap
        // cannot open two pickers or send two requests. The numbers 0 to 4 given to
        // ComplaintInputsClickListener tell apart the vehicle type, date, time, taxi code and
        // next-button actions.
        disposables.add(relVehicleType.clicks()
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(ComplaintInputsClickListener<Any?>(0, this@ComplaintInputsActivity)))

        disposables.add(linDate.clicks()
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(ComplaintInputsClickListener<Any?>(1, this@ComplaintInputsActivity)))

        disposables.add(linIncidentTime.clicks()
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(ComplaintInputsClickListener<Any?>(2, this@ComplaintInputsActivity)))


        disposables.add(relTaxiCodes.clicks()
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(ComplaintInputsClickListener<Any?>(3, this@ComplaintInputsActivity)))
        disposables.add(btnNext.clicks()
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(ComplaintInputsClickListener<Any?>(4, this@ComplaintInputsActivity)))

        // Observers are tied to this activity's lifecycle, so they stop when it is destroyed.
        // Three of the view model's streams share ComplaintInputObserver, told apart by the
        // indices 0, 1 and 2.
        viewModel.complaintsLiveData.observe(this@ComplaintInputsActivity, ComplaintListObserver<Any?>(this@ComplaintInputsActivity))
        viewModel.listLiveData.observe(this@ComplaintInputsActivity, TaxiCodeObserver<Any?>(this@ComplaintInputsActivity))
        viewModel.answerArrivedLiveData.observe(this@ComplaintInputsActivity, DialogDismissObserver2.dismissOnDataObserver)
        viewModel.loadingLiveData.observe(this@ComplaintInputsActivity, DialogDismissObserver2.dismissOnUserObserver)
        viewModel.messageLiveData.observe(this@ComplaintInputsActivity, ComplaintInputObserver<Any?>(0, this@ComplaintInputsActivity))
        viewModel.isSuccessLiveData.observe(this@ComplaintInputsActivity, DialogDismissObserver2.dismissOnResultObserver)
        viewModel.locationLiveData.observe(this@ComplaintInputsActivity, ComplaintInputObserver<Any?>(1, this@ComplaintInputsActivity))
        viewModel.errorLiveData.observe(this@ComplaintInputsActivity, ComplaintInputObserver<Any?>(2, this@ComplaintInputsActivity))

        //endregion
        if (ConnectivityLiveData.isNetworkConnected()) {
            loadVehicleTypes()
        } else {
            ConnectivityLiveData.application = application
            ConnectivityLiveData.observe(this@ComplaintInputsActivity, ComplaintDialogObserver<Any?>(this@ComplaintInputsActivity))

        }
    }

    companion object {
        /**
         * Weak handle to the current screen, set in onCreate. It is null before the first
         * onCreate.
         */
        @JvmField
        var instance: WeakReference<ComplaintInputsActivity>? = null

        /** Runs the form's checks and, when they pass, the submit (or the vehicle number check). */
        @JvmStatic
        fun validateAndSubmit(activity: ComplaintInputsActivity) {
            // Submission runs entirely through checkForValidInputs, so static callers get the same
            // order of checks as the screen itself.
            activity.checkForValidInputs()
        }

        /** True when the screen was opened with the inputs of an existing request. */
        @JvmStatic
        fun hasPreviousInputs(activity: ComplaintInputsActivity): Boolean = activity.hasJsonInputs()
    }

    /** Views looked up by id for the helpers (ComplaintInputsClickListener). */
    fun findCachedViewById(id: Int): View? = findViewById(id)
    /**
     * Shared by the click streams, the input bindings and every view model call made here, so one
     * dispose in onDestroy ends all of them.
     */
    val disposables = CompositeDisposable()
    lateinit var viewModel: ComplaintSubmitViewModel

    /**
     * Form type from the intent, in the range 1 to 5. Values 1 to 3 use taxi wording and values 4
     * and 5 use bus wording. Types 1 and 4 use a plate number, and types 2, 3 and 5 use a vehicle
     * type with codes.
     */
    var selectedType: Int = 1
    /**
     * JSON of the request being edited. It counts as present only when hasJsonInputs finds more
     * than 10 characters.
     */
    var jsonInputs: String = "{}"
    var isFirstLoad = true
    /**
     * Each view property calls findViewById every time it is read. They return views only after
     * setContentView in onCreate.
     */
    val toolbar get() = findViewById<Toolbar>(R.id.toolbar)
    val imgVehicleType get() = findViewById<ImageView>(R.id.imgVehicleType)
    val txtPlaceholderVehicleType get() = findViewById<MyTextViewRegular>(R.id.txtPlaceholderVehicleType)
    val txtVehicleType get() = findViewById<MyTextViewRegular>(R.id.txtVehicleType)
    val relVehicleType get() = findViewById<RelativeLayout>(R.id.relVehicleType)
    val txtPlaceholderTaxiCode get() = findViewById<MyTextViewRegular>(R.id.txtPlaceholderTaxiCode)
    val txtTaxiCode get() = findViewById<MyTextViewRegular>(R.id.txtTaxiCode)
    val etTaxiCode get() = findViewById<MyEditTextRegular>(R.id.etTaxiCode)
    val relTaxiCodes get() = findViewById<RelativeLayout>(R.id.relTaxiCodes)
    val txtPlaceholderDate get() = findViewById<MyTextViewRegular>(R.id.txtPlaceholderDate)
    val txtDate get() = findViewById<MyTextViewRegular>(R.id.txtDate)
    val linDate get() = findViewById<LinearLayout>(R.id.linDate)
    val txtPlaceholderTime get() = findViewById<MyTextViewRegular>(R.id.txtPlaceholderTime)
    val txtIncidentTime get() = findViewById<MyTextViewRegular>(R.id.txtIncidentTime)
    val linIncidentTime get() = findViewById<LinearLayout>(R.id.linIncidentTime)
    val txtPlaceholderPlace get() = findViewById<MyTextViewRegular>(R.id.txtPlaceholderPlace)
    val etIncidentPlace get() = findViewById<MyEditTextRegular>(R.id.etIncidentPlace)
    val txtPlaceholderTaxiNumber get() = findViewById<MyTextViewRegular>(R.id.txtPlaceholderTaxiNumber)
    val etTaxiNumber get() = findViewById<MyEditTextRegular>(R.id.etTaxiNumber)
    val txtPlaceholderTaxiFare get() = findViewById<MyTextViewRegular>(R.id.txtPlaceholderTaxiFare)
    val etTaxiFare get() = findViewById<MyEditTextRegular>(R.id.etTaxiFare)
    val txtPlaceholderDetails get() = findViewById<MyTextViewRegular>(R.id.txtPlaceholderDetails)
    val etDetails get() = findViewById<MyEditTextRegular>(R.id.etDetails)
    val txtPlaceholderDeparture get() = findViewById<MyTextViewRegular>(R.id.txtPlaceholderDeparture)
    val etDeparture get() = findViewById<MyEditTextRegular>(R.id.etDeparture)
    val txtPlaceholderDestination get() = findViewById<MyTextViewRegular>(R.id.txtPlaceholderDestination)
    val etDestination get() = findViewById<MyEditTextRegular>(R.id.etDestination)
    val txtError get() = findViewById<MyTextViewRegular>(R.id.txtError)
    val chkCallBack get() = findViewById<MyCheckboxRegular>(R.id.chkCallBack)
    val btnNext get() = findViewById<MyButtonRegular>(R.id.btnNext)
    val linTaxiCodeSection get() = findViewById<LinearLayout>(R.id.linTaxiCodeSection)
    val linTaxiNumberSection get() = findViewById<LinearLayout>(R.id.linTaxiNumberSection)
    val linTaxiCodeFields get() = findViewById<LinearLayout>(R.id.linTaxiCodeFields)
    val linIncidentPlace get() = findViewById<LinearLayout>(R.id.linIncidentPlace)
    val linLostItemsInputs get() = findViewById<LinearLayout>(R.id.linLostItemsInputs)
    /**
     * incidentDate holds yyyy-MM-dd and incidentTime holds HH:mm:ss. Both are joined for
     * IncidentDateTime and parsed by isFutureDateTime.
     */
    var incidentDate = ""
    var incidentTime = ""
    /**
     * An empty value or "0" means the vehicle has not been validated yet, which makes submit ask
     * for validation first.
     */
    var vehicleTypeId = ""
    /**
     * Set by selectVehicleType. It stays null until a vehicle type is chosen, and
     * checkForValidInputs rejects types 2, 3 and 5 while it is null.
     */
    var complaintModel: ComplaintModel? = null

}
