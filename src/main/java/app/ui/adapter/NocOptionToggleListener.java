/*
 * On click, asks NocOptionAdapter2's onMultiSelectItem to set the row at the stored position to
 * the opposite of the model's current selected flag.
 */
package app.ui.adapter;

import android.view.View;

import com.quasarex.model.NocOptionModel;

public final class NocOptionToggleListener implements View.OnClickListener {
    public final NocOptionAdapter2 owner;
    public final NocOptionModel model;
    public final int position;


    public NocOptionToggleListener(NocOptionAdapter2 owner, NocSubOptionsBinder holderBinder, View view, NocOptionModel model, int position) {
        this.owner = owner;
        this.model = model;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // The model's flag is not changed here; only the requested value is passed on.
        this.owner.onMultiSelectItem.invoke(this.position, !this.model.isSelected());
    }
}
