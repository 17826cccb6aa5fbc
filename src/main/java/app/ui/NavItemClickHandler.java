package app.ui;

import android.os.Handler;

import com.quasarex.view.DashboardActivity;

import java.util.List;

import p3.r;
import p3.y.b.l;
import p3.y.c.k;

public final class NavItemClickHandler extends k implements l<Integer, r> {
    public final NavDrawerObserver owner;
    public final List navItems;

    public NavItemClickHandler(NavDrawerObserver navDrawerObserver, List list) {
        super(1);
        this.owner = navDrawerObserver;
        this.navItems = list;
    }

    @Override
    public Object invoke(Object obj) {
        int i = ((Number) obj).intValue();
        // Close the drawer, then handle the tapped item after a short delay
        DashboardActivity.closeDrawer(this.owner.activity);
        // The 200 ms delay lets the drawer start closing before the item's action opens a screen
        // or dialog. The Handler posts to the calling thread's looper.
        new Handler().postDelayed(new NavItemClickRunnable(this, i), 200L);
        return r.a;
    }
}
