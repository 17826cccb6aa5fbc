package app.ui.screens

import androidx.lifecycle.Observer
import app.ResourceIds
// The fragment that observes with this class (its only user) is AddDriverFragment.
import app.ui.screens.AddDriverFragment as LoginFragment
import com.quasarex.view.customViews.MyTextViewRegular

/**
 * Prefills the mobile country code with the first code from the list.
 */
class CountryCodeObserver(private val loginFragment: LoginFragment) :
    Observer<List<String>?> {
    /**
     * A null or empty list leaves the field unchanged.
     */
    override fun onChanged(countryCodes: List<String>?) {
        if (countryCodes != null) {
            if (countryCodes.isNotEmpty()) {
                val currentCode = LoginFragment.rootViewFrom(loginFragment)
                    .findViewById<MyTextViewRegular>(ResourceIds.txtMobileCountryCode).text.toString()
                // Only fill in the first code when the field is still empty
                if (currentCode.trim().isEmpty()) {
                    val txtMobileCountryCode = LoginFragment.rootViewFrom(loginFragment)
                        .findViewById<MyTextViewRegular>(ResourceIds.txtMobileCountryCode)
                    txtMobileCountryCode.text = countryCodes[0].trim()
                    // The fragment value and the shown text both hold the same trimmed code.
                    loginFragment.mobileCountryCode = countryCodes[0].trim()
                }
            }
        }
    }
}
