/*
 * Receives each batch of complaint requests from observed live data and shows it in the activity's
 * animated recycler list. A non-empty batch hides the loading shimmer and is appended to the
 * activity's request list. The first batch also creates the adapter and wires in the rating,
 * expand/collapse, detail and end-of-list callbacks. Later batches only refresh the adapter that
 * already exists.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.quasarex.view.MyComlaintsActivity;
import app.ResourceIds;
import app.ui.adapter.MyRequestAdapter;
import androidx.lifecycle.Observer;
import p3.y.c.j;

import java.util.List;

public final class ComplaintsListObserver<T> implements Observer {
    public final MyComlaintsActivity activity;

    public ComplaintsListObserver(MyComlaintsActivity myComlaintsActivity) {
        this.activity = myComlaintsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        // A null or empty batch changes nothing, so the shimmer stays visible and earlier items
        // remain.
        if (list != null && !list.isEmpty()) {
            MyComlaintsActivity.Companion.hideShimmer(this.activity);
            // Batches are appended with no duplicate check, so a batch delivered twice shows its
            // items twice.
            this.activity.getRequestList().addAll(list);
            AnimatedRecyclerView requestsView = (AnimatedRecyclerView) this.activity.findViewById(ResourceIds.rvMyRequests);
            j.c(requestsView, "rvMyRequests");
            if (requestsView.getAdapter() == null) {
                MyComlaintsActivity myComlaintsActivity = this.activity;
                MyRequestAdapter myRequestAdapter = new MyRequestAdapter(myComlaintsActivity, myComlaintsActivity.getRequestList(), new RateServiceDialogAction(this), new ComplaintsExpandCollapseReference(this.activity), new ComplaintDetailClickFunction(this.activity), new LastItemReachedFunction(this.activity));
                AnimatedRecyclerView adapterTarget = (AnimatedRecyclerView) this.activity.findViewById(ResourceIds.rvMyRequests);
                j.c(adapterTarget, "rvMyRequests");
                adapterTarget.setAdapter(myRequestAdapter);
                ((AnimatedRecyclerView) this.activity.findViewById(ResourceIds.rvMyRequests)).scheduleLayoutAnimation();
                // Returning here skips notifyDataSetChanged, because the new adapter lays out the
                // list from scratch.
                return;
            }
            AnimatedRecyclerView refreshTarget = (AnimatedRecyclerView) this.activity.findViewById(ResourceIds.rvMyRequests);
            if (refreshTarget != null) {
                RecyclerView.Adapter adapter = refreshTarget.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
