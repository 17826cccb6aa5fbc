/*
 * LiveData observer for pages of requests on MyRequestsFragment. Each non-empty page is appended
 * to the fragment's requestList. On the first page rvMyRequests gets a new MyRequestAdapter over
 * that list; on later pages the existing adapter is just told its data changed. The adapter's
 * last-item callback, LastItemReachedHandler, is what asks the fragment for the following page.
 */
package app.ui.screens;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ui.adapter.MyRequestAdapter;
import com.mlsdev.animatedrv.AnimatedRecyclerView;

import java.util.List;

public final class RequestsListObserver<T> implements Observer {
  public final MyRequestsFragment owner;

  @Override
  public void onChanged(Object obj) {
    List list = (List) obj;
    // A null or empty page changes nothing, so the shimmer stays up if the very first page is
    // empty.
    if (list != null && !list.isEmpty()) {
      MyRequestsFragment.hideShimmer(this.owner);
      this.owner.requestList.addAll(list);
      RecyclerView recyclerView = (AnimatedRecyclerView) MyRequestsFragment.rootViewOf(this.owner).findViewById(ResourceIds.rvMyRequests);
      if (recyclerView.getAdapter() == null) {
        // Later pages reach the adapter only through addAll on requestList and
        // notifyDataSetChanged below, so this first call must pass requestList itself.
        MyRequestAdapter myRequestAdapter = new MyRequestAdapter(MyRequestsFragment.activityOf(this.owner), this.owner.requestList, new RateServiceDialogLauncher(this), new ExpandCollapseListRef(this.owner), new ViewDetailClickFunction(this.owner), new LastItemReachedHandler(this.owner));
        RecyclerView recyclerView2 = (AnimatedRecyclerView) MyRequestsFragment.rootViewOf(this.owner).findViewById(ResourceIds.rvMyRequests);
        recyclerView2.setAdapter(myRequestAdapter);
        ((AnimatedRecyclerView) MyRequestsFragment.rootViewOf(this.owner).findViewById(ResourceIds.rvMyRequests)).scheduleLayoutAnimation();
        return;
      }
      RecyclerView recyclerView3 = (AnimatedRecyclerView) MyRequestsFragment.rootViewOf(this.owner).findViewById(ResourceIds.rvMyRequests);
      if (recyclerView3 != null) {
        RecyclerView.Adapter adapter = recyclerView3.getAdapter();
        if (adapter != null) {
          adapter.notifyDataSetChanged();
        }
      }
    }
  }

  public RequestsListObserver(MyRequestsFragment myRequestsFragment) {
    this.owner = myRequestsFragment;
  }
}
