/*
 * Click handler that closes the dialog held in MessageDialogs.currentDialog when it is showing,
 * then asks CompletionAttachmentsFragment to clear the attachment at the stored position. The
 * dialog step runs first and cannot stop the clear step.
 */
package app.ui.screens;

import android.app.Dialog;
import android.view.View;

import app.dialog.MessageDialogs;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {
    /**
     * Fragment passed to clearAttachmentFor when the click arrives.
     */
    public final CompletionAttachmentsFragment owner;

    /**
     * Attachment position handed to clearAttachmentFor unchanged.
     */
    public final int position;

    public DismissDialogClickListener(CompletionAttachmentsFragment receiver, int position){
        owner = receiver;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {

        // Any exception from checking or dismissing the dialog is swallowed, so the clear below
        // still runs.
        try {
            if (MessageDialogs.currentDialog != null) {
                Dialog dialog = MessageDialogs.currentDialog;
                if (dialog == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                if (dialog.isShowing()) {
                    dialog = MessageDialogs.currentDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Runs on every click, whether or not a dialog existed or its dismissal failed.
        CompletionAttachmentsFragment.clearAttachmentFor(owner, position);
    }
}
