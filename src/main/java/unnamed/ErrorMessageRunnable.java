/*
 * Runs one attachment-screen action chosen by kind. Kinds 0 and 1 show a general error dialog on
 * the fragment's activity, with the allowed-file-types or the file-size message. Kind 2 asks the
 * fragment to refresh the attachment at its selectedIndex. Message text comes from LocaleUtils for
 * the device locale using the activity's application context, not from the fragment's own
 * resources. Any other kind throws a NullPointerException.
 */
package unnamed;

import android.content.Context;

import app.places.LocaleUtils;
import app.dialog.MessageDialogs;
import app.ui.screens.CompletionAttachmentsFragment;
import com.quasarex.R;

import p3.y.c.j;

public final class ErrorMessageRunnable implements Runnable {
    // 0: file type error, 1: file size error, 2: refresh selected attachment
    public final int kind;
    /**
     * The CompletionAttachmentsFragment this runnable acts on; it is cast on every run.
     */
    public final Object action;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MessageDialogs messageDialogs = MessageDialogs.INSTANCE;
                // requireActivityOf is called separately for the dialog's host activity and for
                // the application context used to resolve the message string.
                androidx.appcompat.app.AppCompatActivity requireActivityOf = CompletionAttachmentsFragment.requireActivityOf(((CompletionAttachmentsFragment) this.action));
                LocaleUtils localeUtils = LocaleUtils.INSTANCE;
                Context applicationContext = CompletionAttachmentsFragment.requireActivityOf(((CompletionAttachmentsFragment) this.action)).getApplicationContext();
                j.c(applicationContext, "act.applicationContext");
                messageDialogs.showGeneralError(requireActivityOf, localeUtils.getStringForDeviceLocale(applicationContext, R.string.err_msg_allowed_file_types));
                return;
            case 1:
                MessageDialogs messageDialogs2 = MessageDialogs.INSTANCE;
                androidx.appcompat.app.AppCompatActivity requireActivityOf2 = CompletionAttachmentsFragment.requireActivityOf(((CompletionAttachmentsFragment) this.action));
                LocaleUtils localeUtils2 = LocaleUtils.INSTANCE;
                Context applicationContext2 = CompletionAttachmentsFragment.requireActivityOf(((CompletionAttachmentsFragment) this.action)).getApplicationContext();
                j.c(applicationContext2, "act.applicationContext");
                // Same steps as kind 0, with the err_file_size string in place of the file-types
                // message.
                messageDialogs2.showGeneralError(requireActivityOf2, localeUtils2.getStringForDeviceLocale(applicationContext2, R.string.err_file_size));
                return;
            case 2:
                CompletionAttachmentsFragment completionAttachmentsFragment = ((CompletionAttachmentsFragment) this.action);
                // selectedIndex is read when the runnable runs, not when it was created, so a
                // selection change in between refreshes the newer index.
                completionAttachmentsFragment.notifyAttachmentChanged(completionAttachmentsFragment.selectedIndex);
                return;
            default:
                throw null;
        }
    }

    public ErrorMessageRunnable(int kind, Object action) {
        this.kind = kind;
        this.action = action;
    }
}
