/*
 * Shared RxJava error consumer that logs each throwable under the "RxErr_" tag through
 * UiHelper.logDebugThrowable and takes no other action.
 */
package app.ui.screens;

import app.ui.util.UiHelper;

public final class RxErrorLogger2<T> implements io.reactivex.functions.Consumer {
    public static final RxErrorLogger2 INSTANCE = new RxErrorLogger2<>();

    public RxErrorLogger2() {
    }

    @Override
    public void accept(Object th) {
        // The cast requires every value passed in to be a Throwable.
        UiHelper.logDebugThrowable("", (Throwable) th, "RxErr_");
    }
}
