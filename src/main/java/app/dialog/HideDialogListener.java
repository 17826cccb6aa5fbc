/*
 * Stateless singleton click handler that dismisses the dialog in MessageDialogs.currentDialog if
 * present; otherwise the click has no effect.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class HideDialogListener implements View.OnClickListener {
    public static final HideDialogListener instance = new HideDialogListener();

    @Override
    public final void onClick(View view) {
        Dialog dialog = MessageDialogs.currentDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
