/*
 * Click listener with two roles chosen by kind. Kind 0 dismisses the Dialog it holds, and kind 1
 * passes its DashboardActivity and SessionStore.playStoreUrl to w0.k.
 */
package unnamed;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.quasarex.view.DashboardActivity;

import app.places.SessionStore;

public final class PlayStoreClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PlayStoreClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            DashboardActivity dashboardActivity = (DashboardActivity) this.target;
            try {
                // Any exception from this call is logged under ExceptionPlayStore and swallowed,
                // so the click never crashes the activity.
                p3.a.a.a.g1.l.w0.k(dashboardActivity, SessionStore.playStoreUrl, false, 2);
            } catch (Exception e) {
                Log.d("ExceptionPlayStore", "" + e);
            }
            return;
        }
        ((Dialog) this.target).dismiss();
    }
}
