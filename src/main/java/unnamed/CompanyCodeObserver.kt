/*
 * Observes a list of dialing codes and uses its first entry to prefill empty code fields on the
 * registration fragment passed as target, with the constructor's mode choosing the fields. Mode 0
 * fills the owner mobile code, mode 1 fills the company telephone and fax codes together, and any
 * other mode throws when a value arrives. A null or empty list, or a field that already holds
 * text, leaves the screen unchanged, so codes the user typed are never overwritten.
 */
package unnamed

import androidx.lifecycle.Observer
import app.ResourceIds
import app.ui.screens.SharjahRegistrationFragment as CompanyRegistrationFragment
import com.quasarex.view.customViews.MyTextViewRegular

class CompanyCodeObserver(private val mode: Int, private val target: Any) : Observer<Any?> {

    override fun onChanged(obj: Any?) {
        when (mode) {
            0 -> {
                // The cast accepts null, so a missing value falls through to the emptiness check
                // below.
                val codes = obj as List<String>?
                if (!codes.isNullOrEmpty()) {
                    val fragment = target as CompanyRegistrationFragment
                    val mobileCodeOwner = fragment.findCachedViewById(
                        ResourceIds.etMobileCodeOwner
                    ) as MyTextViewRegular
                    // Only a blank field is filled, and the code is trimmed first; for example,
                    // the codes [" 44 "] write "44".
                    if (mobileCodeOwner.text.toString().trim().isEmpty()) {
                        fragment.rootViewOf()
                            .findViewById<MyTextViewRegular>(
                                ResourceIds.etMobileCodeOwner
                            )
                            .text = codes[0].trim()
                    }
                }
            }
            1 -> {
                val codes = obj as List<String>?
                if (!codes.isNullOrEmpty()) {
                    val fragment = target as CompanyRegistrationFragment
                    val telCode = fragment.findCachedViewById(
                        ResourceIds.txtTelCodeCompany
                    ) as MyTextViewRegular
                    // Telephone and fax must both be blank before either is written, so the two
                    // fields get the same code together or not at all.
                    if (telCode.text.toString().trim().isEmpty()) {
                        val faxCode = fragment.findCachedViewById(
                            ResourceIds.txtFaxCodeCompany
                        ) as MyTextViewRegular
                        if (faxCode.text.toString().trim().isEmpty()) {
                            fragment.rootViewOf()
                                .findViewById<MyTextViewRegular>(
                                    ResourceIds.txtTelCodeCompany
                                )
                                .text = codes[0].trim()
                            fragment.rootViewOf()
                                .findViewById<MyTextViewRegular>(
                                    ResourceIds.txtFaxCodeCompany
                                )
                                .text = codes[0].trim()
                        }
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
