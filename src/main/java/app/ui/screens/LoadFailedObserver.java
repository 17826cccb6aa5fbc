/*
 * Puts TripRouteFragment into its empty state when a load fails. It dismisses and clears the
 * shared progress dialog, stops the swipe-refresh spinner, shows the empty title, and empties the
 * route list before telling the adapter to redraw. The error string is not read.
 */
package app.ui.screens;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.core.view.ViewKt;

import com.quasarex.view.customViews.MyTextViewBold;

import app.ResourceIds;
import app.dialog.ProgressDialogs;

public final class LoadFailedObserver
        implements Observer<String> {
    @Override
    public void onChanged(String error) {
        Dialog progressDialog = ProgressDialogs.progressDialog;
        // If dismiss throws, the catch makes the null assignment instead.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            ProgressDialogs.progressDialog = null;
        } catch (Exception e) {
            ProgressDialogs.progressDialog = null;
        }

        // Each view step is skipped when rootView or the view it looks up is null, so a failure
        // delivered before the layout exists changes only the dialog and the data.
        View swipe = this.screen.rootView;
        if (swipe != null) {
            SwipeRefreshLayout refreshView = (SwipeRefreshLayout) swipe.findViewById(ResourceIds.refreshView);
            if (refreshView != null) {
                refreshView.setRefreshing(false);
            }
        }

        swipe = this.screen.rootView;
        if (swipe != null) {
            MyTextViewBold emptyTitle = (MyTextViewBold) swipe.findViewById(ResourceIds.txtEmptyTitle);
            if (emptyTitle != null) {
                ViewKt.setVisible(emptyTitle, true);
            }
        }

        // The list is cleared before notifyDataSetChanged so that the adapter redraws with no
        // rows. A null adapter leaves the routes cleared without a redraw.
        this.screen.routes.clear();
        RecyclerView.Adapter adapter = this.screen.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    public LoadFailedObserver(TripRouteFragment screen) {
        this.screen = screen;
    }

    public final TripRouteFragment screen;
}
