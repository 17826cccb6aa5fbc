/*
 * Click listener that reports a fixed row position to a NavDrawerAdapter by invoking its
 * onClickItem callback with that position boxed as an Integer. Type codes 0 and 1 do exactly the
 * same; any other code throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.ui.adapter.NavDrawerAdapter;

public final class IndexedClickListener implements View.OnClickListener {
    public final int type;
    public final int position;
    public final Object target;

    public IndexedClickListener(int i, int i2, Object obj) {
        this.type = i;
        this.position = i2;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                ((NavDrawerAdapter) this.target).onClickItem.invoke(Integer.valueOf(this.position));
                return;
            }
            throw null;
        }
        ((NavDrawerAdapter) this.target).onClickItem.invoke(Integer.valueOf(this.position));
    }
}
