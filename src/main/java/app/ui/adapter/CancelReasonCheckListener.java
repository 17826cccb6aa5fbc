/*
 * Forwards a user's check of a cancel-reason row to the adapter's onSelectedItem, using the
 * position captured at bind time, and ignores unchecks and any change made while the adapter is
 * binding.
 */
package app.ui.adapter;

import android.widget.CompoundButton;

public final class CancelReasonCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CancelReasonAdapter owner;
    public final int position;

    public CancelReasonCheckListener(CancelReasonAdapter owner, int position) {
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
