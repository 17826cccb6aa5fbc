/*
 * Shared Rx error consumer that casts each received value to Throwable and passes it to
 * UiHelper.logDebugThrowable with an empty string and "RxErr_".
 */
package app.ui.screens;

import app.ui.util.UiHelper;
import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer {
    public static final ErrorLogger instance = new ErrorLogger<>();

    @Override
    public void accept(Object throwable) {
        UiHelper.logDebugThrowable("", (Throwable) throwable, "RxErr_");
    }
}
