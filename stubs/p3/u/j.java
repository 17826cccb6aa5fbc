package p3.u;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * R8's name for kotlin.collections.CollectionsKt; the code calls these statically.
 * Each member hands on to the real CollectionsKt.
 */
public final class j {
    private j() {
    }

    /** firstOrNull(List) */
    public static <T> T m(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** lastOrNull(List) */
    public static <T> T v(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    /**
     * take(Iterable, int). The callers cast the result to ArrayList, while the stdlib may hand
     * back a read-only singleton or empty list for short results, so the elements are returned
     * in an ArrayList.
     */
    public static <T> List<T> H(Iterable<? extends T> iterable, int n) {
        return new ArrayList<T>(CollectionsKt.take(iterable, n));
    }
}
