/*
 * One-argument callback for a tapped vehicle type in the taxi booking screen. If the tapped type's
 * isSelected result passes the check against false, it clears the selected flag on every type,
 * selects the tapped one, stores its vehicle id in the activity's pageNumber, refreshes the
 * vehicle list and reports the choice to the activity.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;

import com.quasarex.model.VehicleTypeModel;
import com.quasarex.view.TaxiBookingActivity;

import java.util.Iterator;
import java.util.List;

public final class VehicleTypeSelectHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    public final VehicleTypesObserver typesObserver;
    public final List vehicleTypes;

    public VehicleTypeSelectHandler(final VehicleTypesObserver vehicleTypesObserver, List list) {
        super(1);
        this.typesObserver = vehicleTypesObserver;
        this.vehicleTypes = list;
    }

    @Override
    public kotlin.Unit invoke(final Integer o) {
        invoke(((Number) o).intValue());
        return kotlin.Unit.INSTANCE;
    }

    private void invoke(int position) {
        if (p3.y.c.j.b(((VehicleTypeModel) this.vehicleTypes.get(position)).isSelected(), false)) {
            // Every flag is cleared first so that, after the set below, only the tapped type stays
            // selected.
            Iterator iterator = this.vehicleTypes.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                ((VehicleTypeModel) item).setSelected(false);
            }

            VehicleTypeModel model = (VehicleTypeModel) this.vehicleTypes.get(position);
            model.setSelected(true);
            TaxiBookingActivity activity = this.typesObserver.activity;
            // pageNumber keeps the chosen vehicle id; VehicleTypesObserver compares against it to
            // find the row to scroll to when a list arrives again.
            activity.pageNumber = model.getVehicleId();
            RecyclerView rvVehicleTypes = (RecyclerView) this.typesObserver.activity.findViewById(ResourceIds.rvVehicleTypes);
            if (rvVehicleTypes != null) {
                RecyclerView.Adapter adapter = rvVehicleTypes.getAdapter();
                if (adapter != null) {
                    // notifyDataSetChanged rebinds all rows, including the previously selected one
                    // whose flag was just cleared.
                    adapter.notifyDataSetChanged();
                }
            }

            TaxiBookingActivity.onVehicleTypeSelected(this.typesObserver.activity, model);
        }

    }
}
