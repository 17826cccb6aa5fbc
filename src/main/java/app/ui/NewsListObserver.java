/*
 * Observer that ignores the emitted news list and asks NewsListingActivity to refresh its adapter
 * each time the LiveData changes.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.quasarex.view.NewsListingActivity;

import java.util.List;

public final class NewsListObserver<T> implements Observer<List<Object>> {
    public final NewsListingActivity activity;

    public NewsListObserver(NewsListingActivity newsListingActivity) {
        this.activity = newsListingActivity;
    }

    @Override
    public final void onChanged(List<Object> list) {
        NewsListingActivity.Companion.refreshAdapter(this.activity);
    }
}
