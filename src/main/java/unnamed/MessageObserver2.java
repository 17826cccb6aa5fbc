/*
 * Turns a string posted to LiveData into a general error dialog on a TripRouteFragment's host
 * activity, after closing the shared progress dialog from ProgressDialogs. Types 0 and 1 run the
 * same steps; other type codes throw a NullPointerException. Unlike the other observers in this
 * package, the text is passed on without a null or blank check.
 */
package unnamed;

import android.app.Dialog;

import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import app.ui.screens.TripRouteFragment;

public final class MessageObserver2 implements androidx.lifecycle.Observer {
    public final int type;
    public final Object target;

    public MessageObserver2(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                String message = (String) obj;
                // Dismissal comes before the error dialog opens; an exception from dismiss is
                // swallowed and progressDialog is set to null on either path.
                try {
                    Dialog dialog = ProgressDialogs.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ProgressDialogs.progressDialog = null;
                } catch (Exception e) {
                    ProgressDialogs.progressDialog = null;
                }
                MessageDialogs messageDialogs = MessageDialogs.instance;
                // The dialog attaches to the fragment's host activity, not to the fragment itself.
                androidx.appcompat.app.AppCompatActivity hostActivity = ((TripRouteFragment) this.target).getHostActivity();
                p3.y.c.j.c(message, "it");
                messageDialogs.showGeneralError(hostActivity, message);
                return;
            }
            throw null;
        }
        String message2 = (String) obj;
        try {
            Dialog dialog2 = ProgressDialogs.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception e) {
            ProgressDialogs.progressDialog = null;
        }
        MessageDialogs messageDialogs2 = MessageDialogs.instance;
        androidx.appcompat.app.AppCompatActivity hostActivity2 = ((TripRouteFragment) this.target).getHostActivity();
        p3.y.c.j.c(message2, "it");
        messageDialogs2.showGeneralError(hostActivity2, message2);
    }
}
