/*
 * Static wrappers around one SharedPreferences instance held in prefs, which must be assigned
 * before these methods are used. Reads substitute defaults: an empty string, false, or null from
 * getStringOrNull. Writes go through apply, so they return before the data reaches disk.
 */
package app.places;

import android.content.SharedPreferences;

/**
 * Static helpers for reading and writing the app's shared preferences.
 */
public final class PrefsHelper {
    public static SharedPreferences prefs;

    public static final String getString(String key) {
        p3.y.c.j.g(key, "key");
        SharedPreferences prefObj = prefs;
        // If prefs was never assigned, this getter does not return normally. The same holds for
        // getBoolean, getStringOrNull and putBoolean.
        if (prefObj == null) {
            p3.y.c.j.m("prefs");
            throw null;
        }
        String str = prefObj.getString(key, "");
        // A missing key yields an empty string here, while getStringOrNull returns null for the
        // same key.
        return str == null ? "" : str;
    }

    public static final boolean getBoolean(String key) {
        p3.y.c.j.g(key, "key");
        SharedPreferences prefObj = prefs;
        if (prefObj == null) {
            p3.y.c.j.m("prefs");
            throw null;
        }
        return prefObj.getBoolean(key, false);
    }

    public static final String getStringOrNull(String key) {
        p3.y.c.j.g(key, "key");
        SharedPreferences prefObj = prefs;
        if (prefObj == null) {
            p3.y.c.j.m("prefs");
            throw null;
        }
        return prefObj.getString(key, null);
    }

    public static final void putString(String key, String value) {
        p3.y.c.j.g(key, "key");
        p3.y.c.j.g(value, "value");
        SharedPreferences prefObj = prefs;
        // Unlike the other methods, a missing prefs turns this write into a silent no-op rather
        // than a failure.
        if (prefObj != null) {
            SharedPreferences.Editor edit = prefObj.edit();
            p3.y.c.j.c(edit, "editor");
            edit.putString(key, value);
            edit.apply();
        }
    }

    public static final void putBoolean(String key, boolean value) {
        p3.y.c.j.g(key, "key");
        SharedPreferences prefObj = prefs;
        if (prefObj == null) {
            p3.y.c.j.m("prefs");
            throw null;
        }
        SharedPreferences.Editor edit = prefObj.edit();
        p3.y.c.j.c(edit, "editor");
        edit.putBoolean(key, value);
        edit.apply();
    }
}
