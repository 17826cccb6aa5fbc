/*
 * Shared error consumer that casts each received item to a Throwable and passes it to the debug
 * logger with the tag RxErrTel.
 */
package app.ui;

import app.ui.util.UiHelper;

import io.reactivex.functions.Consumer;

public final class ErrorLogTelObserver<T> implements Consumer {
    public static final ErrorLogTelObserver INSTANCE = new ErrorLogTelObserver();

    public ErrorLogTelObserver() {
    }

    @Override
    public void accept(Object it) {
        UiHelper.logDebugThrowable("", (Throwable) it, "RxErrTel");
    }
}
