/*
 * Forwards a click on a vehicle row to one of its VehicleAdapter's callbacks, with the holder's
 * adapter position read at click time. The kind set at construction chooses the callback, and the
 * holder is kept as an Object and cast on each click.
 */
package unnamed;

import android.view.View;

import app.ui.adapter.VehicleAdapter;

public final class HolderClickListener implements View.OnClickListener {
    public final int kind;
    public final Object monitor;

    public HolderClickListener(int i, Object obj) {
        this.kind = i;
        this.monitor = obj;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 2 call onNewPermissionClick and kind 1 calls onPermissionListClick; other
        // kinds throw NullPointerException.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw null;
                }
                VehicleAdapter.VehicleViewHolder holder = (VehicleAdapter.VehicleViewHolder) this.monitor;
                holder.adapter.onNewPermissionClick.invoke(holder.getAdapterPosition());
                return;
            }
            VehicleAdapter.VehicleViewHolder holder = (VehicleAdapter.VehicleViewHolder) this.monitor;
            holder.adapter.onPermissionListClick.invoke(holder.getAdapterPosition());
            return;
        }
        VehicleAdapter.VehicleViewHolder holder = (VehicleAdapter.VehicleViewHolder) this.monitor;
        holder.adapter.onNewPermissionClick.invoke(holder.getAdapterPosition());
    }
}
