/*
 * Boolean observer that does nothing on change; reuse the shared INSTANCE rather than creating new
 * ones.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class BooleanNoOpObserver<T> implements Observer<Boolean> {
    public static final BooleanNoOpObserver INSTANCE = new BooleanNoOpObserver<>();

    @Override
    public final void onChanged(Boolean bool) {
    }
}
