/*
 * Brings every complaint row other than the given position into line with its model. Rows that are
 * not laid out are rebound through the adapter, and laid-out rows whose model is not expanded get
 * their expansion panel collapsed. A negative position does nothing. Any exception ends the pass
 * without being reported.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.quasarex.model.MyRequestModel;
import com.quasarex.view.MyComlaintsActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AffectedItemsRefresher implements Runnable {
    public final MyComlaintsActivity activity;
    public final int position;
    public final ArrayList list;

    @Override
    public final void run() {
        try {
            if (position >= 0) {

                Log.d("PosAffected_", "" + position);

                int length = list.size();
                // Example: with four items and position 1, rows 0, 2 and 3 are visited, and row 1
                // is left exactly as it is.
                for (int i = 0; i < length; i++) {
                    if (i != position) {
                        MyRequestModel model = (MyRequestModel) list.get(i);

                        View viewItem = null;
                        // findViewHolderForAdapterPosition returns null for rows not currently
                        // laid out, which sends those rows down the rebind branch below.
                        RecyclerView.ViewHolder holder = ((AnimatedRecyclerView) activity.findViewById(ResourceIds.rvMyRequests)).findViewHolderForAdapterPosition(i);
                        if (holder != null) {
                            viewItem = holder.itemView;
                        }
                        if (viewItem == null) {
                            // the row is not bound yet, let the adapter rebind it
                            AnimatedRecyclerView rvRequest = (AnimatedRecyclerView) activity.findViewById(ResourceIds.rvMyRequests);
                            Intrinsics.checkNotNullExpressionValue(rvRequest, "rvMyRequests");
                            RecyclerView.Adapter adapter = rvRequest.getAdapter();
                            if (adapter != null) {
                                adapter.notifyItemChanged(i);
                            }
                        } else {
                            // Only models that are not expanded are acted on here; expanded rows
                            // keep whatever panel state they already show.
                            if (!model.isExpanded()) {
                                ExpansionLayout expansionLayout = (ExpansionLayout) viewItem.findViewById(ResourceIds.expansionLayoutMyRequest);
                                expansionLayout.collapse(true);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    public AffectedItemsRefresher(MyComlaintsActivity rvMyRequests, int pos, ArrayList list) {
        activity = rvMyRequests;
        position = pos;
        this.list = list;
    }
}
