package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.quasarex.view.MyComlaintsActivity;
import app.ResourceIds;
import app.ui.adapter.MyRequestAdapter;
import d4.q.u;
import p3.y.c.j;

import java.util.List;

/**
 * Adds each non-empty page of complaints to activity.requestList and shows it in rvMyRequests.
 */
public final class ComplaintsListObserver<T> implements u {
    public final MyComlaintsActivity activity;

    public ComplaintsListObserver(MyComlaintsActivity myComlaintsActivity) {
        this.activity = myComlaintsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        // A null or empty list leaves the shimmer showing and the list unchanged.
        if (list != null && !list.isEmpty()) {
            MyComlaintsActivity.hideShimmer(this.activity);
            // Entries are appended, never replaced, so emitting the same list twice shows
            // duplicates.
            this.activity.requestList.addAll(list);
            AnimatedRecyclerView requestsView = (AnimatedRecyclerView) this.activity.findCachedView(ResourceIds.rvMyRequests);
            j.c(requestsView, "rvMyRequests");
            // The first non-empty emission creates the adapter over requestList and runs the
            // layout animation. Later emissions only call notifyDataSetChanged.
            if (requestsView.getAdapter() == null) {
                MyComlaintsActivity myComlaintsActivity = this.activity;
                MyRequestAdapter myRequestAdapter = new MyRequestAdapter(myComlaintsActivity, myComlaintsActivity.requestList, new RateServiceDialogAction(this), new ComplaintsExpandCollapseReference(this.activity), new ComplaintDetailClickFunction(this.activity), new LastItemReachedFunction(this.activity));
                AnimatedRecyclerView adapterTarget = (AnimatedRecyclerView) this.activity.findCachedView(ResourceIds.rvMyRequests);
                j.c(adapterTarget, "rvMyRequests");
                adapterTarget.setAdapter(myRequestAdapter);
                ((AnimatedRecyclerView) this.activity.findCachedView(ResourceIds.rvMyRequests)).scheduleLayoutAnimation();
                return;
            }
            AnimatedRecyclerView refreshTarget = (AnimatedRecyclerView) this.activity.findCachedView(ResourceIds.rvMyRequests);
            if (refreshTarget != null) {
                RecyclerView.g adapter = refreshTarget.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
