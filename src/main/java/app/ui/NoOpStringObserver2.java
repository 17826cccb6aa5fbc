/*
 * Shared observer that casts each value to String and otherwise ignores it.
 */
package app.ui;

public final class NoOpStringObserver2<T> implements androidx.lifecycle.Observer<T> {
    public static final NoOpStringObserver2 instance = new NoOpStringObserver2<>();

    @Override
    public void onChanged(T t) {
        String str = (String) t;
    }
}
