/*
 * Runnable that reloads a MyRequestDetailActivity when forced or when the shared refreshing flag
 * is set, swallowing any Exception.
 */
package app.ui;

import com.quasarex.view.MyRequestDetailActivity;

import app.viewmodel.MyRequestViewModel;

public final class RequestRefreshRunnable implements Runnable {
    public final MyRequestDetailActivity activity;
    public final boolean force;

    public RequestRefreshRunnable(MyRequestDetailActivity activity , boolean force) {
       this.activity=activity;
       this.force=force;
    }

    public final void run() {
        try {
            if(force || MyRequestViewModel.Companion.isRefreshing()) {
                // The flag is cleared first, so a later unforced run skips the reload unless
                // something sets it again.
                MyRequestViewModel.Companion.setRefreshing(false);
                MyRequestDetailActivity.loadFromActivity(this.activity, false );
            }
        } catch (Exception unused) {
        }
    }
}
