package app.ui;

import android.app.Dialog;
import android.view.View;

import com.quasarex.view.FinePaymentActivity;

public final class FinePaymentDismissListener implements View.OnClickListener {
    public final p3.y.c.x dialogRef;
    
    public FinePaymentDismissListener(p3.y.c.x dialogRef) {
        this.dialogRef = dialogRef;
    }

    /**
     * Dismisses the referenced dialog and clears the static paymentStarted flag on
     * FinePaymentActivity.
     */
    @Override
    public final void onClick(View view) {
        ((Dialog) dialogRef.f).dismiss();
        FinePaymentActivity.paymentStarted = false;
    }
}
