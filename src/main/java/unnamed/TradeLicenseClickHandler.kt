/*
 * Handles events delivered through an RxJava Consumer for OtherEmiratesTradeLicenseFragment,
 * choosing what to do from the integer action fixed at construction. Most actions find one view in
 * the fragment's vi and pass it to the fragment's showStateDialog, showMobileCodeDialog or
 * showDateDialog, or clear the attached document. Action 2 reads the whole form and runs a chain
 * of checks where the first failure wins. When every check passes, it builds a JSON payload and
 * hands it, with the attached file, to viewModel.registerPermitLicense. That submit path depends
 * on state held by the fragment: attachedFile, the selected companyActivities, the code and date
 * fields, and the viewModel's trafficCodeError and emailError, which must both be non-null and
 * blank before a click reaches the request.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import app.ResourceIds
import app.places.LocaleUtils
import app.places.ConnectivityLiveData as NetworkUtils
import app.dialog.ProgressDialogs
import app.ui.screens.OtherEmiratesTradeLicenseFragment
import com.quasarex.R
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewRegular
import d4.v.w
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONObject

/**
 * One instance is bound to a single action code and target, so each control that subscribes needs
 * its own instance. The action selects the branch in accept, and the target is cast to
 * OtherEmiratesTradeLicenseFragment inside each branch.
 */
class TradeLicenseClickHandler<T>(
    val action: Int,
    val target: Any

) : io.reactivex.functions.Consumer<Any> {
    /**
     * The emitted obj is ignored; the behaviour comes only from action and target. Any action
     * outside 0 to 10 throws a NullPointerException, and a target that is not the fragment fails
     * its cast with a ClassCastException.
     */
    override fun accept(obj: Any?) {
        when (action) {
            // Action 1 only delegates to the host activity's onBackPressed.
            1 -> {
                (target as OtherEmiratesTradeLicenseFragment).act.onBackPressed()
            }
            2 -> {
                // Form fields are checked in order; the server-side traffic code and email checks run last, then the form is submitted
                val view = (target as OtherEmiratesTradeLicenseFragment).vi
                // Each text field is looked up in the fragment's view and trimmed, so input made
                // only of spaces counts as empty in the checks below.
                val etTradeLicenseNo = view.findViewById<MyEditTextRegular>(ResourceIds.etTradeLicenseNo).text.toString().trim()
                val tradeLicenseIssuePlace = view.findViewById<MyTextViewRegular>(ResourceIds.txtTradeLicenseIssuePlace).text.toString().trim()
                // Dates and dial codes come from fields on the fragment rather than from views, so
                // they are only as current as the fragment keeps them.
                val tradeIssueDate = target.tradeIssueDate.trim()
                val tradeExpiryDate = target.tradeExpiryDate.trim()
                val etCompanyNameEnglish = view.findViewById<MyEditTextRegular>(ResourceIds.etCompanyNameEnglish).text.toString().trim()
                val etCompanyNameArabic = view.findViewById<MyEditTextRegular>(ResourceIds.etCompanyNameArabic).text.toString().trim()
                val etPoliceTrafficCodeNo = view.findViewById<MyEditTextRegular>(ResourceIds.etPoliceTrafficCodeNo).text.toString().trim()
                val policeCodeIssuePlace = view.findViewById<MyTextViewRegular>(ResourceIds.txtPoliceCodeIssuePlace).text.toString().trim()
                val etOwnerName = view.findViewById<MyEditTextRegular>(ResourceIds.etOwnerName).text.toString().trim()
                val ownerMobileNoCode = target.ownerMobileCode.trim()
                val etOwnerMobileNo = view.findViewById<MyEditTextRegular>(ResourceIds.etMobileNumber).text.toString().trim()
                val etCompanyManagerName = view.findViewById<MyEditTextRegular>(ResourceIds.etCompanyManager).text.toString().trim()
                val etManagerMobileNo = view.findViewById<MyEditTextRegular>(ResourceIds.etMobileNumberManager).text.toString().trim()
                val managerMobileNoCode = target.managerMobileCode.trim()
                val mEmail = view.findViewById<MyEditTextRegular>(ResourceIds.etEmailAddress).text.toString().trim()
                val phoneCode = target.phoneCode.trim()
                val etPhone = view.findViewById<MyEditTextRegular>(ResourceIds.etPhone).text.toString().trim()
                val etFax = view.findViewById<MyEditTextRegular>(ResourceIds.etFax).text.toString().trim()
                val mOtherCompanyActivity = view.findViewById<MyEditTextRegular>(ResourceIds.etOtherCompanyActivity).text.toString().trim()

                val pattern: Pattern = Pattern.compile("^[a-zA-Z ]*\$")
                val passwordValidator: Pattern =
                    Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@\$%^&*-]).{8,}\$")
                // Exactly seven ASCII digits with nothing else. For example, "5012345" matches,
                // while "050123456" (nine digits) and "501-234" do not.
                val numericValidation: Pattern = Pattern.compile("^[0-9]{7}\$")
                val applicationNumberNumericValidation: Pattern = Pattern.compile("^[1-9][0-9]{5}\$")

                // Conditions are tried top to bottom and only the first match runs, so one click
                // produces at most one error message or one action. Each U2 branch passes the
                // shared txtError view and a string resource to w.U2.
                when {
                    etTradeLicenseNo.isEmpty() -> {
                        w.U2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            R.string.err_msg_enter_trade_license_no)
                    }

                    tradeLicenseIssuePlace.isEmpty() -> {
                        w.U2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            R.string.err_msg_trade_license_issue_place)
                    }

                    tradeIssueDate.isEmpty() -> {
                        w.U2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            R.string.err_msg_trade_license_issue_date)
                    }

                    tradeExpiryDate.isEmpty() -> {
                        w.U2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            R.string.err_msg_trade_license_expiry_date)
                    }

                    // attachedFile is set by the fragment and reset to null by action 0, so
                    // clearing the document makes the next submit stop here.
                    target.attachedFile == null -> {
                        w.U2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            R.string.err_msg_attach_trade_license_doc)
                    }

                    etCompanyNameEnglish.isEmpty() -> {
                        w.U2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            R.string.err_msg_company_name_english)
                    }

                    etCompanyNameArabic.isEmpty() -> {
                        w.U2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            R.string.err_msg_company_name_arabic)
                    }

                    // At least one entry in companyActivities must be selected. An empty list also
                    // fails this check.
                    !target.companyActivities.any { it.isSelected } -> {
                        w.U2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            R.string.err_msg_company_activity)

                    }

                    etPoliceTrafficCodeNo.isEmpty() -> {
                        w.U2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            R.string.err_msg_police_traffic_code_no)
                    }

                    // The free-text activity is required only while the fragment's
                    // showOtherActivity flag is set.
                    target.showOtherActivity && mOtherCompanyActivity.isEmpty() -> {
                        w.U2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            R.string.err_msg_other_activity)
                    }

                    // This branch fires early, before the owner and contact fields are checked, if
                    // a previous traffic code check left a non-blank message. Here the message
                    // text itself is passed to w.V2 instead of a resource id.
                    target.viewModel.trafficCodeError.getValue()?.trim()?.isNotEmpty() == true -> {
                        w.V2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            target.viewModel.trafficCodeError.getValue()?.trim())
                    }

                    policeCodeIssuePlace.isEmpty() -> {
                        w.U2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            R.string.err_msg_traffic_code_place_issue)
                    }

                    etOwnerName.isEmpty() -> {
                        w.U2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            R.string.err_msg_owner_name)
                    }

                    ownerMobileNoCode.isEmpty() -> {
                        w.U2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            R.string.err_msg_owner_mobile_code)
                    }

                    etOwnerMobileNo.isEmpty() -> {
                        w.U2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            R.string.err_msg_owner_mobile_no)
                    }

                    // The format check comes after the emptiness check, so an empty number gets
                    // its own message rather than the invalid-number one.
                    !numericValidation.matcher(etOwnerMobileNo).matches() -> {
                        w.U2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            R.string.err_msg_valid_owner_number)
                    }

                    etCompanyManagerName.isEmpty() -> {
                        w.U2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            R.string.err_msg_company_manager)
                    }

                    managerMobileNoCode.isEmpty() -> {
                        w.U2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            R.string.err_msg_manager_mobile_code)
                    }

                    etManagerMobileNo.isEmpty() -> {
                        w.U2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            R.string.err_msg_manager_mobile_no)
                    }

                    !numericValidation.matcher(etManagerMobileNo).matches() -> {
                        w.U2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            R.string.err_msg_valid_manager_number)
                    }

                    phoneCode.isEmpty() -> {
                        w.U2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            R.string.err_msg_phone_code)
                    }

                    etPhone.isEmpty() -> {
                        w.U2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            R.string.err_msg_phone_no)
                    }

                    !numericValidation.matcher(etPhone).matches() -> {
                        w.U2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            R.string.err_msg_valid_phone_number)
                    }

                    mEmail.isEmpty() -> {
                        w.U2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            R.string.err_msg_email_address)
                    }

                    // By this point mEmail is non-empty, so the branch reduces to a failed match
                    // against Android's Patterns.EMAIL_ADDRESS.
                    !(!TextUtils.isEmpty(mEmail) && Patterns.EMAIL_ADDRESS.matcher(mEmail).matches()) -> {
                        w.U2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            R.string.err_msg_enter_valid_email_address)
                    }

                    // A null value means no traffic code result is known yet. This click only
                    // calls sendTrafficCodeCheck and submits nothing, so the user has to click
                    // again once a result is stored.
                    target.viewModel.trafficCodeError.getValue() == null -> {
                        target.sendTrafficCodeCheck()
                    }

                    // A non-null, non-blank result shows that message. A blank string passes and
                    // lets the chain continue.
                    target.viewModel.trafficCodeError.getValue()?.trim()?.isNotEmpty() == true -> {
                        w.V2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            target.viewModel.trafficCodeError.getValue()?.trim())
                    }

                    // The email check follows the same rule as the traffic code check. Null calls
                    // sendEmailCheck and ends this click, non-blank shows the message, and blank
                    // continues to submission.
                    target.viewModel.emailError.getValue() == null -> {
                        target.sendEmailCheck()
                    }

                    target.viewModel.emailError.getValue()?.trim()?.isNotEmpty() == true -> {
                        w.V2(view.findViewById<MyTextViewRegular>(ResourceIds.txtError),
                            target.viewModel.emailError.getValue()?.trim())
                    }


                    else -> {
                        // The keys here are the field names in the request body. Values are taken
                        // as validated, except the issue places and dates, which come from the
                        // fragment's fields rather than from the trimmed view text that was
                        // checked.
                        val params: HashMap<String, Any> = HashMap()
                        params["Lang"] = LocaleUtils.getLanguageCode()
                        params["TradeLicenseNo"] = etTradeLicenseNo
                        params["TradeIssuePlace"] = target.tradeIssuePlace
                        params["TradeIssueDate"] = target.tradeIssueDate
                        params["TradeExpiryDate"] = target.tradeExpiryDate
                        params["CompanyNameEnglish"] = etCompanyNameEnglish
                        params["CompanyNameArabic"] = etCompanyNameArabic
                        params["TrafficCodeNo"] = etPoliceTrafficCodeNo
                        params["TrafficIssuePlace"] = target.trafficIssuePlace
                        params["OwnerName"] = etOwnerName
                        params["CompanyManagerName"] = etCompanyManagerName
                        // Dial code and number are joined with a hyphen. For example, code "971"
                        // with number "5012345" gives "971-5012345".
                        params["OwnerMobileNo"] = "${target.ownerMobileCode}-$etOwnerMobileNo"
                        params["ManagerMobileNo"] = "${target.managerMobileCode}-$etManagerMobileNo"
                        params["CompanyPhoneNo"] = "${target.phoneCode}-$etPhone"
                        // Fax is optional and never validated. An empty fax sends "" rather than a
                        // dangling "code-" prefix.
                        params["CompanyFaxNo"] =
                            if (etFax.trim().isEmpty()) "" else "${target.faxCode}-$etFax"
                        params["CompanyEmail"] = mEmail
                        // A null user or null userId is sent as an empty string.
                        params["UserID"] = target.user?.userId ?: ""

                        try {
                            // The map goes through w.n3 and into the JSONObject constructor. Any
                            // exception from there, or from the later puts, lands in the catch
                            // below.
                            val params_ = JSONObject(w.n3(params))
                            val params2 = JSONArray()

                            // Only selected activities go in, in list order, each as an object
                            // with one key. Two selected activities with ids 4 and 9 give
                            // [{"ActivityID":4},{"ActivityID":9}].
                            target.companyActivities.filter { it.isSelected }.forEach {
                                val jsonObject = JSONObject()
                                jsonObject.put("ActivityID", it.activityId)
                                params2.put(jsonObject)
                            }
                            params_.put("CompanyActivities", params2)

                            Log.d("Params_","$params_")

                            val finalParams: HashMap<String, Any> = HashMap()
                            // The complete model is sent as a single JSON text string under
                            // PermitLicenseModel, not as a nested object.
                            finalParams["PermitLicenseModel"] = "$params_"

                            // Connectivity is checked before the progress dialog is shown. When
                            // offline, no request is made and w.S2 receives the err_connection
                            // resource.
                            if (NetworkUtils.isNetworkConnected()) {
                                ProgressDialogs.showProgress(target.act)

                                // phoneNumber joins the manager code and number without the hyphen
                                // used in ManagerMobileNo. Code "971" with "5012345" gives
                                // "9715012345" here, but "971-5012345" in the payload.
                                target.viewModel.registerPermitLicense(
                                    disposables = target.disposables,
                                    applicationContext = target.act.applicationContext,
                                    params = finalParams,
                                    phoneNumber = "${target.managerMobileCode}$etManagerMobileNo",
                                    attachedFile = target.attachedFile,
                                    docType = "TradeLicense"
                                )

                            } else w.S2(target, target.act, R.string.err_connection)
                        }catch (e:Exception){
                            // A failure while building the payload is logged, and w.S2 receives
                            // the general error resource instead of submitting.
                            Log.d("Exc_Params", "$e")
                            w.S2(target, target.act, R.string.err_general_msg)
                        }
                    }
                }
            }


            // Actions 3 and 4 open the fragment's state dialog for the trade licence and traffic
            // code issue-place views. The title is localised for the device, and the last argument
            // (1 or 2) tells the fragment which field is being set.
            3 -> {
                val targetTextView = (target as OtherEmiratesTradeLicenseFragment).vi
                    .findViewById<MyTextViewRegular>(ResourceIds.txtTradeLicenseIssuePlace)
                val title = LocaleUtils.getStringForDeviceLocale(
                    target.act.applicationContext,
                    R.string.trade_license_issue_place
                )

                target.showStateDialog(targetTextView, title,1)
            }
            4 -> {
                val targetTextView = (target as OtherEmiratesTradeLicenseFragment).vi
                    .findViewById<MyTextViewRegular>(ResourceIds.txtPoliceCodeIssuePlace)
                val title = LocaleUtils.getStringForDeviceLocale(
                    target.act.applicationContext,
                    R.string.police_traffic_code_place_of_issue
                )

                target.showStateDialog(targetTextView, title,2)
            }

            // Actions 5 to 8 share showMobileCodeDialog. Its last argument, 1 to 4, matches the
            // owner mobile, manager mobile, phone and fax code views in that order.
            5 -> {
                val targetTextView = (target as OtherEmiratesTradeLicenseFragment).vi
                    .findViewById<MyTextViewRegular>(ResourceIds.txtMobileCodeOwner)
                val title = LocaleUtils.getStringForDeviceLocale(
                    target.act.applicationContext,
                    R.string.select_mobile_code_header
                )

                target.showMobileCodeDialog(targetTextView, title,1)
            }

            6 -> {
                val targetTextView = (target as OtherEmiratesTradeLicenseFragment).vi
                    .findViewById<MyTextViewRegular>(ResourceIds.txtMobileCodeManager)
                val title = LocaleUtils.getStringForDeviceLocale(
                    target.act.applicationContext,
                    R.string.select_mobile_code_header
                )

                target.showMobileCodeDialog(targetTextView, title,2)
            }

            7 -> {
                val targetTextView = (target as OtherEmiratesTradeLicenseFragment).vi
                    .findViewById<MyTextViewRegular>(ResourceIds.txtPhoneCode)
                val title = LocaleUtils.getStringForDeviceLocale(
                    target.act.applicationContext,
                    R.string.select_tel_code_header
                )

                target.showMobileCodeDialog(targetTextView, title,3)
            }

            8 -> {
                val targetTextView = (target as OtherEmiratesTradeLicenseFragment).vi
                    .findViewById<MyTextViewRegular>(ResourceIds.txtFaxCode)
                val title = LocaleUtils.getStringForDeviceLocale(
                    target.act.applicationContext,
                    R.string.select_fax_code
                )

                target.showMobileCodeDialog(targetTextView, title,4)
            }
            // Actions 9 and 10 pass the view's current date text and the view itself to
            // showDateDialog, with 1 for the issue date and 2 for the expiry date.
            9 -> {
                val dateStr = (target as OtherEmiratesTradeLicenseFragment).vi
                    .findViewById<MyTextViewRegular>(ResourceIds.txtTradeLicenseIssueDate).text.toString().trim()
                // This finds the same view that dateStr was read from, so the dialog can write
                // back to it.
                val tv = target.vi.findViewById<MyTextViewRegular>(ResourceIds.txtTradeLicenseIssueDate)
                target.showDateDialog(dateStr,tv,1)
            }
            10 -> {
                val dateStr = (target as OtherEmiratesTradeLicenseFragment).vi
                    .findViewById<MyTextViewRegular>(ResourceIds.txtTradeLicenseExpiryDate).text.toString().trim()
                val tv = target.vi.findViewById<MyTextViewRegular>(ResourceIds.txtTradeLicenseExpiryDate)
                target.showDateDialog(dateStr,tv,2)
            }

            // Action 0 removes the attached document. It clears the reference, blanks the
            // attachment label and hides the delete icon, so submit fails at the attachment check
            // until a new file is set.
            0 -> {
                (target as OtherEmiratesTradeLicenseFragment).apply {
                    attachedFile = null
                    vi.findViewById<MyTextViewRegular>(ResourceIds.txtAttachmentTradeLicense).text = ""
                    vi.findViewById<ImageView>(ResourceIds.imgDeleteDocTradeLicense).visibility = View.GONE
                }
            }

            else -> throw NullPointerException()

        }
    }
}
