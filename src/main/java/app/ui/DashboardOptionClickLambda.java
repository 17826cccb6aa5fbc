/*
 * Click handler for dashboard option tiles. Given a position, it reads the option at that index
 * and either opens the more-options screen or routes to the option's service. The list is read
 * through the shared ObjectRef at click time, so it uses whatever list the ref holds then, not the
 * one present at construction.
 */
package app.ui;

import com.quasarex.model.DashboardOptionModel;
import com.quasarex.view.DashboardActivity;
import com.quasarex.view.MoreDashboardOptionsActivity;

import app.places.ActivityNavigator;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import org.jetbrains.anko.internals.AnkoInternals;

public final class DashboardOptionClickLambda extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final DashboardItemsObserver presenter;
    public final Ref.ObjectRef optionsRef;

    public DashboardOptionClickLambda(DashboardItemsObserver dashboardItemsObserver, Ref.ObjectRef objectRef) {
        super(1);
        this.presenter = dashboardItemsObserver;
        this.optionsRef = objectRef;
    }

    @Override
    public Unit invoke(Integer position) {
        invoke(position.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int posClicked) {
        // posClicked must be a valid index into the current list, or ArrayList.get throws
        // IndexOutOfBoundsException.
        Object obj = ((ArrayList) this.optionsRef.element).get(posClicked);
        if (((DashboardOptionModel) obj).isMoreIcon()) {
            DashboardActivity dashboardActivity = this.presenter.activity;
            // Started with no extras; the return keeps the service routing below from also
            // running.
            AnkoInternals.internalStartActivity(dashboardActivity, MoreDashboardOptionsActivity.class, new Pair[0]);
            return;
        }
        String strTitle = ((DashboardOptionModel) ((ArrayList) this.optionsRef.element).get(posClicked)).getStrTitle();
        ActivityNavigator.instance.openService(this.presenter.activity, ((DashboardOptionModel) ((ArrayList) this.optionsRef.element).get(posClicked)).getDashId(), strTitle, "");
    }
}
