package p3.y.c;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8's name for kotlin.jvm.internal.Intrinsics; the code calls these statically.
 * Each member hands on to the real Intrinsics of kotlin-stdlib.
 */
public final class j {
    private j() {
    }

    /** checkExpressionValueIsNotNull(Object, String) */
    public static void c(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    /** checkNotNullExpressionValue(Object, String) */
    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullParameter(Object, String) */
    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** checkParameterIsNotNull(Object, String) */
    public static void g(Object value, String paramName) {
        Intrinsics.checkParameterIsNotNull(value, paramName);
    }

    /** throwUninitializedPropertyAccessException(String) */
    public static void m(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** throwNpe() */
    public static void l() {
        Intrinsics.throwNpe();
    }

    /** areEqual(Object, Object) */
    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** areEqual(Double, Double) */
    public static boolean b(Double first, Double second) {
        return Intrinsics.areEqual(first, second);
    }

    /** areEqual(Double, Double) */
    public static boolean a(Double first, Double second) {
        return Intrinsics.areEqual(first, second);
    }
}
