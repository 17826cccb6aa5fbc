/*
 * Prefills empty dialing code fields on the trade license fragment passed as target, using the
 * first entry of an observed code list, and keeps the fragment's code properties in step with the
 * views. Mode 0 fills the owner and manager mobile codes, mode 1 fills the phone and fax codes,
 * and other modes throw when a value arrives. A null or empty list does nothing.
 */
package unnamed

import androidx.lifecycle.Observer
import app.ResourceIds
import app.ui.screens.OtherEmiratesTradeLicenseFragment
import com.quasarex.view.customViews.MyTextViewRegular

class PhoneCodeObserver(private val mode: Int, private val target: Any) : Observer<Any?> {

    override fun onChanged(obj: Any?) {
        when (mode) {
            0 -> {
                val codes = obj as List<String>?
                if (!codes.isNullOrEmpty()) {
                    val fragment = target as OtherEmiratesTradeLicenseFragment
                    val mobileCodeOwner = fragment.findCachedViewById(
                        ResourceIds.txtMobileCodeOwner
                    ) as MyTextViewRegular
                    // Both fields of the pair must be blank; if either holds text, nothing
                    // changes, so codes the user entered are kept.
                    if (mobileCodeOwner.text.toString().trim().isEmpty()) {
                        val mobileCodeManager = fragment.findCachedViewById(
                            ResourceIds.txtMobileCodeManager
                        ) as MyTextViewRegular
                        if (mobileCodeManager.text.toString().trim().isEmpty()) {
                            // The views and the properties all get the same trimmed first code;
                            // for example, [" 44 ", "1"] stores "44" in both fields, and later
                            // entries are ignored.
                            fragment.rootView
                                .findViewById<MyTextViewRegular>(
                                    ResourceIds.txtMobileCodeOwner
                                )
                                .text = codes[0].trim()
                            fragment.rootView
                                .findViewById<MyTextViewRegular>(
                                    ResourceIds.txtMobileCodeManager
                                )
                                .text = codes[0].trim()
                            // The fragment properties are set along with the text, so code that
                            // reads mobileCodeOwner or mobileCodeManager sees the prefilled value
                            // without reading the views.
                            fragment.mobileCodeOwner = codes[0].trim()
                            fragment.mobileCodeManager = codes[0].trim()
                        }
                    }
                }
            }
            1 -> {
                val codes = obj as List<String>?
                if (!codes.isNullOrEmpty()) {
                    val fragment = target as OtherEmiratesTradeLicenseFragment
                    val phoneCode = fragment.findCachedViewById(
                        ResourceIds.txtPhoneCode
                    ) as MyTextViewRegular
                    if (phoneCode.text.toString().trim().isEmpty()) {
                        val faxCode = fragment.findCachedViewById(
                            ResourceIds.txtFaxCode
                        ) as MyTextViewRegular
                        // Same pairing as mode 0: phone and fax are filled together only when both
                        // are blank, and phoneCode and faxCode copy the written value.
                        if (faxCode.text.toString().trim().isEmpty()) {
                            fragment.rootView
                                .findViewById<MyTextViewRegular>(
                                    ResourceIds.txtPhoneCode
                                )
                                .text = codes[0].trim()
                            fragment.rootView
                                .findViewById<MyTextViewRegular>(
                                    ResourceIds.txtFaxCode
                                )
                                .text = codes[0].trim()
                            fragment.phoneCode = codes[0].trim()
                            fragment.faxCode = codes[0].trim()
                        }
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
