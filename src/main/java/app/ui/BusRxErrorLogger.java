package app.ui;

import io.reactivex.functions.Consumer;

/**
 * Shared stateless singleton. Every item must be a Throwable or the cast throws.
 */
public final class BusRxErrorLogger<T> implements Consumer<T> {
    public static final BusRxErrorLogger INSTANCE = new BusRxErrorLogger<>();

    @Override
    public final void accept(T error) {
        n.d.a.a.a.g0("", (Throwable) error, "RxErr_");
    }
}
