package app.ui;

import f4.a.h.b;

import app.ui.util.UiHelper;

/**
 * Shared error callback for search streams. It logs the throwable with the RxErrSearch_ label.
 */
public final class SearchErrorLogger<T> implements b {

    public static final SearchErrorLogger INSTANCE = new SearchErrorLogger<>();

    @Override
    public final void a(Object error) {
        UiHelper.logDebugThrowable("", (Throwable) error, "RxErrSearch_");
    }
}
