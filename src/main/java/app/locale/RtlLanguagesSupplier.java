/*
 * Each invoke makes a new HashSet sized through w.b2 and hands it, with twelve language codes, to
 * w.j3.
 */
package app.locale;

import d4.v.w;

import java.util.HashSet;

import p3.y.c.j;
import kotlin.jvm.internal.Lambda;

public final class RtlLanguagesSupplier extends Lambda<HashSet<String>> implements kotlin.jvm.functions.Function0<HashSet<String>> {

    public static final RtlLanguagesSupplier INSTANCE = new RtlLanguagesSupplier();

    public RtlLanguagesSupplier() {
        super(0);
    }

    @Override
    public HashSet<String> invoke() {
        // Both "he" and "iw" are listed, and both "yi" and "ji", because java.util.Locale has
        // reported Hebrew and Yiddish under the older codes.
        String[] languages = {"ar", "dv", "fa", "ha", "he", "iw", "ji", "ps", "sd", "ug", "ur", "yi"};
        j.f(languages, "elements");
        HashSet<String> set = new HashSet<>(w.b2(12));
        w.j3(languages, set);
        return set;
    }
}
