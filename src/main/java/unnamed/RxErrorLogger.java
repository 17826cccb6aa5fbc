/*
 * Logs an RxJava error at debug level, under the tag RxErrFrom_ for the from instance (kind 0) and
 * RxErrTo_ for the to instance (kind 1).
 */
package unnamed;

import android.util.Log;

public final class RxErrorLogger<T> implements io.reactivex.functions.Consumer {
    public static final RxErrorLogger from = new RxErrorLogger<>(0);
    public static final RxErrorLogger to = new RxErrorLogger<>(1);
    public final int kind;

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0:
                // A non-Throwable value throws ClassCastException; a null value is logged as the
                // text "null".
                Log.d("RxErrFrom_", "" + (Throwable) o);
                return;
            case 1:
                Log.d("RxErrTo_", "" + (Throwable) o);
                return;
            default:
                throw null;
        }
    }

    public RxErrorLogger(int kind) {
        this.kind = kind;
    }
}
