/*
 * Provides two LiveData observers that close the progress dialog held in the static field
 * ProgressDialogs.progressDialog; the instance's kind picks the rule. Both paths dismiss the
 * dialog when one is set and then set the field to null, so a later call finds null and only
 * clears it again. Any other kind throws a NullPointerException.
 */
package unnamed;

import android.app.Dialog;

import app.dialog.ProgressDialogs;
import kotlin.text.StringsKt;

/**
 * Observer that closes the shared progress dialog. dismissAlways closes it on every change.
 * dismissIfNotBlank closes it only when the string is non-null and non-empty after StringsKt.trim.
 */
public final class DialogDismissObserver<T> implements androidx.lifecycle.Observer {
    /**
     * The two instances hold nothing but their kind, so each can be reused wherever this rule is
     * needed.
     */
    public static final DialogDismissObserver dismissAlways = new DialogDismissObserver<>(0);
    public static final DialogDismissObserver dismissIfNotBlank = new DialogDismissObserver<>(1);
    public final int kind;

    @Override
    public final void onChanged(Object o) {
        // The observed value must be a String or null; any other type throws ClassCastException
        // before either case runs.
        String str = (String) o;
        switch (this.kind) {
            case 0:
                // Exceptions from dismiss are ignored. If dismiss throws, progressDialog is still
                // cleared.
                try {
                    Dialog dialog = ProgressDialogs.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ProgressDialogs.progressDialog = null;
                } catch (Exception unused) {
                    ProgressDialogs.progressDialog = null;
                }
                if (str != null) {
                    StringsKt.trim(str).toString().length();
                    return;
                }
                return;
            case 1:
                // Example: "  " trims to length 0 and leaves the dialog open, while " ok " trims
                // to "ok" (length 2) and closes it; null also leaves it open.
                if (str != null && StringsKt.trim(str).toString().length() > 0) {
                    try {
                        Dialog dialog2 = ProgressDialogs.progressDialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                        ProgressDialogs.progressDialog = null;
                    } catch (Exception unused2) {
                        ProgressDialogs.progressDialog = null;
                    }
                }
                return;
            default:
                throw null;
        }
    }

    public DialogDismissObserver(int kind) {
        this.kind = kind;
    }
}
