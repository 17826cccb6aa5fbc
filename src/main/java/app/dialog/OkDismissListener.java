/*
 * Shared click listener used for the connection error OK button; a click dismisses
 * MessageDialogs.currentDialog as it stands then, if any.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class OkDismissListener implements View.OnClickListener {
    public static final OkDismissListener INSTANCE = new OkDismissListener();

    public OkDismissListener() {
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = MessageDialogs.currentDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
