/*
 * Shared Rx error consumer that logs each search error through UiHelper with the RxErrSearch_ tag
 * and an empty message; the item is cast to Throwable.
 */
package app.ui;

import io.reactivex.functions.Consumer;

import app.ui.util.UiHelper;

public final class SearchErrorLogger<T> implements Consumer {

    public static final SearchErrorLogger INSTANCE = new SearchErrorLogger<>();

    @Override
    public final void accept(Object error) {
        UiHelper.logDebugThrowable("", (Throwable) error, "RxErrSearch_");
    }
}
