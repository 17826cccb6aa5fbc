/*
 * Opens the service for a tapped submenu entry. It looks up the subcategory at the stored position
 * in the dashboard's list and passes its id and title to ActivityNavigator.openService.
 */
package app.ui;

import app.places.ActivityNavigator;

import com.quasarex.model.NavDrawerSubCategoryModel;
import com.quasarex.view.DashboardActivity;

public final class NavSubCategoryClickTask implements Runnable {
		public final NavSubCategoryClickAction parent;
		public final int position;
		
		@Override
		public final void run() {
				// Any exception, such as a position past the end of a list replaced since the tap,
				// is swallowed, and nothing opens.
				try {
						Object obj = this.parent.parent.activity.navDrawerSubCategories.get(this.position);
						p3.y.c.j.c(obj, "arrayNavSubCategoryModel[posClicked]");
						NavDrawerSubCategoryModel subCategory = (NavDrawerSubCategoryModel) obj;
						ActivityNavigator activityNavigator = ActivityNavigator.instance;
						DashboardActivity activity = this.parent.parent.activity;
						String id = subCategory.getId();
						// A null id or title becomes an empty string before navigation.
						if (id == null) {
								id = "";
						}
						String title = subCategory.getTitle();
						if (title == null) {
								title = "";
						}
						activityNavigator.openService(activity, id, title, "");
				} catch (Exception unused) {
				}
		}
		
		public NavSubCategoryClickTask(NavSubCategoryClickAction navSubCategoryClickAction, int i) {
				this.parent = navSubCategoryClickAction;
				this.position = i;
		}
}
