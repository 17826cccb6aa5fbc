/*
 * Handles events from the permit license form, and the constructor's mode picks the action. Modes
 * 0 and 1 open selection dialogs, mode 2 opens a date picker, mode 3 validates and posts a
 * permission request, and any other mode throws. Every mode casts target to
 * PermitLicenseViewInfoFragment and reads its views, so the fragment's view must exist when an
 * event arrives. Submission builds a parameter map and posts it through ApiClient.
 * ResultResponseHandler maps the reply, and RequestObserver receives it along with the fragment's
 * view model and disposables.
 */
package unnamed

import android.app.DatePickerDialog
import android.util.Log
import app.locale.LocaleHelper
import app.ResourceIds
import app.api.ApiClient
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.ui.screens.DatePickerListener
import app.ui.screens.PermitLicenseViewInfoFragment
import app.viewmodel.RequestObserver
import app.viewmodel.ResultResponseHandler
import com.quasarex.R
import com.quasarex.model.UserModel
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewRegular
import java.util.Calendar
import java.util.Locale

class PermitFormCallback(private val mode: Int, private val target: Any) : io.reactivex.functions.Consumer<Any?> {

    override fun accept(obj: Any?) {
        when (mode) {
            0 -> {
                // Opens the permit duration selection
                val fragment = target as PermitLicenseViewInfoFragment
                // The last argument differs per dialog (1 here, 2 for request type), and
                // showSelectionDialog interprets it.
                fragment.showSelectionDialog(
                    fragment.viewOf().findViewById<MyTextViewRegular>(ResourceIds.txtPermitDuration),
                    LocaleUtils.getStringForDeviceLocale(
                        fragment.activityOf().applicationContext,
                        R.string.permit_duration
                    ),
                    1
                )
            }
            1 -> {
                // Opens the request type selection
                val fragment = target as PermitLicenseViewInfoFragment
                fragment.showSelectionDialog(
                    fragment.viewOf().findViewById<MyTextViewRegular>(ResourceIds.txtRequestType),
                    LocaleUtils.getStringForDeviceLocale(
                        fragment.activityOf().applicationContext,
                        R.string.request_type
                    ),
                    2
                )
            }
            2 -> {
                // Shows the permit date picker, starting from the entered dd/MM/yyyy date and not before today
                val fragment = target as PermitLicenseViewInfoFragment
                val selectedDate = fragment.viewOf()
                    .findViewById<MyTextViewRegular>(ResourceIds.txtPermitDate)
                    .text.toString().trim()
                val cal = Calendar.getInstance()
                // The text is split as day/month/year, and the month is reduced by one because
                // Calendar months start at 0, so a month part of 3 becomes index 2. Blank text
                // keeps today's date, and a parse failure is swallowed, leaving whatever fields
                // were already set.
                try {
                    if (selectedDate.trim().isNotEmpty()) {
                        val parts = selectedDate.split("/")
                        cal.set(Calendar.YEAR, parts[2].toInt())
                        cal.set(Calendar.MONTH, parts[1].toInt() - 1)
                        cal.set(Calendar.DAY_OF_MONTH, parts[0].toInt())
                    }
                } catch (e: Exception) { }
                // Without an attached activity, no dialog is built and the event is dropped.
                val context = fragment.activity ?: return
                val locale = Locale.getDefault()
                LocaleHelper.setLocale(context, locale)
                Log.d("LocaleHelper->", "" + LocaleHelper.getLocale(context).language)
                // DatePickerListener receives this same Calendar instance together with the
                // fragment.
                val datePickerDialog = DatePickerDialog(
                    context,
                    DatePickerListener(fragment, cal),
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DATE)
                )
                val today = Calendar.getInstance()
                // A minimum of now stops earlier days from being picked, even when the entered
                // date lies in the past.
                datePickerDialog.datePicker.minDate = today.timeInMillis
                datePickerDialog.show()
            }
            3 -> {
                // Validates the form and submits the permission request
                val fragment = target as PermitLicenseViewInfoFragment
                // Validation stops at the first failure: each check passes txtError and a message
                // to U2, then returns before any request is built.
                val duration = fragment.permitDuration
                if (duration == null) {
                    d4.v.w.U2(
                        fragment.rootView.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                        R.string.err_msg_permit_duration
                    )
                    return
                }
                // A duration id of "4" also requires pendingValue, which is sent as PermitDay.
                if (duration.durationId == "4") {
                    if (fragment.pendingValue.trim().isEmpty()) {
                        d4.v.w.U2(
                            fragment.viewOf().findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            R.string.err_msg_permit_day
                        )
                        return
                    }
                }
                // Only fragment mode 3 requires a request type.
                if (fragment.mode == 3 &&
                    fragment.requestType == null
                ) {
                    d4.v.w.U2(
                        fragment.rootView.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                        R.string.err_msg_request_type
                    )
                    return
                }
                val permitNum = fragment.viewOf()
                    .findViewById<MyEditTextRegular>(ResourceIds.etPermitNo)
                    .text.toString().trim()
                val params = HashMap<String, String>()
                // A missing user or duration is sent as an empty string rather than left out.
                params.put("UserID", (UserModel.liveDataUserModel.value as UserModel?)?.userId ?: "")
                params.put("CompanyID", fragment.companyId)
                params.put("PermitDuration", fragment.permitDuration?.durationId ?: "")
                params.put("PermitDay", fragment.pendingValue)
                params.put("PermitNumber", permitNum)
                // Mode 3 adds RepID and the type code and then rewrites PermitNumber, so a type
                // code of "N" sends an empty permit number while any other code keeps the entered
                // one. Mode 2 adds DriverID, and other modes send only the common fields.
                when (fragment.mode) {
                    3 -> {
                        params.put("RepID", fragment.permissionId)
                        params.put("TypeCode", fragment.requestType?.reqTypeCode ?: "")
                        val permitNumValue = if (fragment.requestType?.reqTypeCode != "N") permitNum else ""
                        params.put("PermitNumber", permitNumValue)
                    }
                    2 -> {
                        params.put("DriverID", fragment.permissionId)
                    }
                }
                // Without a connection, only a connection error dialog is shown and nothing is
                // sent.
                if (ConnectivityLiveData.NetworkUtils.isNetworkConnected()) {
                    ProgressDialogs.showProgress(fragment.activityOf())
                    val vm = fragment.viewModelOf()
                    val compositeDisposable = fragment.disposables
                    val appContext = fragment.act.applicationContext
                    // Mode 2 posts to the driver permission endpoint, and every other mode posts
                    // to the rep endpoint.
                    val url = if (fragment.mode == 2)
                        "https://api.permits.example/Live/V1/AddDriverPermission"
                    else
                        "https://api.permits.example/Live/V1/AddRepPermission"
                    // The progress dialog shown above stays open here; PermitResultObserver's mode
                    // 1 dismisses ProgressDialogs.progressDialog when it receives a result.
                    ApiClient.INSTANCE.makeCallPost(
                        url, "AddPermission", params, true, appContext
                    ).map(
                        ResultResponseHandler<org.json.JSONObject, Any>(vm, "AddPermission", appContext)
                    ).observeOn(
                        io.reactivex.schedulers.Schedulers.io()
                    ).subscribe(
                        RequestObserver(vm, "AddPermission", compositeDisposable, appContext)
                    )
                } else {
                    MessageDialogs.instance.showConnectionError(fragment.activityOf(), null)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
