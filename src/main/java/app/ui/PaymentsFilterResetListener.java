/*
 * Resets the payments filter screen when tapped. It closes the filter dialog held in the Ref,
 * clears the success, failed, transport and tollgate flags, restores allPayments from the saved
 * list, tints the toolbar filter icon grey, and reruns filtering with an empty string.
 */
package app.ui;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.quasarex.R;
import com.quasarex.view.PaymentsActivity;

import app.ResourceIds;
import p3.y.c.j;

public final class PaymentsFilterResetListener implements View.OnClickListener {
    public final PaymentsActivity activity;
    public final kotlin.jvm.internal.Ref.ObjectRef holder;

    public PaymentsFilterResetListener(PaymentsActivity paymentsActivity, kotlin.jvm.internal.Ref.ObjectRef xVar) {
        this.activity = paymentsActivity;
        this.holder = xVar;
    }

    @Override
    public final void onClick(View view) {
        ((com.orhanobut.dialogplus.DialogPlus) this.holder.element).dismiss();
        // All four status flags are cleared, so no status filter stays selected.
        this.activity.setSuccessChecked(false);
        this.activity.setFailedChecked(false);
        this.activity.setTransportChecked(false);
        this.activity.setTollgateChecked(false);
        // allPayments now refers to the same list object as savedPayments.
        this.activity.setAllPayments(this.activity.getSavedPayments());
        Toolbar toolbar = (Toolbar) this.activity.findViewById(ResourceIds.toolbar);
        j.c(toolbar, "toolbar");
        ((ImageView) toolbar.findViewById(ResourceIds.filterIcon)).setColorFilter(androidx.core.content.ContextCompat.getColor(this.activity, R.color.coloGreyTintSearch), PorterDuff.Mode.MULTIPLY);
        // Filtering runs last, after the flags and the list are reset, so it sees the cleared
        // state.
        this.activity.filterPayments("");
    }
}
