package unnamed;

import app.ui.adapter.MyRequestAdapter;

/**
 * This runs for a MyRequestAdapter row. Kind 0 expands its panel, kind 1 collapses it, and
 * other kinds throw.
 */
public final class ClickRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        int n = this.kind;
        if (n != 0) {
            if (n != 1) {
                throw null;
            }
            ((MyRequestAdapter.MyRequestViewHolder)this.target).binding.expansionLayout.collapse(true);
            return;
        }
        ((MyRequestAdapter.MyRequestViewHolder)this.target).binding.expansionLayout.expand(true);
    }

    public ClickRunnable(int n, Object object) {
        this.kind = n;
        this.target = object;
    }
}
