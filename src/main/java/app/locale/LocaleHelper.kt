package app.locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Keeps the app's chosen locale: it is saved in the app's settings, made the JVM default, applied
 * in place to the application's own resources (so the application follows every later switch),
 * and given to each activity through a context made for it.
 *
 * The system keeps one set of resources per configuration and hands it to every context made for
 * that configuration; a context made for a locale is therefore never changed in place to another
 * locale, or a later context made for the first locale would get the other's labels.
 */
object LocaleHelper {
    private const val SELECTED_LANGUAGE = "SelectedLanguage"

    /** The application's base context, changed in place and handed back. */
    @JvmStatic
    fun onAttach(context: Context): Context {
        updateInPlace(context, getLocale(context))
        return context
    }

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
        updateInPlace(context.applicationContext ?: context, locale)
    }

    private fun settings(context: Context) =
        (context.applicationContext ?: context).getSharedPreferences("App_Settings", Context.MODE_PRIVATE)

    private fun configuration(context: Context, locale: Locale): Configuration {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return configuration
    }

    /** A context made for the locale; the given context's resources are left as they are. */
    private fun updateResources(context: Context, locale: Locale): Context {
        Locale.setDefault(locale)
        return context.createConfigurationContext(configuration(context, locale))
    }

    @Suppress("DEPRECATION")
    private fun updateInPlace(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        context.resources.updateConfiguration(configuration(context, locale), context.resources.displayMetrics)
    }
}
