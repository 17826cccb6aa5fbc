/*
 * Shared singleton function that dismisses MessageDialogs.currentDialog when it is set and
 * showing; TripResetRunnable passes it as the callback of its error dialog.
 */
package app.ui.screens;

import android.app.Dialog;

import app.dialog.MessageDialogs;

public final class DismissDialogAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(0);
    }

    @Override
    public kotlin.Unit invoke() {
        try {
            // The static field is read again before each use, and a dialog that is set but not
            // showing is left alone; any exception from dismiss is swallowed, and Unit is always
            // returned.
            if (MessageDialogs.currentDialog != null) {
                Dialog dialog = MessageDialogs.currentDialog;
                if (dialog == null) {
                    p3.y.c.j.l();
                    throw null;
                } else if (dialog.isShowing()) {
                    Dialog dialog2 = MessageDialogs.currentDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
            }
        } catch (Exception e) {
        }
        return kotlin.Unit.INSTANCE;
    }
}
