/*
 * Forwards a click to the StateOrPlateAdapter's getOnClickItem() callback with the position fixed
 * when the listener was made, and ignores the clicked view.
 */
package app.ui.adapter;

import android.view.View;

public final class PositionClickListener2 implements View.OnClickListener {
    public final StateOrPlateAdapter owner;
    public final int position;

    public PositionClickListener2(StateOrPlateAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        owner.getOnClickItem().invoke( position);
    }
}
