/*
 * Handles the directions result for one row of TripHistoryFragment's route history. On success it
 * may dismiss the shared progress dialog, takes the first leg of the first route, and stores its
 * duration text both in durationHolder and on the row at index before refreshing the list. On
 * failure it dismisses the dialog in every case and logs the error. The dialog lives in the static
 * ProgressDialogs.progressDialog, so on success only callbacks built with isToDismiss close it.
 */
package app.ui.screens;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Info;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;

import app.ui.util.UiHelper;
import app.ResourceIds;
import app.dialog.ProgressDialogs;
import app.directions.DirectionCallback;
import kotlin.jvm.internal.Ref;

public final class DirectionCallback2 implements DirectionCallback {
    public final TripHistoryFragment fragment;
    /**
     * Shared Kotlin reference cell that receives the duration text, so the code that created it
     * can read the value through element after this callback runs.
     */
    public final Ref.ObjectRef durationHolder;
    /**
     * Position in fragment.routeHistory of the row this response belongs to.
     */
    public final int index;
    public final boolean isToDismiss;

    public DirectionCallback2(TripHistoryFragment fragment, boolean isToDismiss, Ref.ObjectRef durationHolder, int index) {
        this.fragment = fragment;
        this.isToDismiss = isToDismiss;
        this.durationHolder = durationHolder;
        this.index = index;
    }

    @Override
    public void onSuccess(Direction direction, String rawBody) {
        // Dismissal is wrapped so that an exception thrown by dismiss still leaves the static
        // reference null.
        if (this.isToDismiss) {
            try {
                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ProgressDialogs.progressDialog = null;
            } catch (Exception e) {
                ProgressDialogs.progressDialog = null;
            }
        }
        // Only the first route and its first leg are read.
        if (direction.isOK() && direction.isOK() && direction.getRouteList() != null && direction.getRouteList().size() > 0) {
            Route route = (Route) direction.getRouteList().get(0);
            Ref.ObjectRef holder = this.durationHolder;
            holder.element = ((Leg) route.getLegList().get(0)).getDuration().getText();
            Info distance = ((Leg) route.getLegList().get(0)).getDistance();

            Log.d("TimeToDrive", (String) this.durationHolder.element);

            Log.d("distance", distance.getValue());
            // A response whose index is past the current list size changes nothing.
            if (this.index < this.fragment.routeHistory.size()) {
                this.fragment.routeHistory.get(this.index).setDuration((String) this.durationHolder.element);
                // The callback for the last row refreshes the list. It empties the recycled pool
                // first, so rows are bound again rather than reused as they were. Any other row's
                // callback refreshes its own row, which may answer after the last one.
                if (this.fragment.routeHistory.size() - 1 == this.index) {
                    View rootView = this.fragment.rootView;
                    if (rootView != null) {
                        RecyclerView favouriteRecyclerview = (RecyclerView) rootView.findViewById(ResourceIds.favouriteRecyclerview);
                        if (favouriteRecyclerview != null) {
                            RecyclerView.RecycledViewPool recycledPool = favouriteRecyclerview.getRecycledViewPool();
                            if (recycledPool != null) {
                                recycledPool.clear();
                            }
                        }
                    }
                    TripHistoryFragment.getHistoryAdapter(this.fragment).notifyDataSetChanged();
                } else {
                    TripHistoryFragment.getHistoryAdapter(this.fragment).notifyItemChanged(this.index);
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Unlike onSuccess, failure dismisses the dialog regardless of isToDismiss.
        try {
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception e) {
            ProgressDialogs.progressDialog = null;
        }
        UiHelper.logDebugThrowable("", t, "DirectionFailure");
    }
}
