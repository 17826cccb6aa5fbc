/*
 * A Consumer for SplashActivity: selectors 0 and 1 store the English or Arabic label from string
 * resources in selectedLanguage and refresh the labels. Selector 2 marks the language as chosen,
 * applies the matching locale and starts the app version check. Any other selector throws
 * NullPointerException.
 */
package unnamed

import app.places.LocaleUtils
import com.quasarex.R
import com.quasarex.view.SplashActivity

class SplashLanguageListener<T>(@JvmField val selector: Int, @JvmField val target: Any) : io.reactivex.functions.Consumer<Any> {

    override fun accept(o: Any) {
        when (selector) {
            0 -> {
                (target as SplashActivity).selectedLanguage = target.getString(R.string.lang_english)
                target.updateLanguageLabels()
            }
            1 -> {
                (target as SplashActivity).selectedLanguage = target.getString(R.string.lang_arabic)
                target.updateLanguageLabels()
            }
            2 -> {
                LocaleUtils.markLanguageSelected()
                // Only "English" (trimmed, any case) selects English. Every other value, including the
                // Arabic label, falls through to Arabic.
                val locale = if ((target as SplashActivity).selectedLanguage.trim().equals("English", ignoreCase = true)) LocaleUtils.ENGLISH else LocaleUtils.ARABIC
                // The locale is applied to the activity before checkAppVersion runs, and the
                // version check is called with true.
                LocaleUtils.wrapContextLocale(target, locale)
                SplashActivity.checkAppVersion(target, true)
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
