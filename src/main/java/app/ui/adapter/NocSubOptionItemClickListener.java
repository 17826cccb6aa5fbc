package app.ui.adapter;

import android.view.View;

/**
 * Sends the position fixed at construction to the adapter's onClickItem, with no selection flag.
 */
public final class NocSubOptionItemClickListener implements View.OnClickListener {
    public final NocOptionAdapter3 adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        this.adapter.onClickItem.invoke(Integer.valueOf(this.position));
    }

    public NocSubOptionItemClickListener(NocOptionAdapter3 nocOptionAdapter3, int i) {
        this.adapter = nocOptionAdapter3;
        this.position = i;
    }
}
