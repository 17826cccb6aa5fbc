/*
 * Handles a pick from a selection dialog on PermitRepresentativeFragment. invoke stores the model
 * at the picked position on the fragment, choosing which field by requestType. It then closes the
 * dialog, shows items[position] in the target TextView and passes the fragment's txtError view to
 * d4.v.w.l1. One position indexes both items and the backing list, so the two must line up.
 */
package app.ui.screens;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.quasarex.model.PermitDurationModel;
import com.quasarex.model.RequestTypeModel;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;
import java.util.List;

import app.ResourceIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemSelectedHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    @Override
    public Unit invoke(Integer position) {
        int p = position.intValue();
        List values;
        PermitDurationModel duration;
        View view;
        // Case 4 takes the state from owner.states, case 6 the permit duration and case 7 the
        // request type. Any other requestType stores nothing but still dismisses the dialog and
        // sets the text.
        switch (this.requestType) {
            case 4:
                this.owner.selectedState = this.owner.states.get(p);
                break;
            case 6:
                values = PermitRepresentativeFragment.viewModelOf(this.owner).permitDurations.getValue();
                // If the view model has no durations loaded, the selection becomes null, and the
                // date fields below are then hidden.
                this.owner.permitDuration = values != null ? (PermitDurationModel) values.get(p) : null;
                duration = this.owner.permitDuration;
                // Only a duration whose id is the string "4" shows the permit-date placeholder and
                // field (0 is VISIBLE). Every other duration, including null, hides both (8 is
                // GONE). For example, moving from id "4" to any other id hides the date again.
                if (Intrinsics.areEqual(duration != null ? duration.getDurationId() : null, "4")) {
                    view = (View) PermitRepresentativeFragment.rootViewOf(this.owner).findViewById(ResourceIds.txtPlaceholderPermitDate);
                    Intrinsics.checkExpressionValueIsNotNull(view, "vi.txtPlaceholderPermitDate");
                    view.setVisibility(0);
                    view = (View) PermitRepresentativeFragment.rootViewOf(this.owner).findViewById(ResourceIds.txtPermitDate);
                    Intrinsics.checkExpressionValueIsNotNull(view, "vi.txtPermitDate");
                    view.setVisibility(0);
                } else {
                    view = (View) PermitRepresentativeFragment.rootViewOf(this.owner).findViewById(ResourceIds.txtPlaceholderPermitDate);
                    Intrinsics.checkExpressionValueIsNotNull(view, "vi.txtPlaceholderPermitDate");
                    view.setVisibility(8);
                    view = (View) PermitRepresentativeFragment.rootViewOf(this.owner).findViewById(ResourceIds.txtPermitDate);
                    Intrinsics.checkExpressionValueIsNotNull(view, "vi.txtPermitDate");
                    view.setVisibility(8);
                }
                break;
            case 7:
                values = PermitRepresentativeFragment.viewModelOf(this.owner).requestTypes.getValue();
                this.owner.requestType = values != null ? (RequestTypeModel) values.get(p) : null;
                break;
        }

        // This runs after the switch, so a position outside states or the model lists throws
        // before the dialog is dismissed.
        this.dialog.dismiss();
        this.textView.setText((CharSequence) this.items.get(p));
        MyTextViewRegular errorView = (MyTextViewRegular) PermitRepresentativeFragment.rootViewOf(this.owner).findViewById(ResourceIds.txtError);
        Intrinsics.checkExpressionValueIsNotNull(errorView, "vi.txtError");
        d4.v.w.l1((View) errorView);
        return Unit.INSTANCE;
    }

    public ItemSelectedHandler(PermitRepresentativeFragment owner, int requestType, Dialog dialog, TextView textView, ArrayList items) {
        super(1);
        this.owner = owner;
        this.requestType = requestType;
        this.dialog = dialog;
        this.textView = textView;
        this.items = items;
    }

    public final PermitRepresentativeFragment owner;
    public final int requestType;
    public final Dialog dialog;
    public final TextView textView;
    public final ArrayList items;
}
