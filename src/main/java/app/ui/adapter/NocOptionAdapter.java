/*
 * Shows DriverVehiclePermitModel entries as multi-select check rows. Each bind hides the row's
 * radio button, draws the check box from the model's selected flag, shows the trimmed permit name
 * and wires the check-box area to DriverVehicleClickListener. A tap only reports the position and
 * the requested new state to onMultiSelectItem. The models are not changed here, so the box
 * changes only after the caller updates the model and the row is bound again.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ui.util.UiHelper;
import com.quasarex.R;
import com.quasarex.model.DriverVehiclePermitModel;
import com.quasarex.view.customViews.MyRadioButtonRegular;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

public final class NocOptionAdapter extends RecyclerView.Adapter {
    public ArrayList<DriverVehiclePermitModel> vehicleModels;
    public final kotlin.jvm.functions.Function2<Integer, Boolean, kotlin.Unit> onMultiSelectItem;
    public final Activity activity;

    public NocOptionAdapter(Activity act, ArrayList<DriverVehiclePermitModel> arrayModel, kotlin.jvm.functions.Function2<? super Integer, ? super Boolean, kotlin.Unit> onMultiSelectItem) {
        this.activity = act;
        this.vehicleModels = arrayModel;
        // The cast drops the wildcards so the field can be invoked directly with an Integer and a
        // Boolean.
        this.onMultiSelectItem = (kotlin.jvm.functions.Function2<Integer, Boolean, kotlin.Unit>) onMultiSelectItem;
    }

    @Override
    public int getItemCount() {
        return this.vehicleModels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder d0Var, int i) {
        NocOptionViewHolder holder = (NocOptionViewHolder) d0Var;
        View contentView = holder.itemView;
        DriverVehiclePermitModel model = (DriverVehiclePermitModel) this.vehicleModels.get(i);

        MyRadioButtonRegular chkNocOption = (MyRadioButtonRegular) contentView.findViewById(ResourceIds.chkNocOption);
        // The row layout holds both a radio button and a check box; hiding the radio button on
        // every bind keeps this list in check-box mode.
        chkNocOption.setVisibility(View.GONE);
        View view = (View) contentView.findViewById(ResourceIds.viewCheckBox);
        // The check mark is the viewCheckBox background: selected models get the checked drawable,
        // others the unchecked one. It is set both ways because holders are recycled.
        view.setBackgroundResource(model.isSelected() ? R.drawable.blue_check_box_checked : R.drawable.blue_check_box_unchecked);
        MyTextViewRegular txtChkItem = (MyTextViewRegular) contentView.findViewById(ResourceIds.txtChkItem);

        String permitName = model.getVehiclePermitName();
        // A null permit name clears the text; otherwise the name is shown with surrounding spaces
        // removed.
        txtChkItem.setText((permitName != null ? kotlin.text.StringsKt.trim(permitName).toString() : null));
        LinearLayout linCheckBox = (LinearLayout) contentView.findViewById(ResourceIds.linCheckBox);
        linCheckBox.setVisibility(View.VISIBLE);
        LinearLayout linCheckBox2 = (LinearLayout) contentView.findViewById(ResourceIds.linCheckBox);
        // The listener holds this model object and reads isSelected when tapped, not at bind. If
        // the caller flips the flag on the same object, the next tap reports the opposite state.
        linCheckBox2.setOnClickListener(new DriverVehicleClickListener(this, contentView, i, model));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // All rows share the row_noc_option_list layout, so the view type n is ignored.
        return new NocOptionViewHolder(UiHelper.inflateView(this.activity, R.layout.row_noc_option_list, viewGroup, false, "LayoutInflater.from(act)\u2026tion_list, parent, false)"));
    }

    public final static class NocOptionViewHolder extends RecyclerView.ViewHolder {
        public NocOptionViewHolder(View view) {
            super(view);
        }
    }
}
