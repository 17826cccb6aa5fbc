/*
 * Constructing one only passes the default locale, with a label, to j.c.
 */
package app.locale;

import java.util.Locale;

import p3.y.c.j;

public final class LocaleDefaults {

    public LocaleDefaults() {
        j.c(Locale.getDefault(), "Locale.getDefault()");
    }
}
