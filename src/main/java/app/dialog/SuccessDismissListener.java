/*
 * Shared listener installed on the success dialog's OK button when no caller listener is given; a
 * click dismisses MessageDialogs.currentDialog, if non-null.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class SuccessDismissListener implements View.OnClickListener {
    public static final SuccessDismissListener INSTANCE = new SuccessDismissListener();

    public SuccessDismissListener() {
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = MessageDialogs.currentDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
