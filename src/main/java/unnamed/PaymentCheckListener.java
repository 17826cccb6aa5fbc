/*
 * Reports a click on a fine row to FineAdapter's onClickItem callback, with the row index fixed at
 * construction. Kind 1 also passes the state of the row's checkbox after the click, while kind 0
 * passes null in place of the Boolean.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import app.ui.adapter.FineAdapter;

public final class PaymentCheckListener implements View.OnClickListener {
    /**
     * Captured when the listener is made, so it is not re-read from the holder at click time.
     */
    public final int index;
    public final int kind;
    public final Object owner;

    public PaymentCheckListener(int i, int i2, Object obj) {
        this.kind = i;
        this.index = i2;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            kotlin.jvm.functions.Function2<? super Integer, ? super Boolean, kotlin.Unit> onItemClick = ((FineAdapter.FineViewHolder) this.owner).adapter.onClickItem;
            Integer valueOf = Integer.valueOf(this.index);
            CheckBox checkBox = ((FineAdapter.FineViewHolder) this.owner).binding.checkBox;
            onItemClick.invoke(valueOf, checkBox.isChecked());
            return;
        }
        ((FineAdapter.FineViewHolder) this.owner).adapter.onClickItem.invoke(Integer.valueOf(this.index), null);
    }
}
