package app.locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Keeps the app's chosen locale: it is saved in the app's settings and applied to every context
 * that is wrapped with it (the application, each activity), and made the JVM default.
 */
object LocaleHelper {
    private const val SELECTED_LANGUAGE = "SelectedLanguage"

    @JvmStatic
    fun onAttach(context: Context): Context = wrapContext(context)

    @JvmStatic
    fun wrapContext(context: Context): Context = updateResources(context, getLocale(context))

    @JvmStatic
    fun wrapContext(context: Context, locale: Locale): Context {
        setLocale(context, locale)
        return updateResources(context, locale)
    }

    @JvmStatic
    fun getLocale(context: Context): Locale {
        val language = settings(context).getString(SELECTED_LANGUAGE, null) ?: return Locale.getDefault()
        return Locale(language)
    }

    @JvmStatic
    fun setLocale(context: Context, locale: Locale) {
        settings(context).edit().putString(SELECTED_LANGUAGE, locale.language).apply()
        updateResources(context, locale)
        val app = context.applicationContext
        if (app != null && app !== context) updateResources(app, locale)
    }

    private fun settings(context: Context) =
        (context.applicationContext ?: context).getSharedPreferences("App_Settings", Context.MODE_PRIVATE)

    @Suppress("DEPRECATION")
    private fun updateResources(context: Context, locale: Locale): Context {
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        return context.createConfigurationContext(configuration)
    }
}
