/*
 * Click handler that sends a fixed row position, captured when the listener is made, to the
 * MobileCodeAdapter's onItemClick callback.
 */
package app.ui.adapter;

import android.view.View;

public final class MobileCodeClickListener implements View.OnClickListener {
    public final MobileCodeAdapter adapter;
    public final int position;

    public MobileCodeClickListener(MobileCodeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onItemClick.invoke(this.position);
    }
}
