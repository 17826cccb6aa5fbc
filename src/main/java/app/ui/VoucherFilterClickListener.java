/*
 * Applies the payment voucher filter dialog. The checked radio button chooses a fine-section
 * string, and the toolbar filter icon is tinted when a filter is set. The activity's filtered
 * payment list is replaced by the entries whose fine section contains that string, and the adapter
 * gets the same list. The empty message or the list is shown depending on whether anything
 * matched, and the dialog held in resultCallback is dismissed.
 */
package app.ui;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.R;
import com.quasarex.model.MyPaymentModel;
import com.quasarex.view.PaymentVoucherActivity;

import java.util.ArrayList;

import app.ResourceIds;
import app.places.ScreenHelper;
import app.ui.adapter.PaymentAdapter;

public final class VoucherFilterClickListener implements View.OnClickListener {

    public final PaymentVoucherActivity activity;
    /**
     * The three Ref holders are read through element at click time, so they can be filled after
     * this listener is built.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef transportRadioRef;
    public final kotlin.jvm.internal.Ref.ObjectRef tollgateRadioRef;
    public final kotlin.jvm.internal.Ref.ObjectRef resultCallback;

    public VoucherFilterClickListener(PaymentVoucherActivity activity, kotlin.jvm.internal.Ref.ObjectRef transportRadioRef, kotlin.jvm.internal.Ref.ObjectRef tollgateRadioRef, kotlin.jvm.internal.Ref.ObjectRef resultCallback) {
        this.activity = activity;
        this.transportRadioRef = transportRadioRef;
        this.tollgateRadioRef = tollgateRadioRef;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView;

        String filter = "";
        if (((RadioButton)this.transportRadioRef.element).isChecked()) {
            filter = this.activity.getString(R.string.filter_transport);
            p3.y.c.j.c(filter, "getString(R.string.filter_transport)");
            this.activity.setTransportChecked(true);
            this.activity.setTollgateChecked(false);
        }
        // Checked after the transport button, so if both were checked the tollgate filter and
        // flags win.
        if (((RadioButton)this.tollgateRadioRef.element).isChecked()) {
            filter = this.activity.getString(R.string.filter_tollgate);
            p3.y.c.j.c(filter, "getString(R.string.filter_tollgate)");
            this.activity.setTollgateChecked(true);
            this.activity.setTransportChecked(false);
        }
        // With neither button checked the filter stays empty, the icon keeps its tint, and the
        // empty filter below matches every payment.
        boolean hasFilter = true;
        if (!(filter.length() > 0)) {
            hasFilter = false;
        }
        if (hasFilter) {
            Toolbar toolbar2 = (Toolbar)this.activity.findViewCached(ResourceIds.toolbar);
            p3.y.c.j.c(toolbar2, "toolbar");
            imageView = (ImageView) toolbar2.findViewById(ResourceIds.filterIcon);
            imageView.setColorFilter(androidx.core.content.ContextCompat.getColor(this.activity, R.color.colorMainBlue), PorterDuff.Mode.MULTIPLY);
        }
        PaymentVoucherActivity activity = this.activity;
        if (activity != null) {
            ArrayList<MyPaymentModel> arrayList = new ArrayList<>();
            // The source is the current filtered list and the result is written back to it, so
            // each apply narrows the previous result rather than starting from the full list.
            ArrayList<MyPaymentModel> list = activity.getFilteredPayments();
            if (list != null) {
                for (MyPaymentModel payment : list) {
                    // The third argument is ignoreCase = false, so the match is case sensitive.
                    // For example, a filter of "Toll" keeps "Tollgate fine" but not "tollgate
                    // fine".
                    if (kotlin.text.StringsKt.contains(payment.getFineSection(), filter, false)) {
                        arrayList.add(payment);
                    }
                }
                activity.setFilteredPayments(arrayList);
                PaymentAdapter paymentAdapter = activity.getPaymentAdapter();
                if (paymentAdapter != null) {
                    paymentAdapter.setPayments(arrayList);
                }
                if (arrayList.isEmpty()) {
                    // 8 is View.GONE, so the list disappears while the empty message is shown.
                    ScreenHelper.showEmptyMessage(activity, null, "");
                    RecyclerView recyclerView = (RecyclerView)activity.findViewCached(ResourceIds.paymentsRecyclerView);
                    p3.y.c.j.c(recyclerView, "paymentsRecyclerView");
                    recyclerView.setVisibility(8);

                }
                else {
                    ScreenHelper.hideEmptyLayout(activity, null);
                    RecyclerView recyclerView2 = (RecyclerView)activity.findViewCached(ResourceIds.paymentsRecyclerView);
                    p3.y.c.j.c(recyclerView2, "paymentsRecyclerView");
                    recyclerView2.setVisibility(0);
                }
                ((com.orhanobut.dialogplus.DialogPlus) this.resultCallback.element).dismiss();
            }
            else {
                // A null list ends in throw null, a NullPointerException, before the dialog is
                // dismissed.
                p3.y.c.j.l();
                throw null;
            }
        }
        else {
            throw null;
        }
    }
}
