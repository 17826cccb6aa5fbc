package app.ui;

import io.reactivex.functions.Consumer;

public final class SearchRxErrorLogger<T> implements Consumer<T> {
    public static final SearchRxErrorLogger INSTANCE = new SearchRxErrorLogger<>();

    @Override
    public final void accept(T error) {
        n.d.a.a.a.g0("", (Throwable) error, "RxErrSearch_");
    }
}
