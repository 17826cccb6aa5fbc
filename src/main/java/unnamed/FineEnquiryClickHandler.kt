/*
 * Handles RxJava click events on the fine enquiry screen, with mode choosing what a click does and
 * target always cast to FineEnquiryActivity. Modes 1 to 4 open a selection dialog. Each passes the
 * text view that receives the choice, a title localised to the device, and a dialog kind. Mode 5
 * reads the activity's open panel, checks that panel's input, and shows a localised error and
 * stops at the first empty field. Otherwise it packs the search into a string map and shows a
 * FineEnquiryFragment built from that map.
 */
package unnamed

import app.ResourceIds
import app.places.FragmentSwitcher
import app.places.LocaleUtils
import app.dialog.MessageDialogs
import app.ui.screens.FineEnquiryFragment
import com.quasarex.R
import com.quasarex.view.FineEnquiryActivity
import com.quasarex.view.customViews.MyEditTextRegular
import com.quasarex.view.customViews.MyTextViewRegular

// mode picks the click served: back, one of the selection fields, or the search button
class FineEnquiryClickHandler<T>(private val mode: Int, private val target: Any) : io.reactivex.functions.Consumer<Any> {
    /**
     * The emitted item is ignored; only mode and target decide the outcome, and a target that is
     * not a FineEnquiryActivity fails with a ClassCastException at the first cast.
     */
    override fun accept(it: Any) {
        // Any mode outside 0 to 5 reaches the else branch and throws a NullPointerException.
        when (mode) {
            0 -> {
                (target as FineEnquiryActivity).onBackPressed()
            }

            // Modes 1, 2 and 3 share the place-of-issue title and dialog kind 1 and differ only in
            // which text view gets the picked value.
            1 -> {
                FineEnquiryActivity.showSelectionDialog(
                    this.target as FineEnquiryActivity, this.target.findViewById<MyTextViewRegular>(
                        ResourceIds.txtPlaceOfIssue
                    ), LocaleUtils.getStringForDeviceLocale(
                        this.target.applicationContext, R.string.fine_enquiry_place_of_issue
                    ), 1
                )
            }

            2 -> {
                FineEnquiryActivity.showSelectionDialog(
                    this.target as FineEnquiryActivity, this.target.findViewById<MyTextViewRegular>(
                        ResourceIds.txtPlaceOfIssueLicense
                    ), LocaleUtils.getStringForDeviceLocale(
                        this.target.applicationContext, R.string.fine_enquiry_place_of_issue
                    ), 1
                )
            }

            3 -> {
                FineEnquiryActivity.showSelectionDialog(
                    this.target as FineEnquiryActivity, this.target.findViewById<MyTextViewRegular>(
                        ResourceIds.txtPlaceOfIssuePlate
                    ), LocaleUtils.getStringForDeviceLocale(
                        this.target.applicationContext, R.string.fine_enquiry_place_of_issue
                    ), 1
                )
            }

            // Only the plate code field uses dialog kind 2 and its own title.
            4 -> {
                FineEnquiryActivity.showSelectionDialog(
                    this.target as FineEnquiryActivity, this.target.findViewById<MyTextViewRegular>(
                        ResourceIds.txtPlateCode
                    ), LocaleUtils.getStringForDeviceLocale(
                        this.target.applicationContext, R.string.fine_enquiry_plate_code
                    ), 2
                )
            }

            5 -> {
                val actual = this.target as FineEnquiryActivity
                // Each handled panel either returns early or overwrites id, so it stays empty only
                // when openPanelIndex is outside 0 to 4.
                var id = ""

                // Panel 0 means no search option is open, so the search is refused before any
                // field is read.
                when (actual.openPanelIndex) {
                    0 -> {
                        MessageDialogs.instance.showGeneralError(
                            this.target as FineEnquiryActivity,
                            LocaleUtils.getStringForDeviceLocale(
                                target.applicationContext, R.string.err_select_one_option
                            )
                        )
                        return
                    }

                    1 -> {
                        val editText =
                            (this.target as FineEnquiryActivity).findViewById<MyEditTextRegular>(
                                ResourceIds.etTrafficFileNo
                            )
                        // Trimming makes whitespace-only input count as empty, and the same
                        // trimmed text becomes the search number.
                        if (editText.text.toString().trim().isEmpty()) {
                            MessageDialogs.instance.showGeneralError(
                                this.target as FineEnquiryActivity,
                                LocaleUtils.getStringForDeviceLocale(
                                    target.applicationContext,
                                    R.string.err_enter_traffic_file_number
                                )
                            )
                            return
                        }
                        id = editText.text.toString().trim()
                    }

                    2 -> {
                        val editText =
                            (this.target as FineEnquiryActivity).findViewById<MyEditTextRegular>(
                                ResourceIds.etLicenseNo
                            )
                        if (editText.text.toString().trim().isEmpty()) {
                            MessageDialogs.instance.showGeneralError(
                                this.target as FineEnquiryActivity,
                                LocaleUtils.getStringForDeviceLocale(
                                    target.applicationContext,
                                    R.string.err_enter_license_no
                                )
                            )
                            return
                        }
                        id = editText.text.toString().trim()
                    }

                    3 -> {

                        val editText =
                            (this.target as FineEnquiryActivity).findViewById<MyEditTextRegular>(
                                ResourceIds.etPlateNo
                            )
                        if (editText.text.toString().trim().isEmpty()) {
                            MessageDialogs.instance.showGeneralError(
                                this.target as FineEnquiryActivity,
                                LocaleUtils.getStringForDeviceLocale(
                                    target.applicationContext,
                                    R.string.err_enter_plate_number
                                )
                            )
                            return
                        }
                        // The plate panel also needs lastQuery to be non-blank. The plate number
                        // is checked first, so when both are blank only the plate-number error
                        // appears.
                        if (actual.lastQuery.trim().isEmpty()) {
                            MessageDialogs.instance.showGeneralError(
                                this.target as FineEnquiryActivity,
                                LocaleUtils.getStringForDeviceLocale(
                                    target.applicationContext,
                                    R.string.err_enter_plate_code
                                )
                            )
                            return
                        }

                        id = editText.text.toString().trim()
                    }

                    4 -> {
                        val editText =
                            (this.target as FineEnquiryActivity).findViewById<MyEditTextRegular>(
                                ResourceIds.etFineNo
                            )
                        if (editText.text.toString().trim().isEmpty()) {
                            MessageDialogs.instance.showGeneralError(
                                this.target as FineEnquiryActivity,
                                LocaleUtils.getStringForDeviceLocale(
                                    target.applicationContext,
                                    R.string.err_enter_fine_no
                                )
                            )
                            return
                        }
                        id = editText.text.toString().trim()
                    }
                }

                // Example: with panel 2 open and license field "  AB12 ", this gives Mode "2" and
                // SearchNumber "AB12". SearchState and Searchcode are copied from the activity
                // whatever panel is open, and PageNumber is always "1".
                val hashParams = HashMap<String, String?>()
                hashParams["Mode"] = "" + actual.openPanelIndex
                hashParams["SearchNumber"] = id
                hashParams["SearchState"] = actual.selectedValue
                hashParams["Searchcode"] = actual.lastQuery
                hashParams["PageNumber"] = "1"

                // The fragment is shown through the activity's supportFragmentManager using a
                // switcher created with "add".
                FragmentSwitcher(
                    actual, "add"
                ).showFragment(
                    FineEnquiryFragment.newInstance(hashParams), true, actual.supportFragmentManager, null
                )

            }

            else -> throw NullPointerException()
        }
    }
}
