/*
 * RxJava error consumers that write the throwable to the debug log. The two shared instances
 * differ only in tag: nameLogger uses RxErrName and passLogger uses RxErrPass.
 */
package unnamed;

import android.util.Log;

public final class ErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ErrorLogger nameLogger = new ErrorLogger(0);
    public static final ErrorLogger passLogger = new ErrorLogger(1);
    public final int kind;

    public ErrorLogger(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Throwable th) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            Log.d("RxErrPass", "" + th);
            return;
        }
        Log.d("RxErrName", "" + th);
    }
}
