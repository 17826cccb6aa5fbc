/*
 * Provides two LiveData observers that close the progress dialog in ProgressDialogs.progressDialog
 * when the observed Boolean is true. Kind 0 reacts to a data-arrived flag and kind 1 to an
 * edit-profile response flag; the two shared instances are fixed by the static fields. A false
 * value leaves the dialog as it is. After a dismiss the field is null, so a later true value only
 * clears it again. Any other kind throws a NullPointerException.
 */
package unnamed;

import android.app.Dialog;

import app.dialog.ProgressDialogs;

import p3.y.c.j;

public final class ProgressDismissObserver<T> implements androidx.lifecycle.Observer {
    public static final ProgressDismissObserver dismissIfDataArrived = new ProgressDismissObserver<>(0);
    public static final ProgressDismissObserver dismissIfProfileArrived = new ProgressDismissObserver<>(1);
    public final int kind;

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0:
                // The value must be a Boolean; a null value cannot reach the dismiss step, because
                // booleanValue is called on it.
                Boolean bool = (Boolean) o;
                j.c(bool, "dataArrived");
                if (bool.booleanValue()) {
                    // Exceptions from dismiss are swallowed. If dismiss throws, progressDialog is
                    // still cleared.
                    try {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The field is cleared even when no dialog was set, so a true value always
                        // leaves progressDialog null.
                        ProgressDialogs.progressDialog = null;
                        return;
                    } catch (Exception unused) {
                        ProgressDialogs.progressDialog = null;
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                Boolean bool2 = (Boolean) o;
                // Same steps as kind 0, driven by the edit-profile response flag.
                j.c(bool2, "isEditProfileResArrived");
                if (bool2.booleanValue()) {
                    try {
                        Dialog dialog2 = ProgressDialogs.progressDialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                        ProgressDialogs.progressDialog = null;
                        return;
                    } catch (Exception unused2) {
                        ProgressDialogs.progressDialog = null;
                        return;
                    }
                } else {
                    return;
                }
            default:
                throw null;
        }
    }

    public ProgressDismissObserver(int kind) {
        this.kind = kind;
    }
}
