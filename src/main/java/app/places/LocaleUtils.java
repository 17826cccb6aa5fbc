/*
 * Locale helpers: Arabic detection from the default locale, a two-letter language code, horizontal
 * mirroring of images, resource lookup in the device locale, and a stored flag marking language
 * selection as done.
 */
package app.places;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.ImageView;

import app.locale.LocaleHelper;

import java.util.Locale;
import kotlin.text.StringsKt;

public final class LocaleUtils {
    public static final Locale ARABIC = new Locale("ar");
    public static final Locale ENGLISH = new Locale("en");
    public static final LocaleUtils INSTANCE = new LocaleUtils();
    public static String languageDoneKey = "LanguageSelectionDone";

    public static String getLanguageCode() {
        return isArabicLocale() ? "Ar" : "En";
    }

    public static boolean isArabicLocale() {
        String locale = Locale.getDefault().toString();
        // Case-insensitive substring test on the locale text, e.g. ar_EG gives true and en_US
        // gives false.
        return StringsKt.contains(StringsKt.trim(locale).toString(), "ar", true);
    }

    public static void mirrorImage(ImageView imageView) {
        // A 180 degree turn around the Y axis flips the image left to right.
        imageView.setRotationY(180.0f);
    }

    public static String getStringForDeviceLocale(Context context, int resId) {
        Locale locale = Locale.getDefault();
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // A copy of the configuration is changed, so the context's own resources keep their
        // locale. The string comes from the default locale even if the context was wrapped with
        // another one.
        Configuration configuration2 = new Configuration(configuration);
        configuration2.setLocale(locale);
        Context createConfigurationContext = context.createConfigurationContext(configuration2);
        String string = createConfigurationContext.getResources().getString(resId);
        return string;
    }

    public static void markLanguageSelected() {
        String key = languageDoneKey;
        SharedPreferences prefs = PrefsHelper.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, true);
        // apply writes to disk asynchronously, but the in-memory value is visible at once.
        editor.apply();
    }

    public static Context wrapContextLocale(Activity activity, Locale locale) {
        return LocaleHelper.wrapContext(activity, locale);
    }
}
