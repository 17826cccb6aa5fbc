/*
 * Handles an error message from the fines list: it dismisses and clears the shared progress
 * dialog, shows the message in a dialog, and reloads the activity's tabs.
 */
package app.ui;

import android.app.Dialog;

import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;

import com.quasarex.view.MyFinesListActivity;

public final class FinesErrorObserver<T> implements androidx.lifecycle.Observer {
    public final MyFinesListActivity activity;

    public FinesErrorObserver(final MyFinesListActivity myFinesListActivity) {
        this.activity = myFinesListActivity;
    }

    @Override
    public void onChanged(Object o) {
        String message = (String) o;

        // The static dialog field is set to null in both branches, so it ends up cleared even when
        // dismiss throws.
        try {
            Dialog progressDialog = ProgressDialogs.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception e) {
            ProgressDialogs.progressDialog = null;
        }
        MessageDialogs messageDialogs = MessageDialogs.instance;
        final MyFinesListActivity finesActivity = activity;
        p3.y.c.j.c(message, "it");
        MessageDialogs.showRatingSuccess$default(messageDialogs, finesActivity, message, null, 4);
        MyFinesListActivity.reloadTabs(activity);
    }
}
