/*
 * Lists cancellation reasons as radio-button rows in a RecyclerView and reports the row a user
 * checks. Each bind writes the model's trimmed text and selected flag into the row's button, then
 * attaches a CancelReasonCheckListener that holds this adapter and the row position. The listener
 * reads the shared isBinding flag, so check changes made while a row is being bound never reach
 * onSelectedItem; only a user's check does. Neither the adapter nor the listener writes to the
 * models, so a new selection shows only once the callback's owner stores it and the row is bound
 * again.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ui.util.UiHelper;
import com.quasarex.R;
import com.quasarex.model.CancelReasonModel;
import com.quasarex.view.customViews.MyRadioButtonRegular;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class CancelReasonAdapter extends RecyclerView.Adapter {
    @NotNull
    public final Activity activity;
    @NotNull
    public ArrayList<CancelReasonModel> reasons;
    @NotNull
    public Function1<? super Integer, Unit> onSelectedItem;
    // True while a row is being bound, so programmatic check changes are ignored.
    public boolean isBinding;

    @Override
    public int getItemCount() {
        return this.reasons.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        CancelReasonHolder holder = (CancelReasonHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        this.isBinding = true;
        View vi = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(vi, "holder.itemView");
        Object item = this.reasons.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "arrayModel[pos]");
        CancelReasonModel model = (CancelReasonModel) item;
        MyRadioButtonRegular reasonButton = (MyRadioButtonRegular) vi.findViewById(ResourceIds.chkReason);
        Intrinsics.checkExpressionValueIsNotNull(reasonButton, "vi.chkReason");
        String reasonText = model.getReasonText();
        // Whitespace at both ends is trimmed; a null reason leaves the button with no text.
        reasonButton.setText(reasonText != null ? StringsKt.trim(reasonText).toString() : null);
        reasonButton = (MyRadioButtonRegular) vi.findViewById(ResourceIds.chkReason);
        Intrinsics.checkExpressionValueIsNotNull(reasonButton, "vi.chkReason");
        Boolean selected = model.isSelected();
        // setChecked runs before the new listener is attached, so on a recycled row it can fire
        // the listener left from that row's earlier position; isBinding, set to true above, makes
        // that listener skip its callback. A null flag shows as unchecked.
        reasonButton.setChecked(selected != null ? selected.booleanValue() : false);
        ((MyRadioButtonRegular) vi.findViewById(ResourceIds.chkReason)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) (new CancelReasonCheckListener(this, position)));
        this.isBinding = false;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return new CancelReasonHolder(UiHelper.inflateView(this.activity, R.layout.row_cancel_reason, parent, false, "LayoutInflater.from(act)…el_reason, parent, false)"));
    }

    public CancelReasonAdapter(@NotNull Activity act, @NotNull ArrayList<CancelReasonModel> arrayModel, @NotNull Function1<? super Integer, Unit> onSelectedItem) {
        Intrinsics.checkParameterIsNotNull(act, "act");
        Intrinsics.checkParameterIsNotNull(arrayModel, "arrayModel");
        Intrinsics.checkParameterIsNotNull(onSelectedItem, "onSelectedItem");
        this.activity = act;
        this.reasons = arrayModel;
        this.onSelectedItem = onSelectedItem;
        // Starts true; the end of the first bind sets it back to false.
        this.isBinding = true;
    }

    public final class CancelReasonHolder extends RecyclerView.ViewHolder {
        public CancelReasonHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
