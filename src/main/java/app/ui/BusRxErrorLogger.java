/*
 * RxJava error consumer that casts each received item to Throwable and logs it under the RxErr_
 * prefix; a non-Throwable item raises ClassCastException.
 */
package app.ui;

import io.reactivex.functions.Consumer;

public final class BusRxErrorLogger<T> implements Consumer<T> {
    public static final BusRxErrorLogger INSTANCE = new BusRxErrorLogger<>();

    @Override
    public final void accept(T error) {
        app.ui.util.UiHelper.logDebugThrowable("", (Throwable) error, "RxErr_");
    }
}
