/*
 * On a submenu tap, closes the dashboard drawer and posts a NavSubCategoryClickTask for that
 * position 200 ms later, on a Handler bound to the calling thread's Looper.
 */
package app.ui;

import android.os.Handler;

import com.quasarex.view.DashboardActivity;

public final class NavSubCategoryClickAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
		public final NavDrawerObserver2 parent;
		
		@Override
		public kotlin.Unit invoke(Integer obj) {
				int position = ((Number) obj).intValue();
				DashboardActivity.closeDrawer(this.parent.activity);
				new Handler().postDelayed(new NavSubCategoryClickTask(this, position), 200L);
				return kotlin.Unit.INSTANCE;
		}
		
		public NavSubCategoryClickAction(NavDrawerObserver2 navDrawerObserver2) {
				super(1);
				this.parent = navDrawerObserver2;
		}
}
