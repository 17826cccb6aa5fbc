/*
 * Deferred task that, when run, finds the dashboard's bottom navigation view and hands it to the
 * stored font applier. The view is looked up at run time, not at construction, so the task can be
 * created before the layout exists as long as it runs after the view is in place.
 */
package app.ui;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quasarex.view.DashboardActivity;

import app.ResourceIds;

public final class BottomNavInitializer implements Runnable {
    public final DashboardActivity activity;
    public final BottomNavigationFontApplier listener;

    public BottomNavInitializer(DashboardActivity dashboardActivity, BottomNavigationFontApplier bottomNavigationFontApplier) {
        this.activity = dashboardActivity;
        this.listener = bottomNavigationFontApplier;
    }

    @Override
    public final void run() {
        BottomNavigationFontApplier fontApplier = this.listener;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) this.activity.findViewById(ResourceIds.bottomNavView);
        fontApplier.applyNavFont(bottomNavigationView);
    }
}
