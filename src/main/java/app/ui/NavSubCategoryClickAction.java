package app.ui;

import android.os.Handler;

import com.quasarex.view.DashboardActivity;

public final class NavSubCategoryClickAction extends p3.y.c.k implements p3.y.b.l<Integer, p3.r> {
		public final NavDrawerObserver2 parent;
		
		@Override
		public p3.r invoke(Integer obj) {
				int position = ((Number) obj).intValue();
				DashboardActivity.closeDrawer(this.parent.activity);
				// The open is delayed 200 ms so the drawer closes first. new Handler() posts to
				// the calling thread's looper.
				new Handler().postDelayed(new NavSubCategoryClickTask(this, position), 200L);
				return p3.r.a;
		}
		
		public NavSubCategoryClickAction(NavDrawerObserver2 navDrawerObserver2) {
				super(1);
				this.parent = navDrawerObserver2;
		}
}
