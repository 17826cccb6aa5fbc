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
    public Function1<? super Integer, Unit> onNewPermissionClick;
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
        rowBinding.setVehicle(model);
        ((MyButtonRegular)
                holder.binding.d.findViewById(ResourceIds.btnNewPermission)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                onNewPermissionClick.invoke(holder.getAdapterPosition());
            }
        }));
        ((MyButtonRegular)
                holder.binding.d.findViewById(ResourceIds.btnPermissionList)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                onPermissionListClick.invoke(holder.getAdapterPosition());
            }
        }));
        holder.binding.itemLayout.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                onPermissionListClick.invoke(holder.getAdapterPosition());
            }
        }));
        holder.binding.d();
    }

    @Override
    public VehicleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VehicleInformationBinding binding = VehicleInformationBinding.inflate(LayoutInflater.from(activity), parent, false);
        return new VehicleViewHolder(binding);
    }

    public final class VehicleViewHolder extends RecyclerView.ViewHolder {
        public final VehicleInformationBinding binding;

        public VehicleViewHolder(VehicleInformationBinding binding) {
            super(binding.d);
            this.binding = binding;
            try {
                d4.v.w.Q2(activity, binding.txtPlateCodeTitle, R.string.fine_enquiry_plate_code);
                d4.v.w.Q2(activity, binding.txtPlateNoTitle, R.string.fine_enquiry_plate_number);
                d4.v.w.Q2(activity, binding.txtPlateIssueTitle, R.string.plate_issue_place);
                d4.v.w.Q2(activity, binding.txtPlateCategoryTitle, R.string.plate_category);
                d4.v.w.Q2(activity, binding.txtVehicleMakeTitle, R.string.vehicle_make);
                d4.v.w.Q2(activity, binding.txtVehicleModelTitle, R.string.vehicle_model);
                d4.v.w.Q2(activity, binding.txtSeatsTitle, R.string.no_seats_passengers);
                d4.v.w.Q2(activity, binding.txtCreatedOnTitle, R.string.created_date);
                d4.v.w.Q2(activity, binding.txtVehicleExpiryTitle, R.string.vehicle_expiry_date);
            } catch (Exception e) {
            }
        }
    }
}
