/*
 * Fills AddDriverFragment's rvVehiclePermitDriverOptions recycler view with a NocOptionAdapter
 * built from each non-null list a LiveData emits, replacing any earlier adapter. Selections go to
 * a VehiclePermitSelectListener that holds this observer and the same list.
 */
package app.ui.screens;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ui.adapter.NocOptionAdapter;

import java.util.ArrayList;
import java.util.List;

public final class DriverOptionsObserver implements androidx.lifecycle.Observer {
    public final AddDriverFragment this$0;

    public DriverOptionsObserver(AddDriverFragment addDriverFragment) {
        this.this$0 = addDriverFragment;
    }

    @Override
    public void onChanged(Object obj) {
        List list = (List) obj;
        if (list != null) {
            // The emitted value must be an ArrayList or the cast throws. The adapter and the
            // listener share this one list instance.
            ArrayList arrayList = (ArrayList) list;
            NocOptionAdapter nocOptionAdapter = new NocOptionAdapter(AddDriverFragment.getActivityOrThrow(this.this$0), arrayList, new VehiclePermitSelectListener(this, arrayList));
            RecyclerView recyclerView = (RecyclerView) AddDriverFragment.getRootViewOrThrow(this.this$0).findViewById(ResourceIds.rvVehiclePermitDriverOptions);
            p3.y.c.j.c(recyclerView, "vi.rvVehiclePermitDriverOptions");
            recyclerView.setAdapter(nocOptionAdapter);
        }
    }
}
