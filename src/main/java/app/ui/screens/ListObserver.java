/*
 * Observer for lists whose onChanged does nothing; the one shared instance can serve every
 * subscriber.
 */
package app.ui.screens;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListObserver<T> implements Observer<List<?>> {
    public static final ListObserver instance = new ListObserver();

    @Override
    public final void onChanged(List<?> list) {
        // Updates are ignored.
    }
}
