/*
 * Reacts to string values pushed to it as a LiveData observer, with the behaviour fixed by kind at
 * construction. Both kinds first close and clear the shared progress dialog held in
 * ProgressDialogs, then log the value under the fragment's log tag. Kind 1 also shows the value in
 * a general error dialog on the fragment's host activity.
 */
package unnamed;

import android.app.Dialog;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import app.ui.screens.JourneyPlannerFragment;

public final class AddHistoryObserver implements Observer {
    // Selects which of the observer behaviours below this instance runs.
    public final int kind;
    /**
     * The journey planner fragment that both kinds cast to, for its log tag and host activity; an
     * object of any other type fails the cast when a value arrives.
     */
    public final Object target;

    public AddHistoryObserver(int i, Object obj) {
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
            try {
                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ProgressDialogs.progressDialog = null;
            } catch (Exception unused) {
                // Clearing the static reference here as well means a dismiss that throws still
                // leaves no stale dialog behind for the next caller.
                ProgressDialogs.progressDialog = null;
            }
            Log.e(((JourneyPlannerFragment) this.target).logTag, "AddHistory keepObserving: " + str);
            MessageDialogs instance = MessageDialogs.instance;
            androidx.appcompat.app.AppCompatActivity hostActivity = ((JourneyPlannerFragment) this.target).getHostActivity();
            instance.showGeneralError(hostActivity, str);
        } else {
            String str2 = (String) obj;
            try {
                Dialog dialog2 = ProgressDialogs.progressDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                ProgressDialogs.progressDialog = null;
            } catch (Exception unused2) {
                ProgressDialogs.progressDialog = null;
            }
            JourneyPlannerFragment fragment = (JourneyPlannerFragment) this.target;
            try {
                Log.e(fragment.logTag, "" + str2);
            } catch (Exception e) {
                Log.e(fragment.logTag, "" + e);
            }
        }
    }
}
