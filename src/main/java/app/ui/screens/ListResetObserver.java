/*
 * Observer that puts the favourite-trips screen into its empty state whenever a message arrives.
 * It stops the pull-to-refresh spinner, clears the favourite routes and redraws the list, shows
 * the empty title and closes any shared progress dialog. The message text itself is not read.
 */
package app.ui.screens;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.core.view.ViewKt;

import app.ResourceIds;
import app.dialog.ProgressDialogs;
import com.quasarex.view.customViews.MyTextViewBold;

public final class ListResetObserver implements Observer<String> {
    public final TripFavouriteFragment host;

    @Override
    public void onChanged(String it) {
        View rootView = this.host.rootView;
        // Each view step is skipped when the root view or the looked-up view is null, so the route
        // list is still cleared when no view is attached.
        if (rootView != null) {
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(ResourceIds.refreshView);
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }

        this.host.favouriteRoutes.clear();
        TripFavouriteFragment fragment = this.host;
        // The adapter field is checked before getAdapter is called, so an adapter that was never
        // set is skipped.
        if (fragment.adapter != null) {
            TripFavouriteFragment.getAdapter(fragment).notifyDataSetChanged();
        }

        View emptyRootView = this.host.rootView;
        if (emptyRootView != null) {
            MyTextViewBold emptyTitle = (MyTextViewBold) emptyRootView.findViewById(ResourceIds.txtEmptyTitle);
            if (emptyTitle != null) {
                ViewKt.setVisible(emptyTitle, true);
            }
        }

        // Exceptions from dismiss are ignored, and the shared reference is still cleared.
        try {
            Dialog progressDialog = ProgressDialogs.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception ignored) {
            ProgressDialogs.progressDialog = null;
        }
    }

    public ListResetObserver(TripFavouriteFragment host) {
        this.host = host;
    }
}
