/*
 * LiveData observer that calls fetchNocOptions on the NocInputFragment only when the emitted value
 * is Boolean true; null and false are ignored.
 */
package app.ui.screens;

import androidx.lifecycle.Observer;

public final class TriggerOnTrueObserver<T> implements Observer<T> {
    public final NocInputFragment target;

    public TriggerOnTrueObserver(NocInputFragment reloadNocOptions) {
        this.target = reloadNocOptions;
    }

    @Override
    public final void onChanged(T t) {
        Boolean b = (Boolean) t;
        if (b != null ? b.booleanValue() : false) {
            this.target.fetchNocOptions();
        }
    }
}
