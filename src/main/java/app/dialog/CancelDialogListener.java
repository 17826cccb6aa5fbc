/*
 * Shared click handler that dismisses whatever dialog MessageDialogs.currentDialog holds at click
 * time, and does nothing when it is null.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogListener implements View.OnClickListener {
    public static final CancelDialogListener instance   = new CancelDialogListener();

    @Override
    public final void onClick(View view) {
        Dialog dialog = MessageDialogs.currentDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
