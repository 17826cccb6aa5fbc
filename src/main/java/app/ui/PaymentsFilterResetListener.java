package app.ui;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.quasarex.R;
import com.quasarex.view.PaymentsActivity;

import app.ResourceIds;
import p3.y.c.j;

/**
 * Resets every payment filter: the four flags go false, the full list is shown again and the
 * filter icon returns to grey.
 */
public final class PaymentsFilterResetListener implements View.OnClickListener {
    public final PaymentsActivity activity;
    public final kotlin.jvm.internal.Ref.ObjectRef holder;

    public PaymentsFilterResetListener(PaymentsActivity paymentsActivity, kotlin.jvm.internal.Ref.ObjectRef xVar) {
        this.activity = paymentsActivity;
        this.holder = xVar;
    }

    @Override
    public final void onClick(View view) {
        ((n.o.a.a) this.holder.f).b();
        this.activity.thirdFilterChecked = false;
        this.activity.fourthFilterChecked = false;
        this.activity.firstFilterChecked = false;
        this.activity.secondFilterChecked = false;
        // displayedPayments now refers to the same list object as allPayments.
        this.activity.displayedPayments = this.activity.allPayments;
        Toolbar toolbar = (Toolbar) this.activity._$_findCachedViewById(ResourceIds.toolbar);
        j.c(toolbar, "toolbar");
        ((ImageView) toolbar.findViewById(ResourceIds.filterIcon)).setColorFilter(androidx.core.content.ContextCompat.getColor(this.activity, R.color.coloGreyTintSearch), PorterDuff.Mode.MULTIPLY);
        // Reapplying an empty search refreshes the list after the reset.
        this.activity.applySearch("");
    }
}
