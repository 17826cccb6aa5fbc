/*
 * Shared click handler that dismisses MessageDialogs.currentDialog when one is set; it behaves the
 * same as CancelDialogListener and HideDialogListener.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(View v) {
        Dialog dialog = MessageDialogs.currentDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
