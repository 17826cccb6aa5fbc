/*
 * RecyclerView scroll hook for paged lists. Subclasses report paging state through isLastPage and
 * isLoading and fetch the next page in loadMore.
 */
package app.places;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public LinearLayoutManager layoutManager;

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    public abstract void loadMore();

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        super();
        this.layoutManager = linearLayoutManager;
    }

    // Requests more items once the end of the list becomes visible.
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int childCount = this.layoutManager.getChildCount();
        int itemCount = this.layoutManager.getItemCount();
        int findFirstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();
        // Fires when the first visible position plus the visible child count reaches the item
        // count, e.g. 13 + 7 >= 20. The >= 0 check skips NO_POSITION. It runs on every qualifying
        // scroll event, so isLoading must turn true as soon as loadMore starts.
        if (!isLastPage() && !isLoading() && childCount + findFirstVisibleItemPosition >= itemCount && findFirstVisibleItemPosition >= 0) {
            loadMore();
        }
    }
}
