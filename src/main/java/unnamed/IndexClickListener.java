/*
 * Click listener for a ContactUsAdapter row: mode 0 passes the row's position to onClickCall and
 * mode 1 passes it to onClickLocation; any other mode throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.ui.adapter.ContactUsAdapter;

public final class IndexClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers this instance runs
    public final int mode;
    /**
     * Fixed at construction, unlike a position read from the view holder at click time.
     */
    public final int position;
    public final Object owner;

    public IndexClickListener(int mode, int position, Object owner) {
        this.mode = mode;
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((ContactUsAdapter) this.owner).onClickLocation.invoke(this.position);
            return;
        }
        ((ContactUsAdapter) this.owner).onClickCall.invoke(this.position);
    }
}
