package l4.a.a;

import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * R8's name for anko's org.jetbrains.anko.AsyncKt (doAsync, uiThread); the code calls these
 * statically. Each hands on to the anko replacement in stubs/org/jetbrains/anko.
 */
public final class c {
    private c() {
    }

    /** doAsync$default(receiver, exceptionHandler, task, mask, null): mask bit 1 = no handler. */
    public static <T> Future<Unit> a(T receiver, Function1<? super Throwable, Unit> exceptionHandler,
                                     Function1<? super AnkoAsyncContext<T>, Unit> task, int mask) {
        return AsyncKt.doAsync(receiver, (mask & 1) != 0 ? null : exceptionHandler, task);
    }

    /** doAsync(receiver, task) with the default exception handler. */
    public static <T> Future<Unit> a(T receiver, Function1<? super AnkoAsyncContext<T>, Unit> task) {
        return AsyncKt.doAsync(receiver, null, task);
    }

    /** uiThread(AnkoAsyncContext, Function1): false when the receiver is gone. */
    public static <T> boolean c(AnkoAsyncContext<T> context, Function1<? super T, Unit> f) {
        return AsyncKt.uiThread(context, f);
    }
}
