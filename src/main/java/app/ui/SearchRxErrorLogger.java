/*
 * Rx error consumer that casts each item to Throwable and logs it with the RxErrSearch_ prefix;
 * one shared INSTANCE.
 */
package app.ui;

import io.reactivex.functions.Consumer;

public final class SearchRxErrorLogger<T> implements Consumer<T> {
    public static final SearchRxErrorLogger INSTANCE = new SearchRxErrorLogger<>();

    @Override
    public final void accept(T error) {
        app.ui.util.UiHelper.logDebugThrowable("", (Throwable) error, "RxErrSearch_");
    }
}
