/*
 * Item-click handler for a list picker dialog on the permit license screen, invoked with the
 * picked position. It closes the dialog and shows the picked label in the given text view.
 * Depending on pickerType, it then stores either the matching RequestTypeModel or the matching
 * PermitDurationModel on the fragment. That stored model decides which dependent fields are
 * visible: the permit number fields for request types, and the permit date fields for durations.
 * Finally, the fragment's txtError view is passed to d4.v.w.l1.
 */
package app.ui.screens;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.quasarex.model.PermitDurationModel;
import com.quasarex.model.RequestTypeModel;
import com.quasarex.view.customViews.MyEditTextRegular;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;
import java.util.List;

import app.ResourceIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermitTypeSelectListener extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final PermitLicenseViewInfoFragment fragment;
    public final Dialog dialog;
    public final TextView selectedView;
    public final ArrayList items;
    /**
     * A pickerType of 1 selects the duration branch; any other value is handled as the request
     * type picker.
     */
    public final int pickerType;

    @Override
    public Unit invoke(Integer position) {
        int intValue = ((Number) position).intValue();
        dialog.dismiss();
        // The label comes from items, while the model is looked up by the same position in the
        // view model's list. Both lists must therefore share order and length.
        selectedView.setText((CharSequence) items.get(intValue));
        View view;
        View secondView;
        PermitLicenseViewInfoFragment permitLicenseViewInfoFragment;
        int i = pickerType;
        if (i != 1) {
            permitLicenseViewInfoFragment = fragment;
            List<RequestTypeModel> requestTypes = PermitLicenseViewInfoFragment.viewModelOf(permitLicenseViewInfoFragment).requestTypeList.getValue();
            // If the LiveData has no value yet, requestType becomes null and so does its code.
            // areEqual then fails, and the permit number fields are shown.
            permitLicenseViewInfoFragment.requestType = requestTypes != null ? requestTypes.get(intValue) : null;
            RequestTypeModel requestTypeModel = fragment.requestType;
            String reqTypeCode = requestTypeModel != null ? requestTypeModel.getReqTypeCode() : null;
            // the permit number fields are hidden for request type "N"
            if (Intrinsics.areEqual(reqTypeCode, "N")) {
                view = (MyTextViewRegular) PermitLicenseViewInfoFragment.viewOf(fragment).findViewById(ResourceIds.txtPlaceholderPermitNo);
                view.setVisibility(View.GONE);
                secondView = (MyEditTextRegular) PermitLicenseViewInfoFragment.viewOf(fragment).findViewById(ResourceIds.etPermitNo);
                secondView.setVisibility(View.GONE);
            } else {
                // Any other code, including null, shows both fields again, undoing an earlier "N"
                // pick.
                view = (MyTextViewRegular) PermitLicenseViewInfoFragment.viewOf(fragment).findViewById(ResourceIds.txtPlaceholderPermitNo);
                view.setVisibility(View.VISIBLE);
                secondView = (MyEditTextRegular) PermitLicenseViewInfoFragment.viewOf(fragment).findViewById(ResourceIds.etPermitNo);
                secondView.setVisibility(View.VISIBLE);
            }
        } else {
            permitLicenseViewInfoFragment = fragment;
            List<PermitDurationModel> durations = PermitLicenseViewInfoFragment.viewModelOf(permitLicenseViewInfoFragment).permitDurationList.getValue();
            // In the same way, a missing duration list leaves permitDuration null, and the null id
            // then hides the date fields.
            permitLicenseViewInfoFragment.permitDuration = durations != null ? durations.get(intValue) : null;
            PermitDurationModel permitDurationModel = fragment.permitDuration;
            String durationId = permitDurationModel != null ? permitDurationModel.getDurationId() : null;
            // the permit date fields are shown only for duration id "4"
            if (Intrinsics.areEqual(durationId, "4")) {
                view = (MyTextViewRegular) PermitLicenseViewInfoFragment.viewOf(fragment).findViewById(ResourceIds.txtPermitDate);
                view.setVisibility(View.VISIBLE);
                secondView = (MyTextViewRegular) PermitLicenseViewInfoFragment.viewOf(fragment).findViewById(ResourceIds.txtPlaceholderPermitDate);
                secondView.setVisibility(View.VISIBLE);
            } else {
                // Any other id, including null, hides both fields again, undoing an earlier "4"
                // pick.
                view = (MyTextViewRegular) PermitLicenseViewInfoFragment.viewOf(fragment).findViewById(ResourceIds.txtPermitDate);
                view.setVisibility(View.GONE);
                secondView = (MyTextViewRegular) PermitLicenseViewInfoFragment.viewOf(fragment).findViewById(ResourceIds.txtPlaceholderPermitDate);
                secondView.setVisibility(View.GONE);
            }
        }
        MyTextViewRegular errorView = (MyTextViewRegular) PermitLicenseViewInfoFragment.viewOf(fragment).findViewById(ResourceIds.txtError);
        d4.v.w.l1(errorView);
        return Unit.INSTANCE;
    }

    /**
     * The dialog, the target text view and the labels all come from the picker that creates this
     * listener; items is cast to CharSequence when read.
     */
    public PermitTypeSelectListener(PermitLicenseViewInfoFragment permitLicenseViewInfoFragment, Dialog dialog, TextView textView, ArrayList arrayList, int pickerType) {
        super(1);
        this.fragment = permitLicenseViewInfoFragment;
        this.dialog = dialog;
        this.selectedView = textView;
        this.items = arrayList;
        this.pickerType = pickerType;
    }
}
