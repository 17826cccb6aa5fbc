/*
 * Dismisses the payment dialog of holder.activity when one is present, then empties that
 * activity's fine list and the static FinePaymentActivity.savedFines list, so both lists are
 * cleared even when no dialog exists.
 */
package app.ui;

import android.app.Dialog;

import com.quasarex.view.FinePaymentActivity;

public final class ClearFinePaymentRunnable implements Runnable {
    public final FinePaymentSuccessObserver holder;

    public ClearFinePaymentRunnable(FinePaymentSuccessObserver finePaymentSuccessObserver) {
        this.holder = finePaymentSuccessObserver;
    }

    @Override
    public final void run() {
        Dialog dialog = this.holder.activity.getPaymentDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        this.holder.activity.getFines().clear();
        FinePaymentActivity.savedFines.clear();
    }
}
