package app.ui;

import app.ui.util.UiHelper;

import f4.a.h.b;

/**
 * Shared error handler. It logs a Throwable under the "RxErrTel" tag.
 */
public final class ErrorLogTelObserver<T> implements b {
    public static final ErrorLogTelObserver INSTANCE = new ErrorLogTelObserver();

    public ErrorLogTelObserver() {
    }

    @Override
    public void a(Object it) {
        // The cast throws for anything that is not a Throwable.
        UiHelper.logDebugThrowable("", (Throwable) it, "RxErrTel");
    }
}
