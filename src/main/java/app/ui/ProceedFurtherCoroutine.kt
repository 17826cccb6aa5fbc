package app.ui

import app.places.LocaleUtils
import app.places.PrefsHelper
import com.quasarex.view.SplashActivity
import kotlinx.coroutines.delay

// After a short pause, goes on to the version check or to the language selection.
suspend fun proceedFurther(activity: SplashActivity) {
    // Fixed 1.5-second pause before choosing the next step.
    delay(1500L)
    // Until languageDoneKey is stored as true, language selection is shown.
    if (PrefsHelper.prefs.getBoolean(LocaleUtils.languageDoneKey, false)) {
        SplashActivity.checkAppVersion(activity, false)
    } else {
        SplashActivity.showLanguageSelection(activity)
    }
}
