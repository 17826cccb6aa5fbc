/*
 * Shared click listener for the general error dialog's OK button; a click dismisses whatever
 * MessageDialogs.currentDialog holds at that moment and does nothing when it is null.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class GeneralErrorDismissListener implements View.OnClickListener {
    public static final GeneralErrorDismissListener INSTANCE = new GeneralErrorDismissListener();

    public GeneralErrorDismissListener() {
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = MessageDialogs.currentDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
