package app.ui;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.dialog.ProgressDialogs;
import app.places.ScreenHelper;
import app.ui.adapter.PendingPaymentAdapter;

import com.quasarex.view.PendingPaymentsActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;
import p3.y.c.j;

/**
 * Shows the pending payments list when it arrives, first closing the shared progress dialog.
 */
public final class PendingPaymentsObserver<T> implements Observer {

    public final PendingPaymentsActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        List list = (List) o;
        try {
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // Cleared after the dismiss; if dismiss throws, the catch clears it.
            ProgressDialogs.progressDialog = null;
        } catch (Exception unused) {
            ProgressDialogs.progressDialog = null;
        }
        // An empty list shows the empty state and hides the list (8 is View.GONE), yet an adapter
        // is still attached below. A non-empty list hides the empty state and shows the list again.
        if (list.isEmpty()) {
            ScreenHelper.showEmptyMessage(activity, null, "");
            RecyclerView recyclerView = (RecyclerView) this.activity.findViewById(ResourceIds.paymentsRecyclerView);
            j.c(recyclerView, "paymentsRecyclerView");
            recyclerView.setVisibility(8);
        }
        RecyclerView recyclerView2 = (RecyclerView) this.activity.findViewById(ResourceIds.paymentsRecyclerView);
        j.c(recyclerView2, "paymentsRecyclerView");
        if (!list.isEmpty()) {
            ScreenHelper.hideEmptyLayout(activity, null);
            recyclerView2.setVisibility(0);
        }
        // The cast requires the emitted list to be an ArrayList.
        recyclerView2.setAdapter(new PendingPaymentAdapter(this.activity, (ArrayList) list, new PendingPaymentClickHandler(this)));
    }

    public PendingPaymentsObserver(PendingPaymentsActivity pendingPaymentsActivity) {
        this.activity = pendingPaymentsActivity;
    }
}
