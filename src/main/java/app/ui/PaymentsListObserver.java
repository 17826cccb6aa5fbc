package app.ui;

import android.app.Dialog;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.model.MyPaymentModel;
import com.quasarex.view.PaymentsActivity;

import java.util.ArrayList;

import app.ResourceIds;
import app.dialog.ProgressDialogs;
import app.ui.adapter.PaymentAdapter;

/**
 * Shows the loaded payments on the payments screen. The list becomes both allPayments, which
 * search and the filter narrow, and savedPayments, from which ToolbarClickListener and
 * PaymentsFilterResetListener restore it. Tapping a payment opens its voucher (VoucherOpenLambda).
 */
public final class PaymentsListObserver<T> implements Observer<T> {
    public final PaymentsActivity activity;

    public PaymentsListObserver(PaymentsActivity paymentsActivity) {
        this.activity = paymentsActivity;
    }

    @Override
    public void onChanged(T t) {
        // Closes and clears the shared progress dialog; dismiss errors, e.g. from a detached
        // window, are ignored.
        try {
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception ignored) {
            ProgressDialogs.progressDialog = null;
        }
        // Unchecked cast: a non-list value throws here, but wrong element types fail only when
        // items are read.
        ArrayList<MyPaymentModel> payments = (ArrayList<MyPaymentModel>) t;
        this.activity.setAllPayments(payments);
        this.activity.setSavedPayments(payments);
        // Each update builds and attaches a new adapter.
        this.activity.setPaymentsAdapter(new PaymentAdapter(this.activity, payments, new VoucherOpenLambda(this)));
        RecyclerView recyclerView = (RecyclerView) this.activity.findViewById(ResourceIds.paymentsRecyclerView);
        recyclerView.setAdapter(this.activity.getPaymentsAdapter());
        // An empty search keeps every payment and shows the empty message when there is none.
        this.activity.filterPayments("");
    }
}
