/*
 * Shared Rx error consumer that passes each throwable to UiHelper.logDebugThrowable with
 * "RxErrTel" as the third argument; instance is a ready-made shared object.
 */
package app.ui.screens;

import app.ui.util.UiHelper;

import io.reactivex.functions.Consumer;

public final class TelRxErrorLogger<T> implements Consumer<Throwable> {
    public static final TelRxErrorLogger instance = new TelRxErrorLogger<>();

    @Override
    public void accept(Throwable it) {
        UiHelper.logDebugThrowable("", it, "RxErrTel");
    }

    public TelRxErrorLogger() {
    }
}
