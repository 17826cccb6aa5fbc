/*
 * Binds the nested sub-option list under one NOC option row, either through invoke or by calling
 * bindSubOptions directly. It shows a NocSubOptionAdapter over the option's sub-options only when
 * that list exists, the owning NocOptionAdapter2 has showSubOptions on and the option is selected;
 * in every other case the nested list is hidden. Changes to a sub-option come back through a
 * callback that updates the model, redraws that one row and reports the new state to the owner's
 * onSubItemChecked.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import com.quasarex.model.NocOptionModel;
import com.quasarex.model.NocSubOptionModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NocSubOptionsBinder extends Lambda<Unit> implements Function0<Unit> {
    public final NocOptionAdapter2 owner;
    public final View view;
    public final NocOptionModel model;

    public final void bindSubOptions() {
        ((RecyclerView) NocSubOptionsBinder.this.view.findViewById(ResourceIds.rvNocSubOptions)).setRecycledViewPool(NocSubOptionsBinder.this.owner.recycledViewPool);
        if (NocSubOptionsBinder.this.model.getArrayNocSubOptions() != null && NocSubOptionsBinder.this.owner.showSubOptions && NocSubOptionsBinder.this.model.isSelected()) {
            View subOptionsView = (RecyclerView) NocSubOptionsBinder.this.view.findViewById(ResourceIds.rvNocSubOptions);
            Intrinsics.checkExpressionValueIsNotNull(subOptionsView, "vi.rvNocSubOptions");
            subOptionsView.setVisibility(View.VISIBLE);
            RecyclerView rv = (RecyclerView) NocSubOptionsBinder.this.view.findViewById(ResourceIds.rvNocSubOptions);
            Intrinsics.checkExpressionValueIsNotNull(rv, "vi.rvNocSubOptions");
            Activity activity = NocSubOptionsBinder.this.owner.activity;
            List<NocSubOptionModel> subOptions = NocSubOptionsBinder.this.model.getArrayNocSubOptions();
            if (subOptions == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                // This cast requires the model's list to be an ArrayList at runtime, and the same
                // list object is handed to the adapter.
                ArrayList<NocSubOptionModel> subOptionList = (ArrayList<NocSubOptionModel>) subOptions;
                // Stores the new selection, refreshes the row and reports it to the owner.
                Function2<Integer, Boolean, Unit> listener = (index, selected) -> {
                    // The list is read from the model again when the callback runs, so the index
                    // refers to whatever list the model holds at that moment.
                    List<NocSubOptionModel> currentSubOptions = NocSubOptionsBinder.this.model.getArrayNocSubOptions();
                    if (currentSubOptions == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    NocSubOptionModel subOption = currentSubOptions.get(index);
                    subOption.setSelected(selected);
                    RecyclerView subOptionsRecycler = (RecyclerView) NocSubOptionsBinder.this.view.findViewById(ResourceIds.rvNocSubOptions);
                    if (subOptionsRecycler != null) {
                        RecyclerView.Adapter adapter = subOptionsRecycler.getAdapter();
                        if (adapter != null) {
                            // Only the changed row is redrawn. If the view or its adapter is
                            // missing, the model is still updated and the owner is still told.
                            adapter.notifyItemChanged(index);
                        }
                    }
                    NocSubOptionsBinder.this.owner.onSubItemChecked.invoke(subOption.isSelected());
                    return Unit.INSTANCE;
                };
                rv.setAdapter((RecyclerView.Adapter) (new NocSubOptionAdapter(activity, subOptionList, listener)));
            }
        } else {
            View subOptionsView = (RecyclerView) NocSubOptionsBinder.this.view.findViewById(ResourceIds.rvNocSubOptions);
            Intrinsics.checkExpressionValueIsNotNull(subOptionsView, "vi.rvNocSubOptions");
            // The previous adapter stays attached while the list is hidden, and the next visible
            // bind replaces it.
            subOptionsView.setVisibility(View.GONE);
        }

    }

    @Override
    public Unit invoke() {
        bindSubOptions();
        return Unit.INSTANCE;
    }


    public NocSubOptionsBinder(NocOptionAdapter2 owner, View view, NocOptionModel model)
    {
        super(0);
        this.owner = owner;
        this.view = view;
        this.model = model;
    }


}
