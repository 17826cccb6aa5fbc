/*
 * Forwards a click on a driver-permit row to one of its adapter's callbacks. It passes the row's
 * adapter position as read at click time, so the position reflects moves made since binding. The
 * kind given at construction picks the callback, and the holder is stored as a plain Object and
 * cast on each click.
 */
package unnamed;

import android.view.View;

import app.ui.adapter.DriverPermitAdapter;

public final class AdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object monitor;

    public AdapterClickListener(int i, Object obj) {
        this.kind = i;
        this.monitor = obj;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 2 invoke newPermissionClick and kind 1 invokes permissionListClick; any
        // other kind throws a NullPointerException.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw null;
                }
                DriverPermitAdapter.DriverPermitViewHolder holder = (DriverPermitAdapter.DriverPermitViewHolder) this.monitor;
                holder.adapter.newPermissionClick.invoke(holder.getAdapterPosition());
                return;
            }
            DriverPermitAdapter.DriverPermitViewHolder holder = (DriverPermitAdapter.DriverPermitViewHolder) this.monitor;
            holder.adapter.permissionListClick.invoke(holder.getAdapterPosition());
            return;
        }
        DriverPermitAdapter.DriverPermitViewHolder holder = (DriverPermitAdapter.DriverPermitViewHolder) this.monitor;
        holder.adapter.newPermissionClick.invoke(holder.getAdapterPosition());
    }
}
