/*
 * Singleton holding locale constants: six reflective property references, and in rtlLanguages the
 * Lazy returned for RtlLanguagesSupplier. The static block runs once, when the class is first
 * used. It passes each of the five LocaleSupplier singletons, then the RTL supplier, to w.R1.
 */
package app.locale;

import d4.v.w;

import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class Locales {

    /**
     * Each entry pairs a property name with its getter signature, in the fixed order Turkish,
     * Romanian, Polish, Hindi, Urdu, RTL. The five locale getters return Locale, and RTL's getter
     * returns a Set.
     */
    public static final KProperty[] properties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Locales.class), "Turkish", "getTurkish()Ljava/util/Locale;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Locales.class), "Romanian", "getRomanian()Ljava/util/Locale;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Locales.class), "Polish", "getPolish()Ljava/util/Locale;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Locales.class), "Hindi", "getHindi()Ljava/util/Locale;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Locales.class), "Urdu", "getUrdu()Ljava/util/Locale;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Locales.class), "RTL", "getRTL()Ljava/util/Set;"))};

    public static final Locales INSTANCE = new Locales();

    public static final Lazy<java.util.HashSet<String>> rtlLanguages;

    static {
        // The locale lazies are created but not kept
        w.R1(LocaleSupplier.turkish);
        w.R1(LocaleSupplier.romanian);
        w.R1(LocaleSupplier.polish);
        w.R1(LocaleSupplier.hindi);
        w.R1(LocaleSupplier.urdu);
        rtlLanguages = w.R1(RtlLanguagesSupplier.INSTANCE);
    }
}
