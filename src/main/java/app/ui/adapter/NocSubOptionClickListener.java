/*
 * On a click, calls the NocSubOptionAdapter's onMultiSelect with the stored position and the
 * opposite of the model's selection. The selection is read at click time, so a selected row asks
 * to be deselected and an unselected row asks to be selected. The view passed to the constructor
 * is not kept.
 */
package app.ui.adapter;

import android.view.View;

import com.quasarex.model.NocSubOptionModel;

public final class NocSubOptionClickListener implements View.OnClickListener {
    public final NocSubOptionAdapter owner;
    public final int position;
    public final NocSubOptionModel model;

    public NocSubOptionClickListener(NocSubOptionAdapter owner, View v, int position, NocSubOptionModel item) {
        this.owner = owner;
        this.position = position;
        this.model = item;
    }

    @Override
    public final void onClick(View it) {
        owner.onMultiSelect.invoke(position, !model.isSelected());
    }
}
