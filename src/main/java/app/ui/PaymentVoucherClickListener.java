package app.ui;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.orhanobut.dialogplus.DialogPlus;
import com.quasarex.R;
import com.quasarex.view.PaymentVoucherActivity;

import app.ResourceIds;

/**
 * Reset button of the voucher filter dialog: closes the dialog, clears both type choices, shows
 * the full voucher list again and returns the filter icon to grey.
 */
public final class PaymentVoucherClickListener implements View.OnClickListener {
    public final PaymentVoucherActivity activity;
    public final kotlin.jvm.internal.Ref.ObjectRef dialogRef;

    public PaymentVoucherClickListener(PaymentVoucherActivity activity, kotlin.jvm.internal.Ref.ObjectRef dialogRef) {
        this.activity = activity;
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(View view) {
        ((DialogPlus) this.dialogRef.element).dismiss();
        this.activity.setTransportChecked(false);
        this.activity.setTollgateChecked(false);
        // filteredPayments now refers to the same list object as allPayments.
        this.activity.setFilteredPayments(this.activity.getAllPayments());
        Toolbar toolbar = (Toolbar) this.activity.findViewCached(ResourceIds.toolbar);
        ((ImageView) toolbar.findViewById(ResourceIds.filterIcon)).setColorFilter(androidx.core.content.ContextCompat.getColor(this.activity, R.color.coloGreyTintSearch), PorterDuff.Mode.MULTIPLY);
        // An empty search over the restored list shows every voucher again.
        if (this.activity.getFilteredPayments() != null) {
            this.activity.filterPayments("");
        }
    }
}
