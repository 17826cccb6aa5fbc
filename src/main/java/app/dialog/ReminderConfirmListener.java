/*
 * Confirm button for the reminder choice: it forwards the selected reminder value to the callback
 * and closes the current message dialog, or shows a toast if nothing has been picked yet.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class ReminderConfirmListener implements View.OnClickListener {
    public final Ref.IntRef reminderRef;

    public final Function1 callback;

    public final Activity activity;

    @Override
    public final void onClick(View view) {
        Ref.IntRef v = reminderRef;
        // -10 marks "no selection" in the shared ref, so the ref must start at -10 for this check
        // to catch an untouched picker.
        if (v.element != -10) {
            callback.invoke(v.element);
            Dialog dialog = MessageDialogs.currentDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            Toast.makeText(activity, "please select reminder.", Toast.LENGTH_SHORT).show();
        }
    }

    public ReminderConfirmListener(Ref.IntRef reminderRef, Function1 callback, Activity activity) {
        this.reminderRef    = reminderRef;
        this.callback       = callback;
        this.activity       = activity;
    }
}
