package app.ui.screens;

import app.ui.util.UiHelper;

import io.reactivex.functions.Consumer;

/**
 * Shared error handler for the road complaint search box's text changes. An error is only
 * logged, under the "RxErrSearch" tag; the search stream is not restarted.
 */
public final class TextChangeCallback implements Consumer<Throwable> {
    public static final TextChangeCallback INSTANCE = new TextChangeCallback();

    private TextChangeCallback() {
    }

    @Override
    public void accept(Throwable it) {
        UiHelper.logDebugThrowable("", it, "RxErrSearch");
    }
}
