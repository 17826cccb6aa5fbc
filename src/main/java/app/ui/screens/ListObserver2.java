/*
 * Observer that copies each non-null emitted list into the owner's states by clearing then adding
 * all, so states matches the latest list; a null emission keeps the old contents.
 */
package app.ui.screens;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListObserver2<T> implements Observer {
    public ListObserver2(PermitRepresentativeFragment permitRepresentativeFragment) {
        this.owner = permitRepresentativeFragment;
    }

    @Override
    public void onChanged(Object obj) {
        List list = (List) obj;
        if (list != null) {
            this.owner.states.clear();
            this.owner.states.addAll(list);
        }
    }

    public final PermitRepresentativeFragment owner;
}
