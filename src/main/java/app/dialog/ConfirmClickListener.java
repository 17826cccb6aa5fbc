/*
 * Click handler that passes the current date, day and reminder values to a three-argument
 * callback, then dismisses MessageDialogs.currentDialog if one is set.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

public final class ConfirmClickListener implements View.OnClickListener {
    public final Function3 callback;

    public final Ref.ObjectRef dateRef;

    public final Ref.ObjectRef dayRef;

    public final Ref.IntRef reminderRef;

    @Override
    public final void onClick(View view) {
        // Reads the refs at click time, not construction time, so values that picker listeners
        // write into them after setup are what the callback gets.
        this.callback.invoke(this.dateRef.element, this.dayRef.element, this.reminderRef.element);
        Dialog dialog = MessageDialogs.currentDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    public ConfirmClickListener(Function3 callback, Ref.ObjectRef dateRef, Ref.ObjectRef dayRef, Ref.IntRef reminderRef) {
        this.callback       = callback;
        this.dateRef        = dateRef;
        this.dayRef         = dayRef;
        this.reminderRef    = reminderRef;
    }
}
