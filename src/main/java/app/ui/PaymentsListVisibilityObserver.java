/*
 * Watches a String status for the pending-payments screen and acts only on the exact value "2". On
 * that value it dismisses and clears the shared progress dialog, hides the payments RecyclerView
 * with View.GONE (8), and shows the empty-state message with empty text. Every other value leaves
 * the screen unchanged, including the dialog.
 */
package app.ui;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.dialog.ProgressDialogs;
import app.places.ScreenHelper;

import com.quasarex.view.PendingPaymentsActivity;

import androidx.lifecycle.Observer;
import p3.y.c.j;

public final class PaymentsListVisibilityObserver<T> implements Observer {
    public final PendingPaymentsActivity activity;

    public PaymentsListVisibilityObserver(PendingPaymentsActivity pendingPaymentsActivity) {
        this.activity = pendingPaymentsActivity;
    }

    @Override
    public final void onChanged(Object o) {
        String str = (String) o;
        // equals is called on the observed value, so a null status throws NullPointerException
        // here rather than being ignored.
        if (str.equals("2")) {
            try {
                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ProgressDialogs.progressDialog = null;
            } catch (Exception unused) {
                ProgressDialogs.progressDialog = null;
            }
            // The list is hidden after the dialog handling. A failure in dismiss is caught above,
            // so the list is still hidden.
            RecyclerView recyclerView = (RecyclerView) this.activity.findViewById(ResourceIds.paymentsRecyclerView);
            j.c(recyclerView, "paymentsRecyclerView");
            recyclerView.setVisibility(8);
            ScreenHelper.showEmptyMessage(this.activity, null, "");
        }
    }
}
