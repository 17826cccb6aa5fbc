/*
 * Lists permission records through data binding. When a holder is created, it makes five w.Q2
 * calls, each pairing the activity with a title view and a string resource. Each bind then only
 * hands the record to the binding and flushes it.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PermissionItemBinding;

import com.quasarex.R;
import com.quasarex.model.PermissionListModel;

import d4.v.w;

import java.util.ArrayList;

public final class PermissionListAdapter extends RecyclerView.Adapter<PermissionListAdapter.PermissionViewHolder> {
    public Activity activity;
    public ArrayList<PermissionListModel> permissionModels;

    public final class PermissionViewHolder extends RecyclerView.ViewHolder {
        public final PermissionItemBinding binding;

        public PermissionViewHolder(PermissionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            try {
                // These calls run once per holder, not on each bind. An exception in any of them
                // skips the rest and is swallowed, so the holder is still created.
                w.Q2(PermissionListAdapter.this.activity, binding.requestNoTitle, R.string.request_no);
                w.Q2(PermissionListAdapter.this.activity, this.binding.permitNoTitle, R.string.permit_no);
                w.Q2(PermissionListAdapter.this.activity, this.binding.statusTitle, R.string.status);
                w.Q2(PermissionListAdapter.this.activity, this.binding.creationDateTitle, R.string.created_date);
                w.Q2(PermissionListAdapter.this.activity, this.binding.expiryDateTitle, R.string.expiry_date);
            } catch (Exception e) {
            }
        }
    }

    public PermissionListAdapter(Activity activity, ArrayList<PermissionListModel> arrayList) {
        this.activity = activity;
        this.permissionModels = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.permissionModels.size();
    }

    @Override
    public void onBindViewHolder(PermissionViewHolder holder, int i) {
        PermissionListModel permissionListModel = this.permissionModels.get(i);
        // The layout's binding expressions fill the row from the record, and
        // executePendingBindings applies them at once so a recycled row shows the new record
        // before it is drawn.
        holder.binding.setPermission(permissionListModel);
        holder.binding.executePendingBindings();
    }

    @Override
    public PermissionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated detached from the parent; RecyclerView attaches it.
        PermissionItemBinding inflate = PermissionItemBinding.inflate(LayoutInflater.from(this.activity), viewGroup, false);
        return new PermissionViewHolder(inflate);
    }
}
