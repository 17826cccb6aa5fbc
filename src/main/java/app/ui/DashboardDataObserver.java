/*
 * Observes a Boolean LiveData value and, when it is true, tells the dashboard activity to hide its
 * shimmer placeholder; false leaves the shimmer showing.
 */
package app.ui;

import com.quasarex.view.DashboardActivity;

public final class DashboardDataObserver<T> implements androidx.lifecycle.Observer {
    public final DashboardActivity activity;

    public DashboardDataObserver(final DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public void onChanged(Object o) {
        Boolean isDataArrived = (Boolean) o;

        p3.y.c.j.c(isDataArrived, "isDataArrived");
        if (isDataArrived) {
            DashboardActivity.hideShimmer(this.activity);
        }
    }
}
