/*
 * RxJava error consumer that writes the received Throwable to the debug log under a tag chosen by
 * mode: mode 0 logs with the tag RxErrTel and mode 1 with RxErrPass. Both shared instances hold no
 * state beyond their mode.
 */
package unnamed;

import android.util.Log;

public final class ErrorLogConsumer<T> implements io.reactivex.functions.Consumer {
    public static final ErrorLogConsumer<Throwable> passErrorLogger = new ErrorLogConsumer<>(0);
    public static final ErrorLogConsumer<Throwable> telErrorLogger = new ErrorLogConsumer<>(1);
    // Selects the log tag used for the error
    public final int mode;

    public ErrorLogConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // String concatenation turns a null Throwable into the text "null" instead of failing.
            Log.d("RxErrPass", "" + (Throwable) obj);
            return;
        }
        Log.d("RxErrTel", "" + (Throwable) obj);
    }
}
