/*
 * Base for the app's screens that keeps each activity in the locale chosen in LocaleHelper. The
 * context is wrapped in attachBaseContext and checked again on resume and after every activity
 * result. onCreate mirrors the window for right-to-left languages, opens the shared preferences
 * file once, and styles the status bar.
 */
package com.quasarex.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.quasarex.R
import app.locale.LocaleDefaults
import app.locale.LocaleHelper
import app.locale.Locales
import app.places.LocaleUtils
import app.places.PrefsHelper
import java.util.Locale

open class MyBaseActivity : AppCompatActivity() {


    override fun attachBaseContext(newBase: Context) {
        // Wrapping here, before any resources are read, makes strings and layouts load under
        // LocaleHelper's locale.
        super.attachBaseContext(LocaleHelper.wrapContext(newBase))
    }

    private val localeHelper = LocaleDefaults()

    private fun resetLocaleIfNeeded() {
        // Rewraps only when the JVM default locale differs from the stored one, for example a
        // default of en while ar is stored.
        if (Locale.getDefault() != LocaleHelper.getLocale(applicationContext)) {
            Log.d("ResettingLocale", "Yes")
            LocaleUtils.wrapContextLocale(this, LocaleHelper.getLocale(applicationContext))
        }
    }

    override fun onResume() {
        resetLocaleIfNeeded()
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        resetLocaleIfNeeded()
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The whole window mirrors when the default locale's language code is listed in
        // Locales.rtlLanguages; any other language gets left-to-right layout.
        window.decorView.layoutDirection = if (Locales.rtlLanguages.value.contains(Locale.getDefault().language)) {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }

        // PrefsHelper.prefs is static, so only the first activity created opens the App_Settings
        // file and later ones reuse it.
        if (PrefsHelper.prefs == null)
            PrefsHelper.prefs =
                applicationContext.getSharedPreferences("App_Settings", Context.MODE_PRIVATE)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Assigning replaces any other system UI flags; with the light-status-bar flag the bar
            // draws dark icons.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // No light status bar before M, so colour the bar instead
            window.statusBarColor = ContextCompat.getColor(this, R.color.colorMainBlue)

        }


    }

    override fun onPause() {
        super.onPause()
        Locale.getDefault()

    }

}
