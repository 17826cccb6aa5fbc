package p3.c0;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * R8's name for kotlin.text.StringsKt; the code calls these statically.
 * The members that take a mask are the stdlib's {@code $default} forms with the trailing
 * marker argument that R8 dropped. Java cannot call the synthetic {@code $default} methods, so
 * each applies the defaults its mask asks for (bit 1 = first parameter after the receiver,
 * bit 2 = the second, bit 4 = the third) and hands on to the real StringsKt function.
 */
public final class i {
    private i() {
    }

    /** trim(CharSequence) */
    public static CharSequence S(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** replace$default(String, String, String, boolean, int, Object) */
    public static String y(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    /** replace(String, String, String, boolean) */
    public static String w(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** contains$default(CharSequence, CharSequence, boolean, int, Object) */
    public static boolean d(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    /** contains(CharSequence, CharSequence, boolean) */
    public static boolean b(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** split$default(CharSequence, String[], boolean, int, int, Object) */
    public static List<String> B(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    /** startsWith$default(String, String, boolean, int, Object) */
    public static boolean G(String text, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    /** endsWith(String, String, boolean) */
    public static boolean e(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** equals(String, String, boolean) */
    public static boolean g(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    /** indexOf$default(CharSequence, String, int, boolean, int, Object) */
    public static int m(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /**
     * capitalize(String): the first character in upper case, the rest unchanged. The stdlib's
     * capitalize is deprecated (hidden from Kotlin callers in 2.x), so its body is written out
     * here with the same rule: only a lower-case first character changes, using the default
     * locale.
     */
    public static String a(String text) {
        if (text.length() > 0 && Character.isLowerCase(text.charAt(0))) {
            return text.substring(0, 1).toUpperCase(java.util.Locale.getDefault()) + text.substring(1);
        }
        return text;
    }
}
