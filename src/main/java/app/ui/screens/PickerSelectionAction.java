/*
 * Runs when an item is chosen in one of AddDriverFragment's list pickers. The chosen index is
 * mapped to a fragment field according to pickerType, reading either the fragment's own lists or
 * the view model's live data. Then the picker dialog is dismissed, the label text is set from
 * items at the same index, and txtError is passed to w.l1. items and the source list for the
 * picker type must share indexing, since the same index is used for both.
 */
package app.ui.screens;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.ResourceIds;

import com.quasarex.model.DriverProfessionModel;
import com.quasarex.model.PermitDurationModel;
import com.quasarex.view.customViews.MyTextViewRegular;

import d4.v.w;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PickerSelectionAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final AddDriverFragment fragment;

    public final int pickerType;

    public final Dialog dialog;

    public final TextView textView;

    public final ArrayList items;

    @Override
    public Unit invoke(Integer obj) {
        // Index into items and into the type's source list; an out-of-range value throws
        // IndexOutOfBoundsException from get before the dialog is dismissed.
        int i = ((Number) obj).intValue();
        int i2 = this.pickerType;
        // Type 2 reads emirateStates, 3 the view model's professions, 4 otherStates, 5
        // nationalities and 6 permitDurations; any other type skips straight to the shared steps
        // at the end.
        if (i2 == 2) {
            this.fragment.selectedState = this.fragment.emirateStates.get(i);
        } else if (i2 != 3) {
            String str = "";
            if (i2 == 4) {
                this.fragment.selectedEmirate = this.fragment.otherStates.get(i);
            } else if (i2 != 5) {
                if (i2 == 6) {
                    AddDriverFragment addDriverFragment = this.fragment;
                    List durations = AddDriverFragment.getViewModelOrThrow(addDriverFragment).permitDurations.getValue();
                    // When the live data has no value yet, selectedDuration becomes null and the
                    // permit date views are hidden below.
                    addDriverFragment.selectedDuration = durations != null ? (PermitDurationModel) durations.get(i) : null;
                    PermitDurationModel permitDurationModel = this.fragment.selectedDuration;
                    View findViewById;
                    // Only a duration whose id equals the string "4" shows the permit date
                    // placeholder and field; every other choice, including null, hides them with
                    // GONE so they take no layout space.
                    if (Intrinsics.areEqual(permitDurationModel != null ? permitDurationModel.getDurationId() : null, "4")) {
                        findViewById = AddDriverFragment.getRootViewOrThrow(this.fragment).findViewById(ResourceIds.txtPlaceholderPermitDate);
                        Intrinsics.checkExpressionValueIsNotNull(findViewById, "vi.txtPlaceholderPermitDate");
                        findViewById.setVisibility(View.VISIBLE);
                        findViewById = AddDriverFragment.getRootViewOrThrow(this.fragment).findViewById(ResourceIds.txtPermitDate);
                        Intrinsics.checkExpressionValueIsNotNull(findViewById, "vi.txtPermitDate");
                        findViewById.setVisibility(View.VISIBLE);
                    } else {
                        findViewById = AddDriverFragment.getRootViewOrThrow(this.fragment).findViewById(ResourceIds.txtPlaceholderPermitDate);
                        Intrinsics.checkExpressionValueIsNotNull(findViewById, "vi.txtPlaceholderPermitDate");
                        findViewById.setVisibility(View.GONE);
                        findViewById = AddDriverFragment.getRootViewOrThrow(this.fragment).findViewById(ResourceIds.txtPermitDate);
                        Intrinsics.checkExpressionValueIsNotNull(findViewById, "vi.txtPermitDate");
                        findViewById.setVisibility(View.GONE);
                    }
                }
            } else {
                AddDriverFragment addDriverFragment2 = this.fragment;
                List nationalities = AddDriverFragment.getViewModelOrThrow(addDriverFragment2).nationalities.getValue();
                // A missing list or a null element leaves nationality as the empty string rather
                // than null.
                if (nationalities != null) {
                    Object obj2 = nationalities.get(i);
                    if (obj2 != null) {
                        str = (String) obj2;
                    }
                }
                addDriverFragment2.nationality = str;
            }
        } else {
            AddDriverFragment addDriverFragment3 = this.fragment;
            List professions = AddDriverFragment.getViewModelOrThrow(addDriverFragment3).professions.getValue();
            // Null live data gives a null profession instead of throwing.
            addDriverFragment3.selectedProfession = professions != null ? (DriverProfessionModel) professions.get(i) : null;
        }
        // Runs for every picker type, including unknown ones.
        this.dialog.dismiss();
        this.textView.setText((CharSequence) this.items.get(i));
        MyTextViewRegular myTextViewRegular = (MyTextViewRegular) AddDriverFragment.getRootViewOrThrow(this.fragment).findViewById(ResourceIds.txtError);
        Intrinsics.checkExpressionValueIsNotNull(myTextViewRegular, "vi.txtError");
        w.l1(myTextViewRegular);

        return Unit.INSTANCE;
    }

    public PickerSelectionAction(AddDriverFragment addDriverFragment, int i, Dialog dialog, TextView textView, ArrayList arrayList) {
        super(1);
        this.fragment = addDriverFragment;
        this.pickerType = i;
        this.dialog = dialog;
        this.textView = textView;
        this.items = arrayList;
    }
}
