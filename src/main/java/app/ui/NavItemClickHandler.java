/*
 * One-argument function called with a navigation-drawer position. It closes the
 * DashboardActivity's drawer at once, then posts a NavItemClickRunnable for that position to run
 * 200 ms later.
 */
package app.ui;

import android.os.Handler;

import com.quasarex.view.DashboardActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NavItemClickHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final NavDrawerObserver owner;
    /**
     * The list that the position indexes into; NavItemClickRunnable reads its entries as
     * NavDrawerModel.
     */
    public final List navItems;

    public NavItemClickHandler(NavDrawerObserver navDrawerObserver, List list) {
        super(1);
        this.owner = navDrawerObserver;
        this.navItems = list;
    }

    @Override
    public Unit invoke(Integer obj) {
        int i = ((Number) obj).intValue();
        // Close the drawer, then handle the tapped item after a short delay
        DashboardActivity.closeDrawer(this.owner.activity);
        // new Handler() binds to the calling thread's Looper, so invoke must be called on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new NavItemClickRunnable(this, i), 200L);
        return Unit.INSTANCE;
    }
}
