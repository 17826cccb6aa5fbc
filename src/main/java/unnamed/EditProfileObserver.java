/*
 * Shows a message dialog on the profile editing screen for each non-blank string it observes: kind
 * 0 shows it as a general error and kind 1 as a success.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.quasarex.view.EditProfileActivity;

import app.dialog.MessageDialogs;

import kotlin.text.StringsKt;

public final class EditProfileObserver<T> implements Observer {
    // Selects which of the observer behaviours below this instance runs.
    public final int kind;
    /**
     * Must be an EditProfileActivity, since both kinds cast it to one before showing a dialog.
     */
    public final Object target;

    public EditProfileObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            String str = (String) obj;
            // Null, empty and whitespace-only values are dropped: "  " trims to length 0, so no
            // dialog appears.
            if (str != null && StringsKt.trim(str).toString().length() > 0) {
                MessageDialogs.instance.showSuccess((EditProfileActivity) this.target, str, null);
            }
        } else {
            String str2 = (String) obj;
            if (str2 != null && StringsKt.trim(str2).toString().length() > 0) {
                MessageDialogs.instance.showGeneralError((EditProfileActivity) this.target, str2);
            }
        }
    }
}
