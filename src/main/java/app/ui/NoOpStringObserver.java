/*
 * String observer that ignores every change; shared through its single INSTANCE.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class NoOpStringObserver<T> implements Observer<String> {
    public static final NoOpStringObserver INSTANCE = new NoOpStringObserver<>();

    @Override
    public final void onChanged(String str) {
    }
}
