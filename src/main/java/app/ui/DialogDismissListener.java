/*
 * Closes a dialog held in a Kotlin ObjectRef on click; the ref is read only at click time, so it
 * can be filled after this listener is built.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Ref;

public final class DialogDismissListener implements View.OnClickListener {

    public final Ref.ObjectRef dialogRef;

    public DialogDismissListener(Ref.ObjectRef dialogRef) {
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(View it) {
        ((Dialog) dialogRef.element).dismiss();
    }

}
