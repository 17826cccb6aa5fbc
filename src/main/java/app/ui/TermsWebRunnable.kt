/*
 * Loads terms text into the screen's WebView as HTML and swallows any exception raised on the way.
 */
package app.ui

import android.webkit.WebView
import app.ResourceIds
import app.places.LocaleUtils
import app.ui.screens.AboutUsFragment
import com.quasarex.R
import com.quasarex.view.TermsActivity

class TermsWebRunnable(private val activity: TermsActivity, private val text: String?) : Runnable {
    override fun run() {
        try {
            val webViewTerms: WebView = activity.findViewById(ResourceIds.webViewTerms)
            // Text equal to "Failed", ignoring case and surrounding spaces, is replaced by the
            // localized general error message. Null text throws here, so nothing is loaded.
            val dataToLoad = if (text!!.trim().equals("Failed", ignoreCase = true)) {
                LocaleUtils.getStringForDeviceLocale(
                    activity.getApplicationContext(),
                    R.string.err_general_msg
                )
            } else {
                text
            }
            AboutUsFragment.loadHtmlContent(webViewTerms, dataToLoad)
        } catch (ignored: Exception) {
        }
    }
}
