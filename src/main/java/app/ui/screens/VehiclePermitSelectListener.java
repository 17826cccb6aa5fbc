/*
 * Check-state handler for the vehicle permit options on the add-driver screen, called with a row
 * position and its new selected state. It writes that state onto the DriverVehiclePermitModel at
 * that position in the shared list, then refreshes the whole rvVehiclePermitDriverOptions adapter.
 * Other rows keep their own state, so several permits can be selected at once.
 */
package app.ui.screens;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.model.DriverVehiclePermitModel;

import java.util.ArrayList;

import app.ResourceIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class VehiclePermitSelectListener extends Lambda<Unit> implements Function2<Integer, Boolean, Unit> {
    public final DriverOptionsObserver owner;
    public final ArrayList vehiclePermits;

    @Override
    public Unit invoke(Integer position, Boolean selected) {
        int intValue = ((Number) position).intValue();
        ((DriverVehiclePermitModel) vehiclePermits.get(intValue)).setSelected(((Boolean) selected).booleanValue());
        // The list is looked up anew under the AddDriverFragment held by the owning
        // DriverOptionsObserver. With no adapter attached, the model still changes but nothing
        // redraws.
        View rootViewOrThrow = AddDriverFragment.getRootViewOrThrow(owner.this$0);
        RecyclerView recyclerView = (RecyclerView) rootViewOrThrow.findViewById(ResourceIds.rvVehiclePermitDriverOptions);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }

    public VehiclePermitSelectListener(DriverOptionsObserver driverOptionsObserver, ArrayList arrayList) {
        super(2);
        this.owner = driverOptionsObserver;
        this.vehiclePermits = arrayList;
    }
}
