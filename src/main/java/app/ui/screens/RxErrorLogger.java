/*
 * Shared Rx error consumer that passes each throwable to UiHelper.logDebugThrowable with "RxErr_"
 * as the third argument; instance is a ready-made shared object.
 */
package app.ui.screens;

import app.ui.util.UiHelper;

import io.reactivex.functions.Consumer;

public final class RxErrorLogger<T> implements Consumer<Throwable> {
    public static final RxErrorLogger instance = new RxErrorLogger<>();

    @Override
    public void accept(Throwable it) {
        UiHelper.logDebugThrowable("", it, "RxErr_");
    }

    public RxErrorLogger() {
    }
}
