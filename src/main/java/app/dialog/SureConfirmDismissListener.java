/*
 * Shared listener for the confirm dialog's cancel button when no cancel listener is given; a click
 * dismisses MessageDialogs.currentDialog if one is set.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class SureConfirmDismissListener implements View.OnClickListener {
    public static final SureConfirmDismissListener INSTANCE = new SureConfirmDismissListener();

    public SureConfirmDismissListener() {
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = MessageDialogs.currentDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
