/*
 * Observes the search result list and, when it is non-empty, hides the progress wheel and binds a
 * new SearchAdapter to the results recycler view, with a SearchResultClickHandler over the same
 * list for taps. A null or empty list leaves the wheel and any earlier adapter as they are.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ui.adapter.SearchAdapter;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.quasarex.view.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultsObserver2<T> implements androidx.lifecycle.Observer {
    public final SearchActivity activity;

    public SearchResultsObserver2(final SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onChanged(Object o) {
        List results = (List) o;

        if (results != null && !results.isEmpty()) {
            ProgressWheel progressWheel = (ProgressWheel) this.activity.findCachedViewById(ResourceIds.progressWheelSearch);
            p3.y.c.j.c(progressWheel, "progressWheelSearch");
            progressWheel.setVisibility(8);
            // The list is cast to ArrayList for the adapter, so the observed value has to be an
            // ArrayList or the cast fails.
            SearchAdapter adapter = new SearchAdapter(this.activity, (ArrayList) results, new SearchResultClickHandler(this, results));
            RecyclerView rvSearchResults = (RecyclerView) this.activity.findCachedViewById(ResourceIds.rvSearchResults);
            p3.y.c.j.c(rvSearchResults, "rvSearchResults");
            rvSearchResults.setAdapter(adapter);
        }
    }
}
