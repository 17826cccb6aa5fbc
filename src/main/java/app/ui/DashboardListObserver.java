package app.ui;

import com.quasarex.view.DashboardActivity;

import d4.q.u;

import java.util.ArrayList;
import java.util.List;

public final class DashboardListObserver<T> implements u {
    public final DashboardActivity activity;

    public DashboardListObserver(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        // Null emissions are skipped. Any other List is cast to ArrayList, and a different List
        // type throws ClassCastException.
        if (list != null) {
            DashboardActivity.populateLatestNews(this.activity, (ArrayList) list);
        }
    }
}
