/*
 * When run, looks up the ExpansionLayout inside the held view and expands it, passing true; the
 * lookup happens at run time, not at construction.
 */
package app.ui.adapter;

import android.view.View;

import app.ResourceIds;
import com.github.florent37.expansionpanel.ExpansionLayout;

public final class ExpandPanelRunnable implements Runnable {
    public final View view;

    public ExpandPanelRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ((ExpansionLayout) this.view.findViewById(ResourceIds.expansionLayout)).expand(true);
    }
}
