/*
 * Click handler for a NOC option row. It reports the row's bind position and the opposite of the
 * model's selected flag to the adapter's onMultiSelectItem callback.
 */
package app.ui.adapter;

import android.view.View;

import com.quasarex.model.DriverVehiclePermitModel;

public final class DriverVehicleClickListener implements View.OnClickListener {
    public final NocOptionAdapter adapter;
    public final int position;
    public final DriverVehiclePermitModel model;

    public DriverVehicleClickListener(NocOptionAdapter adapter, View view, int position, DriverVehiclePermitModel model) {
        this.adapter = adapter;
        this.position = position;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // isSelected is read at tap time and the model itself is not changed here. For example, a
        // selected row reports (position, false), and the callback decides what to update.
        this.adapter.onMultiSelectItem.invoke(this.position, !this.model.isSelected());
    }
}
