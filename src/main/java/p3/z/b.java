/*
 * Declares a contract to write and read a value of type V for an owner object and a property
 * reference.
 */
package p3.z;

import p3.a.k;

public interface b<T, V> {
    void a(T thisRef, k<?> property, V value);

    V b(T thisRef, k<?> property);
}
