/*
 * Feeds String values from a change-password screen into a ChangePassActivity held in target, with
 * type selecting the handling. Type 0 dismisses the shared progress dialog and shows any non-blank
 * text as an error. Type 1 stores text as the new or the confirming password, depending on the
 * activity's activeField. Only the new password is then validated. Type 2 stores the text as the
 * current password.
 */
package unnamed;

import android.app.Dialog;

import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;

import com.quasarex.view.ChangePassActivity;
import kotlin.text.StringsKt;

public final class ChangePassFieldObserver<T> implements androidx.lifecycle.Observer {
    public final int type;
    public final Object target;

    public ChangePassFieldObserver(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                String message = (String) obj;
                // Null or whitespace-only messages leave the progress dialog open and show
                // nothing.
                if (message != null && StringsKt.trim(message).toString().length() > 0) {
                    try {
                        Dialog dialog = ProgressDialogs.progressDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        ProgressDialogs.progressDialog = null;
                    } catch (Exception unused) {
                        // Clearing here too means a failed dismiss still drops the shared
                        // reference.
                        ProgressDialogs.progressDialog = null;
                    }
                    MessageDialogs.instance.showGeneralError((ChangePassActivity) this.target, message);
                }
                return;
            }
            case 1: {
                String it = (String) obj;
                ChangePassActivity activity = (ChangePassActivity) this.target;
                // the active field decides which password the text belongs to
                int activeField = activity.activeField;
                // An activeField other than 1 or 2 drops the text without storing it.
                if (activeField == 1) {
                    p3.y.c.j.c(it, "it");
                    activity.newPassword = it;
                    ((ChangePassActivity) this.target).validatePassword(it, "");
                } else if (activeField == 2) {
                    p3.y.c.j.c(it, "it");
                    activity.confirmPassword = it;
                }
                return;
            }
            case 2: {
                String it = (String) obj;
                ChangePassActivity activity = (ChangePassActivity) this.target;
                p3.y.c.j.c(it, "it");
                // The current password is stored as delivered, with no blank check and no
                // validation.
                activity.currentPassword = it;
                return;
            }
            default:
                // Only types 0, 1 and 2 are handled; any other type raises NullPointerException.
                throw null;
        }
    }
}
