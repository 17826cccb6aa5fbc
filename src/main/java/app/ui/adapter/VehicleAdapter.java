/*
 * Binds vehicle records into data-bound rows, each with a new-permission button and a
 * permission-list button. Both buttons and the row's root layout report the holder's adapter
 * position at tap time. The root layout goes to the same permission-list callback as its button.
 * Holders set their nine field titles once, at creation, from string resources for the plate,
 * vehicle and date fields.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.databinding.VehicleInformationBinding;
import com.quasarex.R;
import com.quasarex.model.VehicleInformationModel;
import com.quasarex.view.customViews.MyButtonRegular;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VehicleAdapter extends RecyclerView.Adapter<VehicleAdapter.VehicleViewHolder> {
    public ArrayList<VehicleInformationModel> items;
    public Activity activity;
    /**
     * Gets the tapped row's position for the new-permission button.
     */
    public Function1<? super Integer, Unit> onNewPermissionClick;
    /**
     * Shared by the permission-list button and the row's root layout.
     */
    public Function1<? super Integer, Unit> onPermissionListClick;

    public VehicleAdapter(Activity act,
                          ArrayList<VehicleInformationModel> arrayModel,
                          Function1<? super Integer, Unit> onClickNewPermission,
                          Function1<? super Integer, Unit> onPermissionListClicked) {
        super();
        this.activity = act;
        this.items = arrayModel;
        this.onNewPermissionClick = onClickNewPermission;
        this.onPermissionListClick = onPermissionListClicked;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VehicleViewHolder holder, int position) {
        Object item = items.get(position);
        final VehicleInformationModel model = (VehicleInformationModel) item;
        VehicleInformationBinding rowBinding = holder.binding;
        // Setting the model on every bind replaces the previous vehicle's fields when a holder is
        // recycled.
        rowBinding.setVehicleInfo(model);
        ((MyButtonRegular)
                holder.binding.getRoot().findViewById(ResourceIds.btnNewPermission)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                // The position is read when tapped, not captured at bind; it is
                // RecyclerView.NO_POSITION (-1) if the row was removed before the tap.
                onNewPermissionClick.invoke(holder.getAdapterPosition());
            }
        }));
        ((MyButtonRegular)
                holder.binding.getRoot().findViewById(ResourceIds.btnPermissionList)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                onPermissionListClick.invoke(holder.getAdapterPosition());
            }
        }));
        holder.binding.rootLayout.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                // Tapping anywhere on the root layout gives the same callback and position as the
                // permission-list button.
                onPermissionListClick.invoke(holder.getAdapterPosition());
            }
        }));
        // Applies the binding at once, so the row is measured with this vehicle's data rather than
        // on a later frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public VehicleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VehicleInformationBinding binding = VehicleInformationBinding.inflate(LayoutInflater.from(activity), parent, false);
        return new VehicleViewHolder(binding);
    }

    public final class VehicleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so each bind can set the model and reach the buttons and root layout.
         */
        public final VehicleInformationBinding binding;

        public VehicleViewHolder(VehicleInformationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // All nine calls share one try: if one throws, the titles after it are not set here,
            // the exception is dropped and the holder is still created.
            try {
                d4.v.w.Q2(activity, binding.textView5, R.string.fine_enquiry_plate_code);
                d4.v.w.Q2(activity, binding.textView9, R.string.fine_enquiry_plate_number);
                d4.v.w.Q2(activity, binding.textView7, R.string.plate_issue_place);
                d4.v.w.Q2(activity, binding.textView3, R.string.plate_category);
                d4.v.w.Q2(activity, binding.textView15, R.string.vehicle_make);
                d4.v.w.Q2(activity, binding.textView17, R.string.vehicle_model);
                d4.v.w.Q2(activity, binding.textView11, R.string.no_seats_passengers);
                d4.v.w.Q2(activity, binding.textView1, R.string.created_date);
                d4.v.w.Q2(activity, binding.textView13, R.string.vehicle_expiry_date);
            } catch (Exception e) {
            }
        }
    }
}
