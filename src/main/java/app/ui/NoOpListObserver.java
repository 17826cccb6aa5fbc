/*
 * Shared observer that casts each value to List and otherwise ignores it.
 */
package app.ui;

import java.util.List;

public final class NoOpListObserver<T> implements androidx.lifecycle.Observer<T> {
    public static final NoOpListObserver instance = new NoOpListObserver<>();

    @Override
    public void onChanged(T t) {
        List list = (List) t;
    }
}
