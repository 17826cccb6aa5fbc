/*
 * Collapses the expansion panel of each request row, other than the one at pos, whose
 * MyRequestModel is not expanded. A row with no bound view holder is marked changed so the adapter
 * rebinds it later. The recycler view is looked up again from the fragment's root view each time
 * it is needed. A negative pos does nothing, and any exception stops the pass silently.
 */
package app.ui.screens;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.quasarex.model.MyRequestModel;

import java.util.ArrayList;

import app.ResourceIds;

public final class MyRequestsExpansionRefresher implements Runnable {
    public final MyRequestsFragment fragment;
    public final int pos;
    /**
     * Items are cast to MyRequestModel by adapter position; another element type throws and stops
     * the pass.
     */
    public final ArrayList arrayModel;

    public MyRequestsExpansionRefresher(MyRequestsFragment fragment, int pos, ArrayList arrayModel) {
        this.fragment = fragment;
        this.pos = pos;
        this.arrayModel = arrayModel;
    }

    @Override
    public final void run() {
        try {
            if (this.pos >= 0) {
                Log.d("PosAffected_", "" + this.pos);
                int size = this.arrayModel.size();
                int i = 0;
                while (i < size) {
                    if (i != this.pos) {
                        final Object obj = this.arrayModel.get(i);
                        p3.y.c.j.c(obj, "arrayModel[pos]");
                        MyRequestModel mModel = (MyRequestModel) obj;
                        // A row that is not laid out has no view holder and takes the
                        // notifyItemChanged branch.
                        RecyclerView.ViewHolder holder = ((AnimatedRecyclerView) MyRequestsFragment.rootViewOf(this.fragment).findViewById(ResourceIds.rvMyRequests))
                                .findViewHolderForAdapterPosition(i);
                        final View itemView2 = holder != null ? holder.itemView : null;
                        if (itemView2 == null) {
                            RecyclerView recyclerView2 = (AnimatedRecyclerView) MyRequestsFragment.rootViewOf(this.fragment).findViewById(ResourceIds.rvMyRequests);
                            p3.y.c.j.c(recyclerView2, "vi.rvMyRequests");
                            RecyclerView.Adapter adapter = recyclerView2.getAdapter();
                            if (adapter != null) {
                                adapter.notifyItemChanged(i);
                            }
                        } else if (!mModel.isExpanded()) {
                            ((ExpansionLayout) itemView2.findViewById(ResourceIds.expansionLayoutMyRequest)).collapse(true);
                        }
                    }
                    i++;
                }
            }
        } catch (Exception e) {
        }
    }
}
