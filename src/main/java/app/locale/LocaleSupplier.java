/*
 * Supplies a fixed Locale chosen by index, as a Kotlin function that takes no arguments. Five
 * shared instances cover indexes 0 to 4, and each invoke builds a new Locale.
 */
package app.locale;

import java.util.Locale;

import kotlin.jvm.internal.Lambda;

public final class LocaleSupplier extends Lambda<Locale> implements kotlin.jvm.functions.Function0<Locale> {

    public static final LocaleSupplier hindi = new LocaleSupplier(0);
    public static final LocaleSupplier polish = new LocaleSupplier(1);
    public static final LocaleSupplier romanian = new LocaleSupplier(2);
    public static final LocaleSupplier turkish = new LocaleSupplier(3);
    public static final LocaleSupplier urdu = new LocaleSupplier(4);

    public final int index;

    public LocaleSupplier(int i) {
        // Zero is the function's arity, since invoke takes no arguments.
        super(0);
        this.index = i;
    }

    @Override
    public final Locale invoke() {
        switch (this.index) {
            case 0: {
                return new Locale("hi", "IN");
            }
            case 1: {
                return new Locale("pl", "PL");
            }
            case 2: {
                return new Locale("ro", "RO");
            }
            case 3: {
                return new Locale("tr", "TR");
            }
            case 4: {
                return new Locale("ur", "IN");
            }
            default: {
                // An index outside 0 to 4 ends in a NullPointerException, because throwing null
                // throws one.
                throw null;
            }
        }
    }
}
