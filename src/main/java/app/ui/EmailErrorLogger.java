/*
 * Shared error consumer that casts each received item to a Throwable and passes it to the debug
 * logger with the tag RxErrEmail.
 */
package app.ui;

import app.ui.util.UiHelper;

import io.reactivex.functions.Consumer;

public final class EmailErrorLogger<T> implements Consumer {
    public static final EmailErrorLogger INSTANCE = new EmailErrorLogger();

    public EmailErrorLogger() {
    }

    @Override
    public void accept(Object it) {
        UiHelper.logDebugThrowable("", (Throwable) it, "RxErrEmail");
    }
}
