/*
 * Turns a tapped option position into a service launch: the position indexes the shared
 * SessionStore.dashboardOptions list, and that entry's title and dash id go to
 * ActivityNavigator.openService with an empty final argument.
 */
package app.ui;

import com.quasarex.view.MoreDashboardOptionsActivity;

import app.places.ActivityNavigator;
import app.places.SessionStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DashboardOptionClickHandler extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final MoreDashboardOptionsActivity activity;

    public DashboardOptionClickHandler(MoreDashboardOptionsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer integer) {
        // Unboxing throws on a null position, and a position outside the shared list throws at the
        // first get.
        int position = integer.intValue();
        String title = SessionStore.dashboardOptions.get(position).getStrTitle();
        String str = SessionStore.dashboardOptions.get(position).getDashId();
        ActivityNavigator.instance.openService(activity, str, title, "");
        return Unit.INSTANCE;
    }

}
