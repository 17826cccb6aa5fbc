/*
 * Runnable that shows a permit-license file error on the activity held by a DocumentPickTask, with
 * the message chosen by the type code. Type 0 shows the disallowed-file-type message and type 1
 * the file-size message; each is resolved for the device locale from the application context and
 * displayed through MessageDialogs.showGeneralError. Other type codes throw a
 * NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.quasarex.R;

import app.places.DocumentPickTask;
import app.places.LocaleUtils;
import app.dialog.MessageDialogs;

public final class LicenseMessageRunnable implements Runnable {
    public final int type;
    public final Object target;

    public LicenseMessageRunnable(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                MessageDialogs messageDialogs = MessageDialogs.instance;
                // $act must be non-null, since getApplicationContext is called on it before any
                // dialog is built.
                Activity activity = ((DocumentPickTask) this.target).$act;
                LocaleUtils localeUtils = LocaleUtils.INSTANCE;
                Context applicationContext = activity.getApplicationContext();
                p3.y.c.j.c(applicationContext, "act.applicationContext");
                messageDialogs.showGeneralError(activity, localeUtils.getStringForDeviceLocale(applicationContext, R.string.err_file_size_permit_license));
                return;
            }
            throw null;
        }
        MessageDialogs messageDialogs2 = MessageDialogs.instance;
        Activity activity2 = ((DocumentPickTask) this.target).$act;
        LocaleUtils localeUtils2 = LocaleUtils.INSTANCE;
        Context applicationContext2 = activity2.getApplicationContext();
        p3.y.c.j.c(applicationContext2, "act.applicationContext");
        messageDialogs2.showGeneralError(activity2, localeUtils2.getStringForDeviceLocale(applicationContext2, R.string.err_msg_allowed_file_types_permit_license));
    }
}
