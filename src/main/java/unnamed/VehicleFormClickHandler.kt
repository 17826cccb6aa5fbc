/*
 * Dispatches events from the add-vehicle form to one of twelve actions, picked by the actionId
 * fixed at construction; the emitted value itself is ignored. Every branch casts host to
 * AddVehicleFragment and reads or writes that fragment's state: selection fields such as traffic,
 * plateCode or vehicleMaker, attachedFile, selectedText, and views found through its vi root.
 * Selection branches open the fragment's selection dialog with their own code. Some branches
 * refuse to open until an earlier choice exists, so traffic must be picked before the plate
 * fields, and the maker before the type. The submit branch validates the fields in a fixed order,
 * wraps them in one JSON value and hands it, with the attached file, to the fragment's view model.
 */
package unnamed

import android.app.DatePickerDialog
import android.text.Editable
import android.util.Log
import android.widget.DatePicker
import app.dialog.ProgressDialogs
import app.locale.LocaleHelper
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.ResourceIds
import app.ui.screens.AddVehicleFragment
import app.ui.screens.ExpiryDateSetListener2
import com.quasarex.R
import com.quasarex.model.UserModel
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewRegular
import d4.v.w
import org.json.JSONObject
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import android.widget.ImageView

// Each actionId is a separate action on the add-vehicle form.
class VehicleFormClickHandler<T>(@JvmField val actionId: Int, @JvmField val host: Any?) : io.reactivex.functions.Consumer<Any?>
{
    /**
     * Each branch returns right after its work, so one action runs per event. An actionId outside
     * 0 to 11 reaches the else branch and throws NullPointerException, and a host that is not an
     * AddVehicleFragment fails its cast with ClassCastException.
     */
    override fun accept(ph: Any?)
    {
        when (this.actionId)
        {
            0 ->
            {
                val fragment: AddVehicleFragment = this.host as AddVehicleFragment
                // Vehicle type choices are offered only after a maker is chosen. With vehicleMaker
                // null, w.S2 gets the fragment, its activity and the make message id, and no
                // dialog opens.
                if (fragment.vehicleMaker == null)
                {
                    w.S2(fragment, fragment.act, R.string.err_msg_vehicle_make)
                    return
                }
                val txtVehicleType: MyTextViewRegular = fragment.vi.findViewById(ResourceIds.txtVehicleType)
                // The title is the device-locale string. The code 6 differs from the codes passed
                // by every other selection branch, which together use 1 through 8 once each.
                fragment.showSelectionDialog(txtVehicleType, LocaleUtils.getStringForDeviceLocale(fragment.act.applicationContext, R.string.vehicle_type), 6)
                return
            }
            1 ->
            {
                val fragment: AddVehicleFragment = this.host as AddVehicleFragment
                // Model here, and category in the next branch, open without any prerequisite
                // check, unlike type and the plate fields.
                val txtVehicleModel: MyTextViewRegular = fragment.vi.findViewById(ResourceIds.txtVehicleModel)
                fragment.showSelectionDialog(txtVehicleModel, LocaleUtils.getStringForDeviceLocale(fragment.act.applicationContext, R.string.vehicle_model), 7)
                return
            }
            2 ->
            {
                val fragment: AddVehicleFragment = this.host as AddVehicleFragment
                val txtVehicleCategory: MyTextViewRegular = fragment.vi.findViewById(ResourceIds.txtVehicleCategory)
                fragment.showSelectionDialog(txtVehicleCategory, LocaleUtils.getStringForDeviceLocale(fragment.act.applicationContext, R.string.vehicle_category), 8)
                return
            }
            3 ->
            {
                val fragment: AddVehicleFragment = this.host as AddVehicleFragment
                val plateNoText: Editable? = fragment.vi.findViewById<MyEditTextRegular>(ResourceIds.etVehiclePlateNo).text
                // Trimming makes a plate made only of spaces fail the empty check below.
                val plateNumber: String = plateNoText.toString().trim()
                val chassisText: Editable? = fragment.vi.findViewById<MyEditTextRegular>(ResourceIds.etChasisNumber).text
                val chassisNumber: String = chassisText.toString().trim()
                val engineText: Editable? = fragment.vi.findViewById<MyEditTextRegular>(ResourceIds.etEngineNumber).text
                // Engine and seat text fall back to an empty string when the Editable is null,
                // while plate and chassis are converted without that fallback.
                val engineNumber: String = engineText?.toString()?.trim() ?: ""
                val seatsText: Editable? = fragment.vi.findViewById<MyEditTextRegular>(ResourceIds.etNoOfSeats).text
                val seats: String = seatsText?.toString()?.trim() ?: ""
                // Checks run in this order, and only the first failure is written through w.U2 to
                // the txtError view. For example, an empty plate with no traffic chosen reports
                // only the plate message. Chassis and engine numbers are never checked, so they
                // may be sent empty.
                if (plateNumber.isEmpty())
                {
                    w.U2(fragment.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError), R.string.err_msg_vehicle_plate_no)
                    return
                } else if (fragment.traffic == null)
                {
                    w.U2(fragment.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError), R.string.err_msg_traffic_number)
                    return
                } else if (fragment.plateIssuePlace == null)
                {
                    w.U2(fragment.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError), R.string.err_msg_plate_issue_place)
                    return
                } else if (fragment.plateCode == null)
                {
                    w.U2(fragment.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError), R.string.err_msg_plate_code)
                    return
                } else if (fragment.plateCategory == null)
                {
                    w.U2(fragment.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError), R.string.err_msg_plate_category)
                    return
                } else if (fragment.vehicleMaker == null)
                {
                    w.U2(fragment.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError), R.string.err_msg_vehicle_make)
                    return
                } else if (fragment.vehicleTypeLicense == null)
                {
                    w.U2(fragment.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError), R.string.err_msg_vehicle_type)
                    return
                } else if (fragment.vehiclePermitLicense == null)
                {
                    // vehiclePermitLicense holds the model choice: when it is missing, the model
                    // message is reported, and its vehicleModelId is sent as VehicleModelId.
                    w.U2(fragment.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError), R.string.err_msg_vehicle_model)
                    return
                } else if (fragment.vehicleCategory == null)
                {
                    w.U2(fragment.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError), R.string.err_msg_vehicle_category)
                    return
                } else if (seats.trim().isEmpty())
                {
                    w.U2(fragment.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError), R.string.err_msg_seats_passengers)
                    return
                } else
                {
                    // selectedText holds the chosen expiry date and is sent unchanged as
                    // ExpiryDate. The attached file is checked last, after every text and
                    // selection field.
                    if (fragment.selectedText.trim().isEmpty())
                    {
                        w.U2(fragment.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError), R.string.err_msg_vehicle_expiry_date)
                        return
                    } else if (fragment.attachedFile == null)
                    {
                        w.U2(fragment.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError), R.string.err_msg_vehicle_reg_doc)
                        return
                    } else
                    {
                        // params becomes the inner JSON object. The request below carries it as
                        // the text of a single field.
                        val params: HashMap<String, Any?> = HashMap()
                        params.put("Lang", LocaleUtils.getLanguageCode())
                        // With no user in the live data, UserID is sent as an empty string rather
                        // than null.
                        val userModel: UserModel? = UserModel.liveDataUserModel.value as UserModel?
                        val userId: String = userModel?.userId ?: ""
                        params.put("UserID", userId)
                        params.put("CompanyID", fragment.companyId)
                        params.put("PlateNumber", plateNumber)
                        val trafficNumber: String = fragment.traffic?.trafficNumber ?: ""
                        params.put("TrafficNumber", trafficNumber)
                        val plateIssuedId: String = fragment.plateIssuePlace?.plateIssuedId ?: ""
                        params.put("PlateIssuedId", plateIssuedId)
                        val plateCodeId: String = fragment.plateCode?.plateCodeId ?: ""
                        params.put("PlateCodeId", plateCodeId)
                        val plateCategoryId: String = fragment.plateCategory?.plateCategoryId ?: ""
                        params.put("PlateCategoryId", plateCategoryId)
                        val vehicleTypeId: String = fragment.vehicleTypeLicense?.vehicleTypeId ?: ""
                        params.put("VehicleTypeId", vehicleTypeId)
                        val vehicleModelId: String = fragment.vehiclePermitLicense?.vehicleModelId ?: ""
                        params.put("VehicleModelId", vehicleModelId)
                        val vehicleCategoryId: String = fragment.vehicleCategory?.vehicleCategoryId ?: ""
                        params.put("VehicleCategoryId", vehicleCategoryId)
                        params.put("ExpiryDate", fragment.selectedText)
                        params.put("NumberofSeats", seats)
                        params.put("ChassisNumber", chassisNumber)
                        params.put("EngineNumber", engineNumber)
                        try
                        {
                            // The JSON is built before the connectivity check, so a failure in
                            // w.n3 or JSONObject lands in the catch and shows the general error
                            // even when offline. The request map has one entry, AddVehicleModel,
                            // whose value is the JSON text of params.
                            val vehicleJson = JSONObject(w.n3(params))
                            val requestParams: HashMap<String, String> = HashMap()
                            requestParams.put("AddVehicleModel", "" + vehicleJson)
                            Log.d("Params_", "" + JSONObject(w.n3(requestParams)))
                            if (!ConnectivityLiveData.isNetworkConnected())
                            {
                                w.S2(fragment, fragment.act, R.string.err_connection)
                                return
                            }
                            // The progress dialog opens only after validation and the connectivity
                            // check pass. addVehicle gets the fragment's disposables, the
                            // application context, the one-entry request map, the attached file
                            // and the label VehicleDoc.
                            ProgressDialogs.showProgress(fragment.act)
                            fragment.viewModel.addVehicle(fragment.disposables, fragment.act.applicationContext, requestParams, fragment.attachedFile, "VehicleDoc")
                            return
                        } catch (e: Exception)
                        {
                            Log.d("Exc_Params", "" + e)
                            w.S2(fragment, fragment.act, R.string.err_general_msg)
                            return
                        }
                    }
                }
            }
            4 ->
            {
                (this.host as AddVehicleFragment).act.onBackPressed()
                return
            }
            5 ->
            {
                val fragment: AddVehicleFragment = this.host as AddVehicleFragment
                // The calendar starts at today and moves to the shown date only when the expiry
                // field has text.
                val expiryText: String = fragment.vi.findViewById<MyTextViewRegular>(ResourceIds.txtVehicleExpiryDate).text.toString().trim()
                val calendar: Calendar = Calendar.getInstance()
                try
                {
                    // Preselect the date already shown, in day/month/year form
                    if (expiryText.trim().length > 0)
                    {
                        // For text a/b/c, parts 2, 1 and 0 set year c, month b - 1 and day a;
                        // Calendar months count from 0, so a month part of 12 becomes 11, and 2
                        // and 5 are Calendar.MONTH and Calendar.DAY_OF_MONTH. Fewer than three
                        // parts or non-numeric text throws into the empty catch, which keeps any
                        // fields set before the failure and today's values for the rest.
                        val parts: List<String> = expiryText.split("/")
                        calendar.set(Calendar.YEAR, Integer.parseInt(parts.get(2)))
                        calendar.set(2, Integer.parseInt(parts.get(1)) - 1)
                        calendar.set(5, Integer.parseInt(parts.get(0)))
                    }
                } catch (ignored: Exception)
                {
                }

                val activity = fragment.activity
                // Without an attached activity no dialog can be built, so the event does nothing.
                if (activity === null)
                {
                    return
                }
                // The default locale is applied to the activity before the dialog is built, and
                // the resulting language is logged.
                LocaleHelper.setLocale(activity, Locale.getDefault())
                Log.d("LocaleHelper->", "" + LocaleHelper.getLocale(activity).getLanguage())

                // ExpiryDateSetListener2 receives the same calendar that seeds the dialog's year,
                // month and day.
                val datePickerDialog: DatePickerDialog = DatePickerDialog(activity, ExpiryDateSetListener2(fragment, calendar), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                val datePicker: DatePicker = datePickerDialog.getDatePicker()
                val today: Calendar = Calendar.getInstance()
                // The minimum date is the current moment, so days before today cannot be picked.
                datePicker.setMinDate(today.getTimeInMillis())
                datePickerDialog.show()
                return
            }
            6 ->
            {
                val fragment: AddVehicleFragment = this.host as AddVehicleFragment
                // Clearing the attachment makes the submit branch reject the form until a new file
                // is attached. The value 8 is View.GONE, so the delete icon is hidden along with
                // the emptied path text.
                fragment.attachedFile = null
                fragment.vi.findViewById<MyTextViewRegular>(ResourceIds.txtAttachmentPath).setText("")
                fragment.vi.findViewById<ImageView>(ResourceIds.imgDeleteDoc).setVisibility(8)
                return
            }
            7 ->
            {
                val fragment: AddVehicleFragment = this.host as AddVehicleFragment
                val txtTrafficNumber: MyTextViewRegular = fragment.vi.findViewById(ResourceIds.txtTrafficNumber)
                // Traffic number opens with no prerequisite, and the three plate branches below
                // depend on it.
                fragment.showSelectionDialog(txtTrafficNumber, LocaleUtils.getStringForDeviceLocale(fragment.act.applicationContext, R.string.traffic_number), 1)
                return
            }
            8 ->
            {
                val fragment: AddVehicleFragment = this.host as AddVehicleFragment
                // Plate issue place, plate code and plate category each open only when
                // isTrafficMissing() returns false. Otherwise w.S2 gets the traffic-number message
                // id, the same id the submit check reports.
                if (fragment.isTrafficMissing())
                {
                    w.S2(fragment, fragment.act, R.string.err_msg_traffic_number)
                    return
                }
                val txtPlateIssuePlace: MyTextViewRegular = fragment.vi.findViewById(ResourceIds.txtPlateIssuePlace)
                fragment.showSelectionDialog(txtPlateIssuePlace, LocaleUtils.getStringForDeviceLocale(fragment.act.applicationContext, R.string.plate_issue_place), 2)
                return
            }
            9 ->
            {
                val fragment: AddVehicleFragment = this.host as AddVehicleFragment
                if (fragment.isTrafficMissing())
                {
                    w.S2(fragment, fragment.act, R.string.err_msg_traffic_number)
                    return
                }
                val txtPlateCode: MyTextViewRegular = fragment.vi.findViewById(ResourceIds.txtPlateCode)
                // The title uses the fine_enquiry_plate_code string, and the code is 3.
                fragment.showSelectionDialog(txtPlateCode, LocaleUtils.getStringForDeviceLocale(fragment.act.applicationContext, R.string.fine_enquiry_plate_code), 3)
                return
            }
            10 ->
            {
                val fragment: AddVehicleFragment = this.host as AddVehicleFragment
                if (fragment.isTrafficMissing())
                {
                    w.S2(fragment, fragment.act, R.string.err_msg_traffic_number)
                    return
                }
                val txtPlateCategory: MyTextViewRegular = fragment.vi.findViewById(ResourceIds.txtPlateCategory)
                fragment.showSelectionDialog(txtPlateCategory, LocaleUtils.getStringForDeviceLocale(fragment.act.applicationContext, R.string.plate_category), 4)
                return
            }
            11 ->
            {
                val fragment: AddVehicleFragment = this.host as AddVehicleFragment
                val txtVehicleMake: MyTextViewRegular = fragment.vi.findViewById(ResourceIds.txtVehicleMake)
                // Vehicle make opens without a check and is the prerequisite of the vehicle type
                // branch, action 0.
                fragment.showSelectionDialog(txtVehicleMake, LocaleUtils.getStringForDeviceLocale(fragment.act.applicationContext, R.string.vehicle_make), 5)
                return
            }
            else -> throw NullPointerException()
        }
    }
}
