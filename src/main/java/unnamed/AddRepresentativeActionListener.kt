/*
 * Maps a fixed click index to one action on a PermitRepresentativeFragment. Depending on the
 * index, it clears an attachment, opens a selection dialog or date picker, requests storage
 * permissions, goes back, or validates and submits the representative form. Every branch casts
 * host to the fragment and then reads or writes the fragment's shared state: files, selections,
 * dates and views. Submission runs in a fixed order: it reads trimmed inputs, checks each required
 * value, builds a string map sent as one JSON field along with a map of files, and calls
 * viewModel.addRepresentative only when the network is connected.
 */
package unnamed

import android.util.Log
import android.view.View
import android.widget.ImageView
import app.places.ConnectivityLiveData
import app.places.LocaleUtils
import app.dialog.MessageDialogs
import app.dialog.ProgressDialogs
import app.ui.screens.PermitRepresentativeFragment
import com.quasarex.R
import com.quasarex.model.UserModel
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewRegular
import d4.v.w
import java.io.File
import java.util.HashMap
import org.json.JSONObject

// Click handler of the add-representative screen; actionIndex selects which control was clicked.
class AddRepresentativeActionListener(@JvmField val actionIndex: Int,
                                         @JvmField val host: Any) : io.reactivex.functions.Consumer<Any> {
    /**
     * The argument o is ignored, so the result depends only on actionIndex, which is fixed at
     * construction. Each control therefore needs its own listener instance.
     */
    override fun accept(o: Any) {
        when (actionIndex) {
            0 -> {
                // This cast throws ClassCastException if host is any other type. Every branch
                // repeats it before touching the fragment.
                host as PermitRepresentativeFragment
                // Nulling passportFile makes the next submit stop at the passport-copy check until
                // a new file is attached. The label and delete icon are reset so the screen
                // matches that state.
                host.passportFile = null
                host.rootView.findViewById<MyTextViewRegular>(R.id.txtAttachmentPassportCopy).text = ""
                host.rootView.findViewById<ImageView>(R.id.imgDeleteDocPassportCopy).visibility = View.GONE
            }

            1 -> {
                host as PermitRepresentativeFragment
                // This mirrors branch 0 for the residence copy, so the next submit stops at the
                // residence check.
                host.residenceFile = null
                host.rootView.findViewById<MyTextViewRegular>(R.id.txtAttachmentDriverResidenceCopy).text = ""
                host.rootView.findViewById<ImageView>(R.id.imgDeleteDocDriverResidenceCopy).visibility = View.GONE
            }

            2 -> {
                host as PermitRepresentativeFragment
                // The view to fill, a title localized to the device locale, and the code 4 are
                // handed unchanged to showSelectionDialog.
                host.showSelectionDialog(
                    host.rootView.findViewById<MyTextViewRegular>(R.id.txtRepresentativePlaceOfIssue),
                    LocaleUtils.getStringForDeviceLocale(
                        host.act.applicationContext,
                        R.string.fine_enquiry_place_of_issue
                    ),
                    4
                )
            }

            3 -> {
                host as PermitRepresentativeFragment
                // Back navigation is delegated to the hosting activity.
                host.act.onBackPressed()
            }

            4 -> {
                host as PermitRepresentativeFragment
                // Every text field is trimmed, so input made only of spaces counts as empty in the
                // checks below.
                val representativeNameEnglish = host.rootView.findViewById<MyEditTextRegular>(R.id.etRepresentativeNameEnglish)
                    .text.toString().trim()
                val representativeNameArabic = host.rootView.findViewById<MyEditTextRegular>(R.id.etRepresentativeNameArabic)
                    .text.toString().trim()
                val etProfession = host.rootView.findViewById<MyEditTextRegular>(R.id.etProfession)
                    .text.toString().trim()
                val etSponsor = host.rootView.findViewById<MyEditTextRegular>(R.id.etSponsor).text.toString().trim()
                val etIdNumber = host.rootView.findViewById<MyEditTextRegular>(R.id.etIdNumber).text.toString().trim()
                // Checks run in a fixed order and stop at the first failure, so one click passes
                // only one message id to w.U2. For example, if both the Arabic name and the
                // sponsor are blank, only err_msg_representative_name_arabic is used. The Arabic
                // name is checked before the English one even though it is read second.
                when {
                    representativeNameArabic.isEmpty() -> {
                        w.U2(host.rootView.findViewById<MyTextViewRegular>(R.id.txtError),
                            R.string.err_msg_representative_name_arabic)
                    }

                    representativeNameEnglish.isEmpty() -> {
                        w.U2(host.rootView.findViewById<MyTextViewRegular>(R.id.txtError),
                            R.string.err_msg_representative_name_english)
                    }

                    host.selectedNationality == null -> {
                        w.U2(host.rootView.findViewById<MyTextViewRegular>(R.id.txtError),
                            R.string.err_msg_representative_nationality)
                    }

                    host.representativePhoto == null -> {
                        w.U2(host.rootView.findViewById<MyTextViewRegular>(R.id.txtError),
                            R.string.err_msg_attach_personal_picture)
                    }

                    etSponsor.isEmpty() -> {
                        w.U2(host.rootView.findViewById<MyTextViewRegular>(R.id.txtError),
                            R.string.err_msg_driver_sponsor)
                    }

                    etProfession.isEmpty() -> {
                        w.U2(host.rootView.findViewById<MyTextViewRegular>(R.id.txtError),
                            R.string.err_msg_profession)
                    }

                    // The visa dates are checked after trimming but sent as stored, so surrounding
                    // spaces reach the request unchanged.
                    host.visaIssueDate.trim().isEmpty() -> {
                        w.U2(host.rootView.findViewById<MyTextViewRegular>(R.id.txtError),
                            R.string.err_msg_driver_visa_issued_date)
                    }

                    host.visaExpiryDate.trim().isEmpty() -> {
                        w.U2(host.rootView.findViewById<MyTextViewRegular>(R.id.txtError),
                            R.string.err_msg_driver_visa_expiry_date)
                    }

                    host.selectedState == null -> {
                        w.U2(host.rootView.findViewById<MyTextViewRegular>(R.id.txtError),
                            R.string.err_msg_driver_place_of_issue)
                    }

                    etIdNumber.isEmpty() -> {
                        w.U2(host.rootView.findViewById<MyTextViewRegular>(R.id.txtError),
                            R.string.err_msg_driver_id_number)
                    }

                    host.passportFile == null -> {
                        w.U2(host.rootView.findViewById<MyTextViewRegular>(R.id.txtError),
                            R.string.err_msg_driver_passport_copy)
                    }

                    host.residenceFile == null -> {
                        w.U2(host.rootView.findViewById<MyTextViewRegular>(R.id.txtError),
                            R.string.err_msg_residence_copy)
                    }

                    // This check has to come before the next branch, which dereferences
                    // permitDuration with !!. Swapping the two would throw NullPointerException
                    // when no duration is chosen.
                    host.permitDuration == null -> {
                        w.U2(host.rootView.findViewById<MyTextViewRegular>(R.id.txtError),
                            R.string.err_msg_permit_duration)
                    }

                    // Only a duration id of "4" also requires host.permitNumber. Any other
                    // duration lets it stay blank.
                    host.permitDuration!!.durationId == "4" && host.permitNumber.trim().isEmpty() -> {
                        w.U2(host.rootView.findViewById<MyTextViewRegular>(R.id.txtError), R.string.err_msg_permit_day)
                    }

                    host.requestType == null -> {
                        w.U2(host.rootView.findViewById<MyTextViewRegular>(R.id.txtError), R.string.err_msg_request_type)
                    }

                    else -> {
                        // etPermitNo is not validated. A null text becomes an empty string through
                        // orEmpty.
                        val permitNumber = host.rootView.findViewById<MyEditTextRegular>(R.id.etPermitNo).text?.toString()?.trim().orEmpty()
                        // If no user model is present, UserID and CompanyID below are sent as
                        // empty strings.
                        val userModel = UserModel.liveDataUserModel.value as UserModel?
                        val paramsMap: MutableMap<String, String> = mutableMapOf()
                        paramsMap["Lang"] = LocaleUtils.getLanguageCode()
                        paramsMap["UserID"] = userModel?.userId.orEmpty()
                        paramsMap["CompanyID"] = userModel?.companyId.orEmpty()
                        paramsMap["RepNameEnglish"] = representativeNameEnglish
                        paramsMap["RepNameArabic"] = representativeNameArabic
                        // Nationality, state, duration and request type were all proven non-null
                        // above. The ?. and orEmpty calls only satisfy the String type of the map.
                        paramsMap["CountryID"] = host.selectedNationality?.countryId.orEmpty()
                        paramsMap["SponsorName"] = etSponsor
                        paramsMap["Profession"] = etProfession
                        paramsMap["VisaPlaceIssueId"] = host.selectedState?.stateCode.orEmpty()
                        paramsMap["VisaIssueDate"] = host.visaIssueDate
                        paramsMap["VisaExpiryDate"] = host.visaExpiryDate
                        paramsMap["EmiratesId"] = etIdNumber
                        paramsMap["PermitDuration"] = host.permitDuration?.durationId.orEmpty()
                        // PermitDay takes host.permitNumber, which is the value checked above.
                        // PermitNumber takes the etPermitNo text read at the start of this branch.
                        paramsMap["PermitDay"] = host.permitNumber
                        paramsMap["PermitNumber"] = permitNumber
                        paramsMap["TypeCode"] = host.requestType?.reqTypeCode.orEmpty()
                        try {
                            // The field map goes through w.n3 into a JSONObject. Its string form
                            // becomes the single AddRepModel value, so the server receives one
                            // JSON-encoded parameter instead of separate fields.
                            val jsonObject = JSONObject(w.n3(paramsMap))
                            val requestParams = HashMap<String, String>()
                            requestParams["AddRepModel"] = "$jsonObject"
                            Log.d("JsonParams", "$jsonObject")
                            // All three files are non-null here because the checks above reject a
                            // missing photo, passport copy or residence copy.
                            val fileParams = HashMap<String, File?>()
                            fileParams["PersonalPicture"] = host.representativePhoto
                            fileParams["PassportCopy"] = host.passportFile
                            fileParams["ResidenceCopy"] = host.residenceFile
                            Log.d("JsonParams", "${JSONObject(w.n3(requestParams))}")
                            // Connectivity is checked before the progress dialog appears, so an
                            // offline user gets the connection error and no spinner.
                            if (ConnectivityLiveData.NetworkUtils.isNetworkConnected()) {
                                ProgressDialogs.showProgress(host.activity)
                                // The call is tied to host.disposables, and the applicationContext
                                // is used instead of the fragment. This branch never hides the
                                // progress dialog.
                                host.viewModel.addRepresentative(host.disposables, host.act.applicationContext, requestParams, fileParams)
                            } else {
                                MessageDialogs.instance.showConnectionError(host.activity, null)
                            }
                        } catch (exc: Exception) {
                            // Any exception in this block is only logged under Exc_Inputs. No
                            // request is sent from that point and the user gets no message.
                            Log.d("Exc_Inputs", "$exc")
                        }
                    }
                }
            }

            5 -> {
                host as PermitRepresentativeFragment
                // This opens the nationality selection on its label with code 1.
                host.showSelectionDialog(
                    host.rootView.findViewById<MyTextViewRegular>(R.id.txtRepresentativeNationality),
                    LocaleUtils.getStringForDeviceLocale(
                        host.act.applicationContext,
                        R.string.profile_nationality
                    ),
                    1
                )
            }

            6 -> {
                host as PermitRepresentativeFragment
                // This opens the permit-duration selection with code 6.
                host.showSelectionDialog(
                    host.rootView.findViewById<MyTextViewRegular>(R.id.txtPermitDuration),
                    LocaleUtils.getStringForDeviceLocale(
                        host.act.applicationContext,
                        R.string.permit_duration
                    ),
                    6
                )
            }

            7 -> {
                host as PermitRepresentativeFragment
                // This opens the request-type selection with code 7.
                host.showSelectionDialog(
                    host.rootView.findViewById<MyTextViewRegular>(R.id.txtRequestType),
                    LocaleUtils.getStringForDeviceLocale(
                        host.act.applicationContext,
                        R.string.request_type
                    ),
                    7
                )
            }

            8 -> {
                host as PermitRepresentativeFragment
                // The three date branches differ only in the target label and the code passed: 4
                // for visa issue, 5 for visa expiry and 6 for the permit date.
                host.showDatePicker(
                    host.rootView.findViewById<MyTextViewRegular>(R.id.txtVisaIssueDate),
                    4
                )
            }

            9 -> {
                host as PermitRepresentativeFragment
                // The visa expiry date picker passes code 5.
                host.showDatePicker(
                    host.rootView.findViewById<MyTextViewRegular>(R.id.txtVisaExpiryDate),
                    5
                )
            }

            10 -> {
                host as PermitRepresentativeFragment
                // The permit date picker passes code 6.
                host.showDatePicker(
                    host.rootView.findViewById<MyTextViewRegular>(R.id.txtPermitDate),
                    6
                )
            }

            11 -> {
                host as PermitRepresentativeFragment
                // Indices 11 to 13 differ only in the code passed to requestStoragePermissions: 2,
                // 3 and 4.
                host.requestStoragePermissions(2)
            }

            12 -> {
                host as PermitRepresentativeFragment
                // Index 12 passes code 3.
                host.requestStoragePermissions(3)
            }

            13 -> {
                host as PermitRepresentativeFragment
                // Index 13 passes code 4. Any index outside 0 to 13 reaches the final branch,
                // which throws.
                host.requestStoragePermissions(4)
            }

            else -> { throw NullPointerException() }
        }
    }
}
