/*
 * Builds the navigation drawer's submenu from a non-empty list of subcategories. It starts a
 * SubCategoryIndexer in the background, stores the list in activity.navDrawerSubCategories, and
 * sets a NavSubMenuAdapter with a NavSubCategoryClickAction on the drawer's rvSubMenu.
 * NavSubCategoryClickTask later reads that stored list by position.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.quasarex.view.DashboardActivity;

import java.util.ArrayList;
import java.util.List;

import app.ResourceIds;
import app.ui.adapter.NavSubMenuAdapter;

public final class NavDrawerObserver2<T> implements androidx.lifecycle.Observer {
    public final DashboardActivity activity;
    
    public NavDrawerObserver2(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public void onChanged(Object obj) {
        List list = (List) obj;
        if (list != null && !list.isEmpty()) {
            org.jetbrains.anko.AsyncKt.doAsync(this.activity, null, new SubCategoryIndexer(this, list));
            DashboardActivity dashboardActivity = this.activity;
            // The list must be an ArrayList, or this cast throws after the background task has
            // already started.
            dashboardActivity.navDrawerSubCategories = (ArrayList) list;
            NavSubMenuAdapter navSubMenuAdapter = new NavSubMenuAdapter(dashboardActivity, dashboardActivity.navDrawerSubCategories, new NavSubCategoryClickAction(this));
            NavigationView navigationView = (NavigationView) this.activity.getCachedView(ResourceIds.navigationDrawer);
            p3.y.c.j.c(navigationView, "navigationDrawer");
            RecyclerView recyclerView = (RecyclerView) navigationView.findViewById(ResourceIds.rvSubMenu);
            p3.y.c.j.c(recyclerView, "navigationDrawer.rvSubMenu");
            recyclerView.setAdapter(navSubMenuAdapter);
        }
    }
}
