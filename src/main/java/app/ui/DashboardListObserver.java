/*
 * Passes each non-null list from observed live data to DashboardActivity.populateLatestNews.
 */
package app.ui;

import com.quasarex.view.DashboardActivity;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public final class DashboardListObserver<T> implements Observer {
    public final DashboardActivity activity;

    public DashboardListObserver(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        if (list != null) {
            // The cast requires an ArrayList, so any other List type fails with
            // ClassCastException; an empty list is still passed on.
            DashboardActivity.populateLatestNews(this.activity, (ArrayList) list);
        }
    }
}
