/*
 * A shared click listener that dismisses MessageDialogs.currentDialog when it exists and is
 * showing, reading the static field again before the dismiss call. Any exception is swallowed, so
 * a click with no dialog, or a failing dismiss, does nothing. currentDialog stays set after the
 * dismiss.
 */
package app.ui.screens;

import android.app.Dialog;
import android.view.View;

import app.dialog.MessageDialogs;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener2 implements View.OnClickListener {
    public static final DismissDialogClickListener2 INSTANCE = new DismissDialogClickListener2();

    @Override
    public final void onClick(View v) {
        try {
            if (MessageDialogs.currentDialog == null) {
                return;
            }
            Dialog dialog = MessageDialogs.currentDialog;
            if (dialog == null) {
                Intrinsics.throwNpe();
            }

            if (dialog.isShowing()) {
                dialog = MessageDialogs.currentDialog;
                if (dialog == null) {
                    Intrinsics.throwNpe();
                }

                dialog.dismiss();
            }
        } catch (Exception e) {
        }

    }

    public DismissDialogClickListener2() {
    }
}
