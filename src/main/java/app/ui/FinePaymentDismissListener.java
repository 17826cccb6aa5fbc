/*
 * On click, closes the payment dialog and clears FinePaymentActivity.paymentStarted. The dialog is
 * read from the ObjectRef at click time, so it may be assigned after this listener is created.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.quasarex.view.FinePaymentActivity;

public final class FinePaymentDismissListener implements View.OnClickListener {
    public final kotlin.jvm.internal.Ref.ObjectRef dialogRef;
    
    public FinePaymentDismissListener(kotlin.jvm.internal.Ref.ObjectRef dialogRef) {
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(View view) {
        ((Dialog) dialogRef.element).dismiss();
        FinePaymentActivity.paymentStarted = false;
    }
}
