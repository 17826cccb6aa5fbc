package app.ui;

import app.ui.util.UiHelper;

import f4.a.h.b;

/**
 * Shared error handler. It logs a Throwable under the "RxErrEmail" tag.
 */
public final class EmailErrorLogger<T> implements b {
    public static final EmailErrorLogger INSTANCE = new EmailErrorLogger();

    public EmailErrorLogger() {
    }

    @Override
    public void a(Object it) {
        UiHelper.logDebugThrowable("", (Throwable) it, "RxErrEmail");
    }
}
