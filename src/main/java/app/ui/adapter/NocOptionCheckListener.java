/*
 * Reports a user's check of an option row to NocOptionAdapter2's onSelectedItem, using the
 * position fixed at construction; unchecks are not reported, and neither is any change made while
 * that adapter's isBinding flag is true.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.CompoundButton;

import com.quasarex.model.NocOptionModel;

public final class NocOptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NocOptionAdapter2 owner;
    public final int position;

    // Only the adapter and the position are kept; the other arguments are unused.
    public NocOptionCheckListener(NocOptionModel option, NocOptionAdapter2 owner, NocSubOptionsBinder subOptionsBinder, View view, NocOptionModel model, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!this.owner.isBinding && isChecked) {
            this.owner.onSelectedItem.invoke(this.position);
        }

    }
}
