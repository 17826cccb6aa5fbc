/*
 * Forwards a tap on a submenu row to the NavSubMenuAdapter's onClickItem callback with the
 * position fixed when the row was bound.
 */
package app.ui.adapter;

import android.view.View;

public final class NavSubMenuClickListener implements View.OnClickListener {
    public final NavSubMenuAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        this.adapter.onClickItem.invoke(this.position);
    }

    public NavSubMenuClickListener(NavSubMenuAdapter navSubMenuAdapter, int i) {
        this.adapter = navSubMenuAdapter;
        this.position = i;
    }
}
