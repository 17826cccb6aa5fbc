/*
 * Rx error consumer that casts each item to Throwable and logs it with the RxErr_ prefix.
 */
package app.ui;

import io.reactivex.functions.Consumer;

public final class RxErrorLogger<T> implements Consumer<T> {
    public static final RxErrorLogger INSTANCE = new RxErrorLogger<>();

    @Override
    public final void accept(T item) {
        app.ui.util.UiHelper.logDebugThrowable("", (Throwable) item, "RxErr_");
    }
}
