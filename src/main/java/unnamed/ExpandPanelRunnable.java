package unnamed;

import android.view.View;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.quasarex.R;

/**
 * Mode 1 collapses and mode 0 expands the expansionLayout inside view. The view must
 * contain that id, or the call throws a NullPointerException.
 */
public final class ExpandPanelRunnable implements Runnable {
    // Selects which of the merged actions this instance runs
    public final int mode;
    public final Object view;

    public ExpandPanelRunnable(int mode, Object view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                ((ExpansionLayout) ((View) this.view).findViewById(R.id.expansionLayout)).collapse(true);
                return;
            } else {
                throw null;
            }
        }
        ((ExpansionLayout) ((View) this.view).findViewById(R.id.expansionLayout)).expand(true);
    }
}
