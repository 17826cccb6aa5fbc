/*
 * Fills one of the two instruction lists of ComplaintInstructionsFragment when its LiveData
 * delivers data. Each non-empty list is wrapped in a new ComplaintInstructionsAdapter, which also
 * receives the target recycler view and an expand/collapse callback bound to the fragment. The
 * adapter is set on that view before the view's layout animation is scheduled. Kind 0 feeds the
 * transport list and kind 1 the road list.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.mlsdev.animatedrv.AnimatedRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ResourceIds;
import app.ui.adapter.ComplaintInstructionsAdapter;
import app.ui.screens.ComplaintInstructionsFragment;
import app.ui.screens.ExpandCollapseFunction;
import app.ui.screens.ExpandCollapseRef;

public final class InstructionsConsumer<T> implements Observer<List<?>> {
    public final int kind;
    /**
     * Must be the ComplaintInstructionsFragment whose root view holds both recycler views.
     */
    public final Object owner;

    public InstructionsConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onChanged(List<?> list) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // Null or empty data returns early, so the recycler view keeps whatever adapter it
            // already had.
            if (list == null || list.isEmpty()) {
                return;
            }
            ComplaintInstructionsFragment fragment = (ComplaintInstructionsFragment) this.owner;
            // The list must be an ArrayList, otherwise this cast throws ClassCastException; the
            // road list pairs with ExpandCollapseFunction.
            ComplaintInstructionsAdapter complaintInstructionsAdapter = new ComplaintInstructionsAdapter(ComplaintInstructionsFragment.getActivityOf(fragment), (ArrayList) list, (AnimatedRecyclerView) ComplaintInstructionsFragment.getViewOf(fragment).findViewById(ResourceIds.rvInstructionsRoad), new ExpandCollapseFunction(fragment));
            AnimatedRecyclerView animatedRecyclerView = (AnimatedRecyclerView) ComplaintInstructionsFragment.getViewOf(fragment).findViewById(ResourceIds.rvInstructionsRoad);
            // Setting the adapter first lets the layout animation scheduled next play over the new
            // rows.
            animatedRecyclerView.setAdapter(complaintInstructionsAdapter);
            ((AnimatedRecyclerView) ComplaintInstructionsFragment.getViewOf(fragment).findViewById(ResourceIds.rvInstructionsRoad)).scheduleLayoutAnimation();
            return;
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        ComplaintInstructionsFragment fragment = (ComplaintInstructionsFragment) this.owner;
        // The transport list pairs with ExpandCollapseRef rather than ExpandCollapseFunction.
        ComplaintInstructionsAdapter complaintInstructionsAdapter2 = new ComplaintInstructionsAdapter(ComplaintInstructionsFragment.getActivityOf(fragment), (ArrayList) list, (AnimatedRecyclerView) ComplaintInstructionsFragment.getViewOf(fragment).findViewById(ResourceIds.rvInstructionsTransport), new ExpandCollapseRef(fragment));
        AnimatedRecyclerView animatedRecyclerView2 = (AnimatedRecyclerView) ComplaintInstructionsFragment.getViewOf(fragment).findViewById(ResourceIds.rvInstructionsTransport);
        animatedRecyclerView2.setAdapter(complaintInstructionsAdapter2);
        ((AnimatedRecyclerView) ComplaintInstructionsFragment.getViewOf(fragment).findViewById(ResourceIds.rvInstructionsTransport)).scheduleLayoutAnimation();
    }
}
