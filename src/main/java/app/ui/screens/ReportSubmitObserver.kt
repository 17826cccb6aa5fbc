/*
 * Validates and submits a trip report when the stream emits; the emitted value is ignored. It
 * requires a chosen panel and non-blank details, and records the panel's mode in the shared
 * DashboardActivity.formMode. It then builds a string map of request fields from the fragment's
 * job and user. The map goes to the complaint view model only when the network is up, with a
 * progress dialog shown first; otherwise a connection error appears.
 */
package app.ui.screens

import android.util.Log
import com.quasarex.R
import com.quasarex.view.DashboardActivity
import com.quasarex.view.customViews.MyEditTextRegular
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.places.LocaleUtils
import app.places.ConnectivityLiveData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import org.json.JSONObject

class ReportSubmitObserver<T>(val complaintForm: TripDetailFragment) : io.reactivex.functions.Consumer<Any> {
    override fun accept(t: Any) {
        // Panel 0 stops here with a select-one-option error before formMode is touched, so
        // formMode keeps whatever value it had before.
        if (complaintForm.selectedPanel == 0) {
            MessageDialogs.instance.showGeneralError(
                    complaintForm.activity,
                    LocaleUtils.getStringForDeviceLocale(
                            complaintForm.activity.applicationContext,
                            R.string.err_select_one_option,
                    ),
            )
            return
        }

        // GetValue From UI
        val details = when (complaintForm.selectedPanel) {
            // Each panel stores its own mode (0, 1 or 2) in DashboardActivity.formMode. That
            // value is later sent as Mode and decides which trip and callback fields are added.
            1 -> {
                DashboardActivity.formMode = 0
                complaintForm.rootView.findViewById<MyEditTextRegular>(R.id.etComplaintDetails).text.toString()
            }

            2 -> {
                DashboardActivity.formMode = 1
                complaintForm.rootView.findViewById<MyEditTextRegular>(R.id.etLostItemDetails).text.toString()
            }

            3 -> {
                DashboardActivity.formMode = 2
                complaintForm.rootView.findViewById<MyEditTextRegular>(R.id.etSuggestionDetails).text.toString()
            }

            else -> ""
        }

        // Whitespace-only text fails here. A panel number outside 1 to 3 also ends here, because
        // the else branch yields an empty string and leaves formMode unchanged.
        if (details.trim().length == 0) {
            MessageDialogs.instance.showGeneralError(
                    complaintForm.activity,
                    LocaleUtils.getStringForDeviceLocale(
                            complaintForm.activity.applicationContext,
                            R.string.err_msg_details,
                    ),
            )
            return
        }


        // prepare request params.
        val params = HashMap<String, String>()

        // Complaint For (can be report complaint, lost item or suggestion).
        params["Mode"] = "${DashboardActivity.formMode}"

        // IncidentDateTime
        val format = SimpleDateFormat("EEEE, dd MMMM yyyy hh:mm a", Locale.ENGLISH)
        try {
            // The job date must match the long English pattern. Its 12-hour time with AM or PM is
            // rewritten in 24-hour form, so 02:30 PM becomes 14:30:00. A missing job gives an
            // empty string, which fails to parse and sends an empty IncidentDateTime.
            val date = format.parse(complaintForm.job?.jobDate.orEmpty())
            params["IncidentDateTime"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(date)
        } catch (e: ParseException) {
            Log.v("DateParse", "$e")
            params["IncidentDateTime"] = ""
        }

        params["VehicleTypeId"] = "0"
        // Letters and digits of the plate number go separately.
        params["ShortCode"] = complaintForm.job?.jobVehicleNo.orEmpty().filter { it in 'A'..'Z' || it in 'a'..'z' }
        // Only ASCII letters and digits survive, so "AB-1234" gives ShortCode "AB" and CodeNo
        // "1234". A null job gives two empty strings.
        params["CodeNo"] = complaintForm.job?.jobVehicleNo.orEmpty().filter { it in '0'..'9' }
        params["RegisterNo"] = ""
        params["Detail"] = details

        // TripDetail.
        if (DashboardActivity.formMode == 1) {
            // Only mode 1, set by panel 2, sends pickup, drop and fare. Modes 0 and 2 send the
            // source location as IncidentPlace instead.
            params["PickupPlace"] = complaintForm.job?.sourceLocation.orEmpty()
            params["DropPlace"] = complaintForm.job?.destinationLocation.orEmpty()
            params["TaxiFare"] = complaintForm.job?.jobFare.orEmpty()
        }
        else {
            params["IncidentPlace"] = complaintForm.job?.sourceLocation.orEmpty()
        }

        // Callback.
        if (DashboardActivity.formMode == 2) {
            // Only mode 2, set by panel 3, adds CallBack.
            params["CallBack"] = "1"
        }

        // UserID.
        params["UserID"] = complaintForm.user?.userId.orEmpty()

        // Logs every field as JSON, the user id included.
        Log.d("Params_", "${JSONObject(params as Map<*, *>)}")

        // register complaint.
        when (ConnectivityLiveData.isNetworkConnected()) {
            true -> {
                // The request gets the fragment's disposables and the application context along
                // with the params.
                ProgressDialogs.showProgress(complaintForm.activity)
                complaintForm.complaintViewModel.registerComplaint(complaintForm.disposables, complaintForm.activity.applicationContext, params)
            }

            else -> MessageDialogs.instance.showConnectionError(complaintForm.activity, null)
        }
    }
}
