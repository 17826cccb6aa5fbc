package p3.y.c;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty1;

/**
 * R8's name for kotlin.jvm.internal.Reflection; the code calls these statically.
 * Each member hands on to the real Reflection.
 */
public final class y {
    private y() {
    }

    /** getOrCreateKotlinClass(Class) */
    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    /** property1(PropertyReference1) */
    public static KProperty1 d(PropertyReference1 property) {
        return Reflection.property1(property);
    }
}
