/*
 * Apply button for the payments filter dialog. It closes the dialog, turns the checked radio
 * buttons into a section filter and a result filter, records the choice on PaymentsActivity, and
 * rebuilds the visible list from the activity's saved payments. The filtered list becomes both the
 * activity's payment list and the adapter's data, and the empty-state layout is shown or hidden to
 * match.
 */
package app.ui;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.places.ScreenHelper;
import app.ui.adapter.PaymentAdapter;

import com.quasarex.R;
import com.quasarex.model.MyPaymentModel;
import com.quasarex.view.PaymentsActivity;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class PaymentFilterClickListener implements View.OnClickListener {
    public final PaymentsActivity activity;
    public final Ref.ObjectRef dialogRef;
    public final Ref.ObjectRef failedRadioRef;
    public final Ref.ObjectRef successRadioRef;
    public final Ref.ObjectRef tollgateRadioRef;
    public final Ref.ObjectRef transportRadioRef;

    public PaymentFilterClickListener(PaymentsActivity paymentsActivity, Ref.ObjectRef dialogRef, Ref.ObjectRef transportRadioRef, Ref.ObjectRef tollgateRadioRef, Ref.ObjectRef successRadioRef, Ref.ObjectRef failedRadioRef) {
        this.activity = paymentsActivity;
        this.dialogRef = dialogRef;
        this.transportRadioRef = transportRadioRef;
        this.tollgateRadioRef = tollgateRadioRef;
        this.successRadioRef = successRadioRef;
        this.failedRadioRef = failedRadioRef;
    }

    @Override
    public final void onClick(View view) {
        ((com.orhanobut.dialogplus.DialogPlus) this.dialogRef.element).dismiss();
        // An empty filter matches every payment, because contains with an empty string is always
        // true. Leaving a pair unchecked therefore means no filtering on that field.
        String sectionFilter = "";
        String resultFilter = "";
        if (((RadioButton) this.transportRadioRef.element).isChecked()) {
            sectionFilter = this.activity.getString(R.string.filter_transport);
            this.activity.setTransportChecked(true);
            this.activity.setTollgateChecked(false);
        }
        // The checks run in order, so if both section radios were checked the tollgate one would
        // win. Flags change only for a checked radio, so an unchecked pair keeps its previous
        // flags.
        if (((RadioButton) this.tollgateRadioRef.element).isChecked()) {
            sectionFilter = this.activity.getString(R.string.filter_tollgate);
            this.activity.setTollgateChecked(true);
            this.activity.setTransportChecked(false);
        }
        if (((RadioButton) this.successRadioRef.element).isChecked()) {
            resultFilter = this.activity.getString(R.string.filter_success);
            this.activity.setSuccessChecked(true);
            this.activity.setFailedChecked(false);
        }
        if (((RadioButton) this.failedRadioRef.element).isChecked()) {
            resultFilter = this.activity.getString(R.string.filter_failed);
            this.activity.setFailedChecked(true);
            this.activity.setSuccessChecked(false);
        }
        // Highlight the filter icon when any filter is active
        if (sectionFilter.length() > 0 || resultFilter.length() > 0) {
            View toolbar = this.activity.findViewById(ResourceIds.toolbar);
            ((ImageView) toolbar.findViewById(ResourceIds.filterIcon))
                    .setColorFilter(ContextCompat.getColor(this.activity, R.color.colorMainBlue), PorterDuff.Mode.MULTIPLY);
        }
        PaymentsActivity paymentsActivity = this.activity;
        ArrayList<MyPaymentModel> filtered = new ArrayList<>();
        // Each filter runs over the full list as loaded, so a changed or cleared filter finds every
        // match.
        ArrayList<MyPaymentModel> allPayments = paymentsActivity.getSavedPayments();
        for (MyPaymentModel model : allPayments) {
            // Matching is a case-sensitive substring test. For example, with only Success chosen,
            // sectionFilter is "" and a payment is kept when its result text contains the
            // filter_success string, whatever its section.
            if (StringsKt.contains(model.getFineSection(), sectionFilter, false)
                    && StringsKt.contains(model.getResultText(), resultFilter, false)) {
                filtered.add(model);
            }
        }
        // The stored list is replaced, so search runs over this narrowed list; savedPayments keeps
        // the full one.
        paymentsActivity.setAllPayments(filtered);
        PaymentAdapter paymentAdapter = paymentsActivity.getPaymentsAdapter();
        // With no adapter yet, the filtered list is still stored on the activity.
        if (paymentAdapter != null) {
            paymentAdapter.setPayments(filtered);
        }
        // No match shows the empty message and hides the list (visibility 8 is View.GONE);
        // otherwise the empty layout is hidden and the list is shown (0 is View.VISIBLE).
        if (filtered.isEmpty()) {
            ScreenHelper.showEmptyMessage(paymentsActivity, null, "");
            ViewGroup recyclerView = (RecyclerView) paymentsActivity.findViewById(ResourceIds.paymentsRecyclerView);
            recyclerView.setVisibility(8);
        } else {
            ScreenHelper.hideEmptyLayout(paymentsActivity, null);
            ViewGroup recyclerView = (RecyclerView) paymentsActivity.findViewById(ResourceIds.paymentsRecyclerView);
            recyclerView.setVisibility(0);
        }
    }
}
