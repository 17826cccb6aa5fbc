/*
 * Fills an empty country-code label in an EnterUserDetailsFragment's view with the first entry of
 * an observed list of strings. The mode set at construction picks the label: 0 is the mobile code
 * and 1 is the telephone code. Any other mode throws NullPointerException on every change.
 */
package unnamed

import androidx.lifecycle.Observer
import com.quasarex.R
import app.ui.screens.EnterUserDetailsFragment
import com.quasarex.view.customViews.MyTextViewRegular

class CountryCodeObserver<T>(
    val mode: Int,
    val host: Any
) : Observer<T> {

    override fun onChanged(resp: T) {
        when (mode) {

            0 -> {
                val codes = resp as List<String>?
                if (!codes.isNullOrEmpty()) {
                    // The label is written only when its text is empty after trimming, so a code
                    // already shown is kept. For example, [" 44 ", "1"] sets "44". A null first
                    // entry throws at the !!.
                    if (EnterUserDetailsFragment.viewOf(host as EnterUserDetailsFragment).findViewById<MyTextViewRegular>(R.id.txtMobileCountryCode).text.toString().trim().isEmpty()) EnterUserDetailsFragment.viewOf(
                        host as EnterUserDetailsFragment
                    ).findViewById<MyTextViewRegular>(R.id.txtMobileCountryCode).text =
                        codes[0]!!.trim()
                }

            }

            1 -> {
                val list = resp as List<String>?
                if (!list.isNullOrEmpty()) {
                    if (EnterUserDetailsFragment.viewOf(host as EnterUserDetailsFragment).findViewById<MyTextViewRegular>(R.id.txtTelCountryCode).text.toString().trim().isEmpty()) EnterUserDetailsFragment.viewOf(
                        host as EnterUserDetailsFragment
                    ).findViewById<MyTextViewRegular>(R.id.txtTelCountryCode).text =
                        list[0]!!.trim()
                }

            }

            else -> {
                throw NullPointerException()
            }
        }
    }
}
