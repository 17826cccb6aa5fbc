/*
 * Holds one value of type V behind the read/write contract of b: the getter returns field a and
 * the setter replaces it. Before replacing, the setter casts this object to p3.a.a.a.g1.h.k and
 * throws IllegalStateException when that object's c.a_4 flag is set, so the setter works only on
 * instances of that type.
 */
package p3.z;

import p3.a.k;
import p3.y.c.j;

public abstract class a<V> implements b<Object, V> {
    /**
     * Starts as the constructor argument and is public, so code can assign it directly, skipping
     * the read-only check.
     */
    public V a;

    public a(V initialValue) {
        a = initialValue;
    }

    @Override
    public void a(Object thisRef, k<?> property, V value) {
        j.f(property, "property");
        p3.a.a.a.g1.h.k options = (p3.a.a.a.g1.h.k) this;
        j.g(property, "property");
        // writes are rejected once the owning options are frozen
        if (options.c.a_4) {
            throw new IllegalStateException("Cannot modify readonly DescriptorRendererOptions");
        }
        a = value;
        j.f(property, "property");
    }

    @Override
    public V b(Object thisRef, k<?> property) {
        j.f(property, "property");
        return a;
    }
}
