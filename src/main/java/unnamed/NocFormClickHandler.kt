/*
 * Handles clicks on the NOC input form as an RxJava Consumer, where a fixed mode given at
 * construction picks the action. Modes 0 to 3 open the place search, the service option dialog,
 * and the start and end date pickers. Mode 4 checks the whole form and, if every check passes,
 * builds the request JSON and opens CompletionAttachmentsFragment with it. Every branch reads
 * views and state from a NocInputFragment passed in as host. The fragment's option lists, dates
 * and lastLatLng are read when mode 4 runs, so the other actions' results must already be stored
 * there by then.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.ui.adapter.NocOptionAdapter3
import app.dialog.MessageDialogs
import app.ui.screens.CompletionAttachmentsFragment
import app.ui.screens.NocInputFragment
import app.ui.screens.NocOptionSelectAction
import app.ui.screens.PlaceErrorReference
import app.ui.screens.NocPlacePickedFunction
import app.ui.screens.TransactionIdAppender
import app.places.FragmentSwitcher
import app.places.LocaleUtils
import app.places.ConnectivityLiveData as NetworkUtils
import app.places.PlacesApi as PlacesHelper
import com.quasarex.R
import com.quasarex.model.NocOptionModel
import com.quasarex.model.UserModel
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewBold
import com.quasarex.view.customViews.MyTextViewRegular
import org.json.JSONArray
import org.json.JSONObject

/**
 * One instance is built per form control, each with its own mode; the type parameter T is not used
 * by any member, and a mode outside 0 to 4 makes accept throw NullPointerException.
 */
class NocFormClickHandler<T> : io.reactivex.functions.Consumer<Any> {
    /**
     * Selects the branch in accept; being a val set only in the constructor, it cannot change for
     * the handler's lifetime.
     */
    val mode: Int
    /**
     * Typed Any?, but every branch casts it to NocInputFragment, so a null or differently typed
     * host makes accept throw at the cast.
     */
    val host: Any?

    constructor(mode: Int, host: Any?) {
        this.mode = mode
        this.host = host
    }

    /**
     * The emitted value is never read; only mode decides what happens on each emission.
     */
    override fun accept(value: Any) {
        when (this.mode) {
            4 -> {
                val host = this.host as NocInputFragment
                // All inputs are trimmed here, so a field holding only spaces counts as empty in
                // every check below.
                val customText = host.vi.findViewById<MyTextViewRegular>(ResourceIds.txtLocation).text.toString().trim()
                val plotNo = host.vi.findViewById<MyEditTextRegular>(ResourceIds.etPlotNo).text.toString().trim()
                val streetName = host.vi.findViewById<MyEditTextRegular>(ResourceIds.etStreetName).text.toString().trim()
                val companyName = host.vi.findViewById<MyEditTextRegular>(ResourceIds.etCompanyName).text.toString().trim()
                val duration = host.vi.findViewById<MyEditTextRegular>(ResourceIds.etDuration).text.toString().trim()
                val otherServiceRequired = host.vi.findViewById<MyEditTextRegular>(ResourceIds.etOtherServiceRequired).text.toString().trim()
                val otherScopeWork = host.vi.findViewById<MyEditTextRegular>(ResourceIds.etOtherScopeWork).text.toString().trim()
                // The location text is required whichever fields are shown. This and each later
                // check write into the same txtError view and return, so only the first failing
                // check is reported.
                if (customText.isEmpty()) {
                    val err = host.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError)
                    val text =
                        LocaleUtils.getStringForDeviceLocale(
                            host.act.applicationContext,
                            R.string.err_complaint_road_location
                        )
                    err.visibility = View.VISIBLE
                    err.text = text!!.trim()
                    return
                }
                // Plot number, street name and company name are required only while their field is
                // visible; a hidden field passes even when empty.
                if (host.vi.findViewById<MyEditTextRegular>(ResourceIds.etPlotNo).visibility == View.VISIBLE && plotNo.isEmpty()) {
                    val err2 = host.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError)
                    val text2 = LocaleUtils.getStringForDeviceLocale(
                        host.act.applicationContext, R.string.err_plot_no
                    )
                    err2.visibility = View.VISIBLE
                    err2.text = text2!!.trim()
                    return
                }
                if (host.vi.findViewById<MyEditTextRegular>(ResourceIds.etStreetName).visibility == View.VISIBLE && streetName.isEmpty()) {
                    val err3 = host.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError)
                    val text3 = LocaleUtils.getStringForDeviceLocale(
                        host.act.applicationContext, R.string.err_street_name
                    )
                    err3.visibility = View.VISIBLE
                    err3.text = text3!!.trim()
                    return
                }
                if (host.vi.findViewById<MyEditTextRegular>(ResourceIds.etCompanyName).visibility == View.VISIBLE && companyName.isEmpty()) {
                    val err4 = host.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError)
                    val text4 = LocaleUtils.getStringForDeviceLocale(
                        host.act.applicationContext, R.string.err_company_name
                    )
                    err4.visibility = View.VISIBLE
                    err4.text = text4!!.trim()
                    return
                }
                val nocFragment = host
                // nocMode 4 works from two view model lists, services and scope of work, instead
                // of the fragment's nocOptions list used by the other modes.
                if (nocFragment.nocMode == 4) {
                    val optionsService =
                        nocFragment.viewModel.getNocOptionsList().value ?: ArrayList()
                    val optionsScope =
                        nocFragment.viewModel.getNocOptionsScopeList().value ?: ArrayList()
                    if (optionsService.isNotEmpty() && optionsScope.isNotEmpty()) {
                        if (optionsService.none { it.isSelected }) {
                            val err5 = host.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError)
                            val text5 = LocaleUtils.getStringForDeviceLocale(
                                host.act.applicationContext,
                                R.string.err_msg_select_service_required
                            )
                            err5.visibility = View.VISIBLE
                            err5.text = text5!!.trim()
                            return
                        }
                        // singleOrNull gives null when zero or several services are selected, so
                        // the other-service check below runs only when exactly one service is
                        // selected.
                        val selectedService = optionsService.singleOrNull { it.isSelected }
                        val selectedServiceId = selectedService?.id
                        // Other-service text is required only when the selected service id equals
                        // nocFragment.minApiLevel; for example, a matching id with a field of only
                        // spaces fails here, since the text is trimmed twice.
                        if (selectedServiceId != null && selectedServiceId == nocFragment.minApiLevel && otherServiceRequired.trim()
                                .isEmpty()
                        ) {
                            val err6 = host.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError)
                            val text6 = LocaleUtils.getStringForDeviceLocale(
                                host.act.applicationContext,
                                R.string.err_msg_enter_other_service_required
                            )
                            err6.visibility = View.VISIBLE
                            err6.text = text6!!.trim()
                            return
                        }
                        if (optionsScope.none { it.isSelected }) {
                            val err7 = host.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError)
                            val text7 = LocaleUtils.getStringForDeviceLocale(
                                host.act.applicationContext,
                                R.string.err_msg_select_scope_work
                            )
                            err7.visibility = View.VISIBLE
                            err7.text = text7!!.trim()
                            return
                        }
                        // Several scopes may be selected. The other-scope text is required if any
                        // one of them has an id equal to nocFragment.maxApiLevel.
                        val selectedScopes = optionsScope.filter { it.isSelected }
                        if (selectedScopes.isNotEmpty() && selectedScopes
                                .any { opt ->
                                    opt.id != null && opt.id == nocFragment.maxApiLevel
                                } && otherScopeWork.trim().isEmpty()
                        ) {
                            val err8 = host.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError)
                            val text8 = LocaleUtils.getStringForDeviceLocale(
                                host.act.applicationContext,
                                R.string.err_msg_enter_other_scope_work
                            )
                            err8.visibility = View.VISIBLE
                            err8.text = text8!!.trim()
                            return
                        }
                        // Duration is checked only for nocMode 4, and only nocMode 4 sends it in
                        // the request.
                        if (duration.isEmpty()) {
                            val err9 = host.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError)
                            val text9 = LocaleUtils.getStringForDeviceLocale(
                                host.act.applicationContext,
                                R.string.err_msg_enter_duration
                            )
                            err9.visibility = View.VISIBLE
                            err9.text = text9!!.trim()
                            return
                        }
                        // Both dates are read from the fragment's startDate and endDate fields
                        // rather than from the date text views, and are checked start first, then
                        // end.
                        if (nocFragment.startDate.trim().isEmpty()) {
                            val err10 = host.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError)
                            val text10 = LocaleUtils.getStringForDeviceLocale(
                                host.act.applicationContext,
                                R.string.err_msg_select_start_date
                            )
                            err10.visibility = View.VISIBLE
                            err10.text = text10!!.trim()
                            return
                        }
                        if (nocFragment.endDate.trim().isEmpty()) {
                            val err11 = host.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError)
                            val text11 = LocaleUtils.getStringForDeviceLocale(
                                host.act.applicationContext,
                                R.string.err_msg_select_end_date
                            )
                            err11.visibility = View.VISIBLE
                            err11.text = text11!!.trim()
                            return
                        }
                    } else {
                        // An empty service or scope option list means nothing can be chosen, so the
                        // user sees a general error instead of a field message.
                        MessageDialogs.instance.showGeneralError(nocFragment.act, LocaleUtils.getStringForDeviceLocale(nocFragment.act.applicationContext, R.string.err_general_msg))
                        return
                    }
                }
                // nocModes 2, 3 and 7 share the fragment's nocOptions list; an empty list gives
                // the general error dialog rather than a field message.
                if (nocFragment.nocMode == 2 || nocFragment.nocMode == 3 || nocFragment.nocMode == 7) {
                    if (nocFragment.nocOptions.isEmpty()) {
                        MessageDialogs.instance.showGeneralError(nocFragment.act, LocaleUtils.getStringForDeviceLocale(nocFragment.act.applicationContext, R.string.err_general_msg))
                        return
                    }
                    // At least one option must be selected; this check sets no upper limit on how
                    // many.
                    if (nocFragment.nocOptions.none { it.isSelected }) {
                        val err12 = host.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError)
                        val text12 = LocaleUtils.getStringForDeviceLocale(
                            host.act.applicationContext,
                            R.string.err_select_one_option
                        )
                        err12.visibility = View.VISIBLE
                        err12.text = text12!!.trim()
                        return
                    }
                    if (nocFragment.nocMode == 7) {
                        // a selected option with sub options needs one of them selected too
                        val selectedOption = nocFragment.nocOptions.singleOrNull { it.isSelected }
                        if (selectedOption != null && selectedOption.arrayNocSubOptions != null &&
                            !selectedOption.arrayNocSubOptions.isNullOrEmpty()
                        ) {
                            if (selectedOption.arrayNocSubOptions!!.none { it.isSelected }) {
                                val err13 = host.vi.findViewById<MyTextViewRegular>(ResourceIds.txtError)
                                val text13 = LocaleUtils.getStringForDeviceLocale(
                                    host.act.applicationContext,
                                    R.string.err_select_one_option
                                )
                                err13.visibility = View.VISIBLE
                                err13.text = text13!!.trim()
                                return
                            }
                        }
                    }
                }
                // Every value goes in as a string, Mode included; for example, nocMode 4 is stored
                // as "4".
                val jsonInputs = HashMap<String?, String?>()
                jsonInputs.put("Mode", "" + nocFragment.nocMode)
                jsonInputs.put("Lang", LocaleUtils.getLanguageCode())
                // A missing user model gives an empty UserID instead of failing.
                jsonInputs.put(
                    "UserID",
                    UserModel.liveDataUserModel.value?.userId ?: ""
                )
                jsonInputs.put("GPSLocation", customText)
                // Each coordinate becomes the text of its Double, for example 25.2 gives "25.2",
                // or an empty string when lastLatLng or the coordinate is null.
                jsonInputs.put("Latitude", if (nocFragment.lastLatLng?.latitude != null) (nocFragment.lastLatLng?.latitude).toString() else "")
                jsonInputs.put("Longitude", if (nocFragment.lastLatLng?.longitude != null) (nocFragment.lastLatLng?.longitude).toString() else "")
                jsonInputs.put("StreetName", streetName)
                jsonInputs.put("CompanyName", companyName)
                jsonInputs.put("PlotNo", plotNo)
                // Modes 2 and 3 send the same selected option id under different keys, RequestID
                // for 2 and TransactionID for 3. If zero or several options are selected,
                // singleOrNull gives null and the concatenation stores the text "null".
                if (nocFragment.nocMode == 2 || nocFragment.nocMode == 3) {
                    val requestId =
                        nocFragment.nocOptions.singleOrNull { it.isSelected }?.id
                    if (nocFragment.nocMode == 2) jsonInputs.put(
                        "RequestID",
                        "" + requestId
                    )
                    if (nocFragment.nocMode == 3) jsonInputs.put(
                        "TransactionID",
                        "" + requestId
                    )
                } else {
                    // Mode 7 takes the else-if path below; any other nocMode adds nothing past
                    // PlotNo.
                    if (nocFragment.nocMode == 4) {
                        jsonInputs.put("Duration", duration.trim())
                        jsonInputs.put("StartDate", nocFragment.startDate)
                        jsonInputs.put("EndDate", nocFragment.endDate)
                        // ServiceID is looked up again from the view model list rather than
                        // reusing the value checked above; concatenation turns the id, or null,
                        // into text.
                        val selectedServiceId =
                            "" + (nocFragment.viewModel.getNocOptionsList().value ?: ArrayList())
                                .singleOrNull { it.isSelected }?.id
                        jsonInputs.put("ServiceID", selectedServiceId)
                        jsonInputs.put("ServiceOther", "" + otherServiceRequired)
                        // on any failure the scope of work is left out of the request
                        try {
                            val scopes = nocFragment.viewModel.getNocOptionsScopeList().value ?: ArrayList()
                            val scopeArray = JSONArray()
                            // Each selected scope becomes an object with ScopeID, where a null id
                            // gives an empty string. Notes is added only to the scope whose id
                            // equals maxApiLevel. For example, two selected scopes where only the
                            // second matches give a first object with ScopeID alone and a second
                            // with ScopeID and Notes, in list order.
                            for (scope in scopes.filter { it.isSelected }) {
                                val json = JSONObject()
                                json.put("ScopeID", scope.id ?: "")
                                if (scope.id != null && scope.id == nocFragment.maxApiLevel) {
                                    json.put("Notes", otherScopeWork)
                                }
                                scopeArray.put(json)
                            }
                            Log.d("ScopeofWork", "" + scopeArray)
                            // Stored as JSON text. Unlike TransactionType, it is not parsed back
                            // into an array below, so it reaches finalParams as a string.
                            jsonInputs.put("ScopeofWork", scopeArray.toString())
                        } catch (e: Exception) {
                        }
                    } else if (nocFragment.nocMode == 7) {
                        // on any failure the transaction types are left out of the request
                        try {
                            val rootArray = JSONArray()
                            // Options are visited in list order, so the appended ids follow the
                            // order of nocOptions and then the order of each option's sub-options.
                            run {
                                var i = 0
                                while (i < nocFragment.nocOptions.size) {
                                    // A new TransactionIdAppender over the same rootArray is built
                                    // for each option, including unselected ones.
                                    val append = TransactionIdAppender(rootArray)
                                    val option = nocFragment.nocOptions[i]
                                    // A selected option with a non-empty sub-option list
                                    // contributes the ids of its selected sub-options instead of
                                    // its own id. A selected option without sub-options
                                    // contributes its own id. In both cases a null id is passed as
                                    // 0.
                                    if (option.isSelected && option.arrayNocSubOptions != null && !option.arrayNocSubOptions.isNullOrEmpty()) {
                                        val subOptions = option.arrayNocSubOptions
                                        if (subOptions != null) {
                                            for (subOption in subOptions) {
                                                if (subOption.isSelected) {
                                                    append.appendTransaction(subOption.id ?: 0)
                                                }
                                            }
                                        }
                                    } else if (option.isSelected) {
                                        append.appendTransaction(option.id ?: 0)
                                    }
                                    i++
                                }
                            }
                            Log.d("TxnJsonConstruct", "" + rootArray)
                            // Kept as text so it fits the string map; it is turned back into an
                            // array once the map has become a JSONObject.
                            jsonInputs.put("TransactionType", "" + rootArray)
                        } catch (e: Exception) {
                        }
                    }
                }

                val nocCreateJsonParams = HashMap<String, String>()
                val finalParams = JSONObject(d4.v.w.n3(jsonInputs))
                // Replacing the string with a parsed JSONArray makes TransactionType nest as a
                // real array in the output instead of a quoted string. When the key is absent,
                // nothing changes. Text that fails to parse throws here, outside the try blocks
                // above.
                if (finalParams.has("TransactionType")) {
                    val jsonArrayStr = finalParams.optString("TransactionType", "[]")
                    finalParams.put("TransactionType", JSONArray(jsonArrayStr))
                }
                // Logs the full request object, user id and coordinates included.
                Log.d("JSON_Params_Input", "" + finalParams)
                // The map key tells the next screen which request model the JSON is for:
                // UpdateMyRequestModel when the fragment reports saved inputs, otherwise
                // NOCSaveModel.
                nocCreateJsonParams.put(
                    if (nocFragment.hasSavedInputs()) "UpdateMyRequestModel" else "NOCSaveModel",
                    finalParams.toString()
                )
                // The next screen receives the request map, nocMode, the single selected option id
                // or 0, and the fragment's own jsonInputs field, which is separate from the local
                // map built above.
                FragmentSwitcher(nocFragment.act, "add").showFragment(
                    CompletionAttachmentsFragment.newInstance(
                        nocCreateJsonParams, nocFragment.nocMode,
                        nocFragment.nocOptions.singleOrNull { it.isSelected }?.id ?: 0,
                        nocFragment.jsonInputs
                    ), true, nocFragment.act.supportFragmentManager, null
                )
                return
            }

            // The end date picker gets the end date view's current text as its starting value,
            // plus the view itself.
            3 -> {
                val host = this.host as NocInputFragment
                host.showDatePicker(
                    host.vi.findViewById<MyTextViewRegular>(
                        ResourceIds.txtEndingDate
                    ).text.toString().trim(),
                    host.vi.findViewById<MyTextViewRegular>(ResourceIds.txtEndingDate)
                )
            }

            1 -> {
                val host = this.host as NocInputFragment
                val txtMobileCode =
                    host.vi.findViewById<MyTextViewRegular>(
                        ResourceIds.txtServiceRequired
                    )
                val pleaseSelectText = LocaleUtils.getStringForDeviceLocale(
                    host.act.applicationContext, R.string.service_required
                )
                // The dialog is built fresh on every click, so no selection state is kept between
                // openings apart from what the shared option list holds.
                val dialogMobileCode = Dialog(host.act)
                // requestFeature must come before setContentView, because Android rejects window
                // features requested after content is added.
                dialogMobileCode.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                // A transparent drawable replaces the dialog window's default background.
                dialogMobileCode.window!!.setBackgroundDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT
                    )
                )
                dialogMobileCode.setContentView(R.layout.dialog_selection_list)
                // The header shows the localized service_required text, looked up for the device
                // locale.
                dialogMobileCode.findViewById<MyTextViewBold>(ResourceIds.txtMobileCodeHeader).setText(
                    pleaseSelectText
                )
                val rvMobileCodes = dialogMobileCode.findViewById<RecyclerView>(
                    ResourceIds.rvMobileCodes
                )
                rvMobileCodes.setLayoutManager(
                    LinearLayoutManager(
                        host.act
                    )
                )
                // Service options are read from the view model at click time. A null value opens
                // no dialog and shows a please-wait message instead, while an empty list still
                // opens the dialog.
                val countries = host.viewModel.getNocOptionsList().value
                if (countries != null) {
                    // NocOptionSelectAction receives the host, the dialog, the same list the
                    // adapter shows and the txtServiceRequired view.
                    NocOptionAdapter3(
                        host.act,
                        countries as ArrayList<NocOptionModel>,
                        NocOptionSelectAction(
                            host, dialogMobileCode, countries, txtMobileCode
                        )
                    ).also {
                        dialogMobileCode.findViewById<RecyclerView>(
                            ResourceIds.rvMobileCodes
                        ).setAdapter(
                            it
                        )
                    }
                    // The dialog is shown only after the adapter is attached, so the list is
                    // populated when it first appears.
                    dialogMobileCode.show()
                } else {
                    MessageDialogs.showGeneralError(
                        host.act,
                        LocaleUtils.getStringForDeviceLocale(
                            host.act.applicationContext, R.string.please_wait
                        )
                    )
                }
            }

            0 -> {
                val host = this.host as NocInputFragment
                // The place search runs only with a connection; otherwise a connection error
                // dialog is shown and nothing else happens.
                if (NetworkUtils.isNetworkConnected()) {
                    // The search dialog is given the host's disposables. A picked place is passed
                    // to NocPlacePickedFunction and errors to PlaceErrorReference, both built over
                    // the same host.
                    PlacesHelper.showPlaceSearchDialog(
                        host.act,
                        host.disposables,
                        { NocPlacePickedFunction(host).invoke(it) },
                        PlaceErrorReference(host)
                    )
                } else {
                    MessageDialogs.showConnectionError(host.act, null)
                }
            }

            // The start date picker gets the start date view's current text as its starting value,
            // plus the view itself.
            2 -> {
                val host = this.host as NocInputFragment
                host.showDatePicker(
                    host.vi.findViewById<MyTextViewRegular>(
                        ResourceIds.txtStartingDate
                    ).text.toString().trim(),
                    host.vi.findViewById<MyTextViewRegular>(ResourceIds.txtStartingDate)
                )
            }

            else -> throw NullPointerException()
        }
    }
}
