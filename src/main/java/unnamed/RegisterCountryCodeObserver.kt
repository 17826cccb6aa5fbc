/*
 * Gives RegisterActivity the same empty-only fill of country-code labels. It reads them through
 * the activity's cached view lookup. Mode 0 fills the mobile code and mode 1 fills the telephone
 * code. Null or empty lists are ignored, and other modes throw NullPointerException.
 */
package unnamed

import androidx.lifecycle.Observer
import com.quasarex.R
import com.quasarex.view.RegisterActivity
import com.quasarex.view.customViews.MyTextViewRegular

class RegisterCountryCodeObserver<T>(
    val mode: Int,
    val activity: Any
) : Observer<T> {

    override fun onChanged(resp: T) {
        when (mode) {

            0 -> {
                val countryCodes = resp as List<String>?
                if (!countryCodes.isNullOrEmpty()) {
                    // The first entry is written only when the label is blank after trimming. A
                    // null first entry throws at the !!.
                    if (((activity as RegisterActivity).findCachedView(R.id.txtMobileCountryCode) as MyTextViewRegular).text.toString().trim().isEmpty()) ((activity as RegisterActivity).findCachedView(R.id.txtMobileCountryCode) as MyTextViewRegular).text =
                        countryCodes[0]!!.trim()
                }

            }

            1 -> {
                val countryCodes = resp as List<String>?
                if (!countryCodes.isNullOrEmpty()) {
                    if (((activity as RegisterActivity).findCachedView(R.id.txtTelCountryCode) as MyTextViewRegular).text.toString().trim().isEmpty()) ((activity as RegisterActivity).findCachedView(R.id.txtTelCountryCode) as MyTextViewRegular).text =
                        countryCodes[0]!!.trim()
                }

            }

            else -> {
                throw NullPointerException()
            }
        }
    }
}
