/*
 * Shows a list of DriverInformationModel entries in data-bound rows. Each row holder sets its five
 * title labels once, when it is created, using the adapter's activity. On every bind, setModel
 * hands the model to the binding and attaches three click listeners: one for the new-permission
 * button, one for the permission-list button and one for the whole row. Every row uses a single
 * layout, so the view type argument is ignored.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.databinding.DriverInfoBaseBinding;
import com.quasarex.R;
import com.quasarex.model.DriverInformationModel;
import com.quasarex.view.customViews.MyButtonRegular;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

public final class DriverPermitAdapter extends RecyclerView.Adapter {
    public ArrayList<DriverInformationModel> driverModels;
    public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> newPermissionClick;
    public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> permissionListClick;
    public Activity activity;

    public DriverPermitAdapter(Activity activity, ArrayList<DriverInformationModel> arrayList,
            kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> newPermissionClick,
            kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> permissionListCick) {
        this.activity = activity;
        this.driverModels = arrayList;
        this.newPermissionClick = newPermissionClick;
        this.permissionListClick = permissionListCick;
    }

    @Override
    public int getItemCount() {
        return this.driverModels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder d, int i) {
        DriverPermitViewHolder driverPermitViewHolder = (DriverPermitViewHolder)d;
        // The position indexes driverModels directly, so the list must not change without the
        // adapter being notified.
        Object obj = this.driverModels.get(i);
        driverPermitViewHolder.setModel((DriverInformationModel)obj);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // The activity is the inflater's context, so rows take the activity's theme. Passing false
        // leaves attaching the row to RecyclerView.
        Context context = this.activity;
        DriverInfoBaseBinding driverInfoBaseBinding = DriverInfoBaseBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new DriverPermitViewHolder(driverInfoBaseBinding);
    }

    public final class DriverPermitViewHolder extends RecyclerView.ViewHolder {
        public final DriverInfoBaseBinding binding;
        // the adapter that created this holder, read by the row's click listener
        public final DriverPermitAdapter adapter = DriverPermitAdapter.this;

        public DriverPermitViewHolder(DriverInfoBaseBinding driverInfoBaseBinding) {
            super(driverInfoBaseBinding.getRoot());
            this.binding = driverInfoBaseBinding;
            // The title labels don't depend on the model, so they are set once per holder here
            // rather than on every bind. Any exception is caught and ignored: the titles after the
            // failing call stay unset, but the holder is still built.
            try {
                Activity act = DriverPermitAdapter.this.activity;
                MyTextViewRegular myTextViewRegular = driverInfoBaseBinding.driverNameTitle;
                d4.v.w.Q2(act, myTextViewRegular, R.string.driver_name);
                act = DriverPermitAdapter.this.activity;
                myTextViewRegular = driverInfoBaseBinding.licenseNoTitle;
                d4.v.w.Q2(act, myTextViewRegular, R.string.license_no);
                act = DriverPermitAdapter.this.activity;
                myTextViewRegular = driverInfoBaseBinding.licenseIssuedTitle;
                d4.v.w.Q2(act, myTextViewRegular, R.string.issue_place);
                act = DriverPermitAdapter.this.activity;
                myTextViewRegular = driverInfoBaseBinding.nationalityTitle;
                d4.v.w.Q2(act, myTextViewRegular, R.string.profile_nationality);
                act = DriverPermitAdapter.this.activity;
                myTextViewRegular = driverInfoBaseBinding.mobileTitle;
                d4.v.w.Q2(act, myTextViewRegular, R.string.reg_mobile_number);
            } catch (Exception e) {
            }
        }

        /**
         * Runs on every bind, so a recycled holder gets fresh listeners for each model it shows.
         * The first AdapterClickListener argument (0, 1 or 2) tells the three targets apart, and
         * each listener receives this holder.
         */
        public final void setModel(DriverInformationModel driverInformationModel) {
            this.binding.setDriverInfo(driverInformationModel);
            ((MyButtonRegular)this.binding.getRoot().findViewById(ResourceIds.btnNewPermission)).setOnClickListener(new unnamed.AdapterClickListener(0, this));
            ((MyButtonRegular)this.binding.getRoot().findViewById(ResourceIds.btnPermissionList)).setOnClickListener(new unnamed.AdapterClickListener(1, this));
            this.binding.rootLayout.setOnClickListener(new unnamed.AdapterClickListener(2, this));
            // Applies the new model to the views at once rather than on the next frame, so a
            // recycled row never shows the previous model's values.
            this.binding.executePendingBindings();
        }
    }
}
