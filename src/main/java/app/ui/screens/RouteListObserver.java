/*
 * Copies each non-null list a LiveData emits into both emirateStates and otherStates of
 * AddDriverFragment, replacing what they held, so afterwards both hold the same entries. A null
 * emission leaves both unchanged.
 */
package app.ui.screens;

import java.util.List;

public final class RouteListObserver<T> implements androidx.lifecycle.Observer {
    public final AddDriverFragment this$0;

    public RouteListObserver(AddDriverFragment addDriverFragment) {
        this.this$0 = addDriverFragment;
    }

    @Override
    public void onChanged(Object obj) {
        List list = (List) obj;
        if (list != null) {
            this.this$0.emirateStates.clear();
            this.this$0.emirateStates.addAll(list);
            this.this$0.otherStates.clear();
            this.this$0.otherStates.addAll(list);
        }
    }
}
