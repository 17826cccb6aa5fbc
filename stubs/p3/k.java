package p3;

import kotlin.Result;

/**
 * R8's name for kotlin.Result; the code calls only Result.exceptionOrNull on a boxed result
 * value, statically. Java cannot name exceptionOrNull-impl, so its body is written here: a
 * failed Result holds a kotlin.Result.Failure, whose exception is returned; any other value
 * is a success and gives null.
 */
public final class k {
    private k() {
    }

    /** Result.exceptionOrNull-impl(Object) */
    public static Throwable a(Object result) {
        if (result instanceof Result.Failure) {
            return ((Result.Failure) result).exception;
        }
        return null;
    }
}
